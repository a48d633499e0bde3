/*
 * Gives subclasses a MockWebServer that is started before each test and shut down after it.
 * ServiceGenerator.baseUrl points at this server, so every service the app creates talks to it.
 * answer queues bodies in the order requests will take them, groups builds the success JSON,
 * goOffline removes the active network, and await pumps the main looper where Retrofit callbacks
 * land.
 */
package com.galmevia;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.galmevia.network.ServiceGenerator;

import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** A MockWebServer behind ServiceGenerator, and a bounded wait on the main looper. */
public abstract class ServerTestBase {

  protected final MockWebServer server = new MockWebServer();

  @Before
  public void startServer() throws Exception {
    server.start();
    // baseUrl is static and read on each createService call, so it must be set before the activity
    // starts. The trailing slash from url("/") keeps relative paths under the server root.
    ServiceGenerator.baseUrl = server.url("/").toString();
  }

  @After
  public void stopServer() throws Exception {
    server.shutdown();
  }

  protected void answer(String json) {
    server.enqueue(new MockResponse().setBody(json));
  }

  /**
   * Takes name, link pairs: groups("A", "a") gives
   * {"status":"true","data":{"groups":[{"name":"A","link":"a"}]}}. An odd count throws on the last
   * name, and arguments go in unescaped, so they must hold no quote or backslash.
   */
  protected static String groups(String... nameLinks) {
    StringBuilder json = new StringBuilder("{\"status\":\"true\",\"data\":{\"groups\":[");
    for (int i = 0; i < nameLinks.length; i += 2) {
      json.append(i > 0 ? "," : "").append("{\"name\":\"").append(nameLinks[i])
          .append("\",\"link\":\"").append(nameLinks[i + 1]).append("\"}");
    }
    return json.append("]}}").toString();
  }

  protected static void goOffline() {
    ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    // With no active network, Utils.checkInternetConnection returns false, so activities started
    // afterwards send no request.
    shadowOf(cm).setActiveNetworkInfo(null);
  }

  /** Runs the main looper until the condition holds, for at most ten seconds. */
  public static void await(BooleanSupplier condition) throws InterruptedException {
    // 200 rounds of 50 ms give the ten-second bound. The sleep lets the network thread deliver,
    // and idle then runs the callbacks it posted to the main looper.
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    if (!condition.getAsBoolean()) {
      throw new AssertionError("timed out");
    }
  }
}
