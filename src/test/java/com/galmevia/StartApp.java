package com.galmevia;

import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: runs the launcher activity against the group server stand-in and
 * prints the grid's cells. Not a test of its own (surefire's default pattern skips it).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

  @Test
  public void start() throws Exception {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    final GridView grid = activity.findViewById(R.id.gridView);
    ServerTestBase.await(() -> grid.getChildCount() > 0);
    for (int i = 0; i < grid.getChildCount(); i++) {
      System.out.println("Grid cell: " + ((TextView) grid.getChildAt(i).findViewById(R.id.grid_text)).getText());
    }
  }
}
