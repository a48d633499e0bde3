/*
 * Drives MainActivity against ServerTestBase's MockWebServer. Each test queues one JSON answer,
 * starts the activity, and waits on the main looper for the grid or Toast that answer should
 * produce. Together the tests cover a filled grid and its request path, a tap that opens
 * SubMainActivity with the cell's link, an empty list, and a status of false.
 */
package com.galmevia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTestBase {

  private MainActivity activity;

  /**
   * Queues two categories, so the grid is ready once exactly two cells are laid out. activity is
   * kept for the tap test's started-intent check.
   */
  private GridView showGrid() throws Exception {
    answer(groups("Friends", "friends", "Music", "music"));
    activity = Robolectric.setupActivity(MainActivity.class);
    final GridView grid = activity.findViewById(R.id.gridView);
    await(() -> grid.getChildCount() == 2);
    return grid;
  }

  @Test
  public void gridShowsTheCategories() throws Exception {
    GridView grid = showGrid();
    assertEquals("Friends", ((TextView) grid.getChildAt(0).findViewById(R.id.grid_text)).getText().toString());
    assertEquals("Music", ((TextView) grid.getChildAt(1).findViewById(R.id.grid_text)).getText().toString());
    // takeRequest returns the single request the activity sent, and its percent-encoded path shows
    // which endpoint the grid was fetched from.
    assertEquals("/Hot%20Girl%20Group%20for%20Whastapp/get_category.php", server.takeRequest().getPath());
  }

  @Test
  public void tapOnCellOpensItsCategory() throws Exception {
    GridView grid = showGrid();
    grid.getChildAt(1).findViewById(R.id.relativeMain).performClick();
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(SubMainActivity.class.getName(), started.getComponent().getClassName());
    // The second cell was queued with link "music", so this extra shows that each cell passes its
    // own link rather than the first one.
    assertEquals("music", started.getStringExtra("link"));
  }

  @Test
  public void emptyCategoryListLeavesTheGridEmpty() throws Exception {
    answer(groups());
    activity = Robolectric.setupActivity(MainActivity.class);
    final GridView grid = activity.findViewById(R.id.gridView);
    // With no groups the grid gets no children, so a set adapter is the only sign that the
    // response was handled.
    await(() -> grid.getAdapter() != null);
    assertEquals(0, grid.getChildCount());
  }

  @Test
  public void statusFalseShowsTheMessage() throws Exception {
    answer("{\"status\":\"false\",\"message\":\"No categories yet\"}");
    Robolectric.setupActivity(MainActivity.class);
    await(() -> "No categories yet".equals(ShadowToast.getTextOfLatestToast()));
  }
}
