/*
 * Reports whether the device has an active, connected network, as MainActivity checks before any
 * request; having no active network counts as offline.
 */
package com.galmevia;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utils {

  // True when the active network is connected.
  public static boolean checkInternetConnection(Context context) {
    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
    return networkInfo != null && networkInfo.isConnected();
  }
}
