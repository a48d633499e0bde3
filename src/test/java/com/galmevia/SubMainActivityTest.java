/*
 * Drives SubMainActivity, the screen a category link opens, against ServerTestBase's server. It is
 * started with the link "music" and shown two groups. The tests check the rows and the banner, the
 * join, share and copy actions on the first row, and the back-press rule that ties the
 * interstitial to Session's ad counter. They also check the Toasts for a server error, a status of
 * false and an offline start.
 */
package com.galmevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubMainActivityTest extends ServerTestBase {

  /**
   * AbC123 is the invite code queued for the first group. Finding it after this prefix in the
   * shared and copied text shows that the row builds its message from its own code.
   */
  private static final String MESSAGE_START = "Group Link : https://chat.whatsapp.com/AbC123";

  private SubMainActivity activity;

  /**
   * Each call starts a new activity and overwrites activity, so later assertions look at the
   * latest one; errorsShowAToast starts three in a row.
   */
  private SubMainActivity start() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubMainActivity.class).putExtra("link", "music");
    return activity = Robolectric.buildActivity(SubMainActivity.class, intent).setup().get();
  }

  private RecyclerView showGroups() throws Exception {
    answer(groups("Book Club", "AbC123", "Hiking", "XyZ789"));
    final RecyclerView list = start().findViewById(R.id.recycleView);
    // Two groups are queued, so the list is ready once two rows are laid out.
    await(() -> list.getChildCount() == 2);
    return list;
  }

  private View firstRow(int id) throws Exception {
    return showGroups().getChildAt(0).findViewById(id);
  }

  @Test
  public void listsTheGroupsOfItsLinkUnderABanner() throws Exception {
    RecyclerView list = showGroups();
    assertEquals("Book Club", ((TextView) list.getChildAt(0).findViewById(R.id.textGroupList)).getText().toString());
    assertEquals("Hiking", ((TextView) list.getChildAt(1).findViewById(R.id.textGroupList)).getText().toString());
    // The path ends with the intent's link extra, so the screen fetches the category it was opened
    // for.
    assertEquals("/Hot%20Girl%20Group%20for%20Whastapp/music", server.takeRequest().getPath());
    // This only checks that the banner view is in the layout, not that an ad loads.
    assertTrue(activity.findViewById(R.id.ad_view) instanceof AdView);
  }

  @Test
  public void joinOpensTheInviteLink() throws Exception {
    firstRow(R.id.btnJoin).performClick();
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, started.getAction());
    // The queued code AbC123 ends the opened URI, so the join button opens the group's invite link
    // directly with ACTION_VIEW.
    assertEquals("https://chat.whatsapp.com/AbC123", started.getDataString());
  }

  @Test
  public void shareOffersTheMessage() throws Exception {
    firstRow(R.id.linearShare).performClick();
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    assertEquals("Share...", chooser.getStringExtra(Intent.EXTRA_TITLE));
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("text/plain", send.getType());
    String text = send.getStringExtra(Intent.EXTRA_TEXT);
    // The text must contain the group link line and end with the app's package id.
    assertTrue(text, text.contains(MESSAGE_START) && text.endsWith("id=com.galmevia"));
  }

  @Test
  public void copyPutsTheMessageOnTheClipboard() throws Exception {
    firstRow(R.id.linearCopy).performClick();
    ClipData clip = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
    assertTrue(clip.getDescription().hasMimeType("text/plain"));
    String text = clip.getItemAt(0).getText().toString();
    assertTrue(text, text.contains(MESSAGE_START) && text.endsWith("id=com.galmevia"));
    assertEquals("Text copied to clipboard..!!", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void everyThirdBackPressShowsTheInterstitialFirst() throws Exception {
    // A counter of 2 makes this the third press. The activity shows an overlay dialog, resets the
    // counter to 0, and finishes only after the overlay closes.
    Session.setAdCounter(RuntimeEnvironment.getApplication(), 2);
    showGroups();
    activity.onBackPressed();
    final Dialog overlay = ShadowDialog.getLatestDialog();
    assertTrue(overlay.isShowing());
    assertFalse(activity.isFinishing());
    assertEquals(0, Session.getAdCounter(activity));
    // The finish comes later on the main looper, so await idles it; by then the overlay has been
    // dismissed.
    await(() -> activity.isFinishing());
    assertFalse(overlay.isShowing());
  }

  @Test
  public void otherBackPressesAndOfflineThirdOnesCloseAtOnce() throws Exception {
    showGroups();
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
    // Starting from 0, a press that shows no overlay still counts and moves the counter to 1.
    assertEquals(1, Session.getAdCounter(activity));

    Session.setAdCounter(activity, 2);
    showGroups();
    // Offline on a third press, the activity finishes at once without the overlay but still resets
    // the counter to 0.
    goOffline();
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
    assertEquals(0, Session.getAdCounter(activity));
  }

  @Test
  public void errorsShowAToast() throws Exception {
    // A 500 reply reaches the activity with no body, and the test expects the generic Toast for
    // it.
    server.enqueue(new MockResponse().setResponseCode(500));
    start();
    await(() -> "Something went wrong..".equals(ShadowToast.getTextOfLatestToast()));

    answer("{\"status\":\"false\",\"message\":\"No groups yet\"}");
    start();
    await(() -> "No groups yet".equals(ShadowToast.getTextOfLatestToast()));

    goOffline();
    start();
    // The offline Toast appears during onCreate, so no await is needed. A request count of 2 (one
    // for each earlier start) proves this start sent nothing.
    assertEquals("Please check your Internet Connection and try again.", ShadowToast.getTextOfLatestToast());
    assertEquals(2, server.getRequestCount());
  }
}
