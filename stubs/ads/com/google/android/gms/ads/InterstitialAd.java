// Stand-in for the Google Mobile Ads SDK's interstitial (an ad service is not rebuilt): loadAd
// reports a load to its listener at once and show() displays nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        adListener.onAdLoaded();
    }

    public void show() {
    }
}
