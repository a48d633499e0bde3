/*
 * Persists an ad counter in the default shared preferences, which reads as 0 until first written.
 * SubMainActivity reads and rewrites it on each back press to space out interstitial ads.
 */
package com.galmevia;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Session {

  public static void setAdCounter(Context context, int adCounter) {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putInt("AdCounter", adCounter);
    editor.commit();
  }

  public static int getAdCounter(Context context) {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    return prefs.getInt("AdCounter", 0);
  }


}
