/*
 * Shows the launcher's category grid. onCreate checks connectivity through Utils, and when the
 * device is online getHomeCategory fetches the category list through a Retrofit service and passes
 * data.data.groups to HomePageGridAdapter. A progress dialog covers the request and is dismissed
 * on both the response path and the failure path. An offline start shows a long Toast and sends no
 * request.
 */
package com.galmevia;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;
import android.widget.Toast;

import com.galmevia.adapter.HomePageGridAdapter;
import com.galmevia.model.HomePageModel;
import com.galmevia.network.ServiceGenerator;
import com.galmevia.network.Webservicecall;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher: the grid of categories; a tap on a cell opens SubMainActivity.
 */
public class MainActivity extends AppCompatActivity {

  GridView gridView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

    gridView = findViewById(R.id.gridView);

    // The check runs only once, in onCreate, and nothing here retries after the Toast, so the grid
    // stays empty until the activity is created again.
    if (!Utils.checkInternetConnection(this)) {
      Toast.makeText(this, "Please check your Internet Connection and try again.", Toast.LENGTH_LONG).show();
    } else {
      getHomeCategory();
    }
  }

  private void getHomeCategory() {
    final ProgressDialog pd = new ProgressDialog(this);
    pd.setMessage("Please Wait...");
    pd.show();

    Webservicecall webservicecall = ServiceGenerator.createService(Webservicecall.class);
    // enqueue runs the call asynchronously. ServiceGenerator posts the callbacks to the main
    // looper, so they can set the adapter and show Toasts.
    webservicecall.getHomepageList().enqueue(new Callback<HomePageModel>() {
      @Override
      public void onResponse(Call<HomePageModel> call, Response<HomePageModel> response) {
        pd.dismiss();
        HomePageModel data = response.body();
        if (data != null) {
          // status arrives as text, and only a trimmed, case-insensitive "true" fills the grid.
          // Any other value shows the server's message instead. A non-2xx reply such as a 500
          // gives a null body and the generic Toast.
          if (data.status.trim().equalsIgnoreCase("true")) {
            gridView.setAdapter(new HomePageGridAdapter(MainActivity.this, data.data.groups));
          } else {
            Toast.makeText(MainActivity.this, data.message, Toast.LENGTH_SHORT).show();
          }
        } else {
          Toast.makeText(MainActivity.this, "Something went wrong..", Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void onFailure(Call<HomePageModel> call, Throwable t) {
        pd.dismiss();
        Toast.makeText(MainActivity.this, "Something went wrong..", Toast.LENGTH_SHORT).show();
      }
    });
  }
}
