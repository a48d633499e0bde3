/*
 * Stores whether ads should be shown as a boolean in the app's default shared preferences under
 * one key. The stored value reads as true until it has been set.
 */
package com.galmevia;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class CommonClass {
  /**
   * In-memory flag with a default of true; neither method below reads or writes it.
   */
  public static boolean isDisplayAd = true;

  public static void setDisplayAd(Context context, boolean isDisplayAd) {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean("strIsDisplayAd", isDisplayAd);
    editor.commit();
  }

  public static boolean getDisplayAd(Context context) {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    return prefs.getBoolean("strIsDisplayAd", true);
  }
}
