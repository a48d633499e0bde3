/*
 * Shows the groups under one home-page category. onCreate reads the category link from the
 * launching intent and loads a bottom banner. When online, it fetches the sub-list through the
 * Retrofit service and binds it to a RecyclerView through SubMainAdapter. Back presses go through
 * a counter kept in Session, so every third press shows a transparent loader and then an
 * interstitial before the screen closes; other presses close it straight away.
 */
package com.galmevia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.galmevia.adapter.SubMainAdapter;
import com.galmevia.model.HomePageModel;
import com.galmevia.network.ServiceGenerator;
import com.galmevia.network.Webservicecall;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubMainActivity extends AppCompatActivity {

  RecyclerView recycleView;
  String strLink;
  SubMainAdapter subMainAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sub_main);

    recycleView = findViewById(R.id.recycleView);
    // HomePageGridAdapter's click handler sets this extra; the value goes to the web service
    // unchanged and is null if the extra is absent.
    strLink = getIntent().getStringExtra("link");

    displayBottomAd();

    // When offline, only the toast shows and the list stays empty; the banner request above has
    // already been made.
    if (!Utils.checkInternetConnection(this)) {
      Toast.makeText(this, "Please check your Internet Connection and try again.", Toast.LENGTH_LONG).show();
    } else {
      getSubHomeCategory();
    }
  }

  private void getSubHomeCategory() {
    final ProgressDialog pd = new ProgressDialog(this);
    pd.setMessage("Please Wait...");
    pd.show();

    Webservicecall webservicecall = ServiceGenerator.createService(Webservicecall.class);
    // Retrofit runs the request off the main thread and delivers these callbacks on it, so the
    // dialog and views can be touched directly.
    webservicecall.getSubHomepageList(strLink).enqueue(new Callback<HomePageModel>() {
      @Override
      public void onResponse(Call<HomePageModel> call, Response<HomePageModel> response) {
        pd.dismiss();
        HomePageModel data = response.body();
        if (data != null) {
          // The status is a string compared after trimming and ignoring case, so " TRUE " counts
          // as success.
          if (data.status.trim().equalsIgnoreCase("true")) {
            subMainAdapter = new SubMainAdapter(SubMainActivity.this, data.data.groups);
            recycleView.setHasFixedSize(true);
            recycleView.setLayoutManager(new LinearLayoutManager(SubMainActivity.this));
            recycleView.setAdapter(subMainAdapter);
          } else {
            // On a non-true status the server's own message is shown instead of the list.
            Toast.makeText(SubMainActivity.this, data.message, Toast.LENGTH_SHORT).show();
          }
        } else {
          Toast.makeText(SubMainActivity.this, "Something went wrong..", Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void onFailure(Call<HomePageModel> call, Throwable t) {
        pd.dismiss();
        Toast.makeText(SubMainActivity.this, "Something went wrong..", Toast.LENGTH_SHORT).show();
      }
    });
  }

  private void displayBottomAd() {
    AdView mAdView = findViewById(R.id.ad_view);
    AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
    mAdView.loadAd(adRequest);
  }

  // Shows an interstitial on every third back press, otherwise just closes the screen
  private void displayFullScreenAd() {
    int adCounter = Session.getAdCounter(SubMainActivity.this);
    adCounter++;

    // Trace: a stored 2 becomes 3, is reset to 0, and the ad path runs; a stored 0 or 1 becomes 1
    // or 2 and the screen simply finishes.
    if (adCounter == 3) {
      adCounter = 0;
      if (Utils.checkInternetConnection(SubMainActivity.this)) {
        new DisplayLoaderWithAd().execute("");
      } else {
        finish();
      }
    } else {
      finish();
    }
    // The counter is saved after either branch, so the reset to 0 is kept even when being offline
    // skips the ad.
    Session.setAdCounter(SubMainActivity.this, adCounter);
  }

  @Override
  public void onBackPressed() {
    displayFullScreenAd();
  }

  /**
   * Waits one second in the background behind a full-screen translucent dialog, then loads an
   * interstitial on the main thread; the dialog stays up until the ad either loads or fails.
   */
  public class DisplayLoaderWithAd extends AsyncTask<String, Integer, String> {

    Dialog dialog;

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      dialog = new Dialog(SubMainActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
      dialog.setContentView(R.layout.transparent);
      dialog.show();
    }

    @Override
    protected String doInBackground(String... params) {
      try {
        // The delay is the only background work; the null result is ignored by onPostExecute.
        Thread.sleep(1000);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      return null;
    }

    @Override
    protected void onPostExecute(String result) {
      final InterstitialAd mInterstitialAd = new InterstitialAd(SubMainActivity.this);
      mInterstitialAd.setAdUnitId(getResources().getString(R.string.str_interstitial_full_back_press));
      mInterstitialAd.setAdListener(new AdListener() {
        @Override
        public void onAdLoaded() {
          try {
            // finish() runs before show(), so this screen is already closing when the ad appears
            // over it.
            dialog.dismiss();
            finish();
            mInterstitialAd.show();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
          super.onAdFailedToLoad(errorCode);
          try {
            // If the ad fails to load, the screen still closes, just without an ad.
            dialog.dismiss();
            finish();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      });

      // Unlike the banner request, this one registers no test device.
      AdRequest adRequest = new AdRequest.Builder().build();
      mInterstitialAd.loadAd(adRequest);
    }
  }
}
