/*
 * Robolectric tests of pieces outside the two screens: JoinAdapter rows shown in a RecyclerView,
 * the display-ad flag kept by CommonClass, and the application class Robolectric creates for the
 * app.
 */
package com.galmevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galmevia.adapter.JoinAdapter;
import com.galmevia.model.JoinGroupModel;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

  @Test
  public void joinRowsShowTheirGroupNames() throws Exception {
    ArrayList<JoinGroupModel> models = new ArrayList<>();
    for (String name : new String[] {"Book Club", "Hiking"}) {
      JoinGroupModel model = new JoinGroupModel();
      model.groupName = name;
      models.add(model);
    }
    // JoinAdapter gets a real activity, and setContentView attaches the list so that layout runs
    // and the row children are created.
    FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
    final RecyclerView list = new RecyclerView(activity);
    list.setLayoutManager(new LinearLayoutManager(activity));
    list.setAdapter(new JoinAdapter(activity, models));
    activity.setContentView(list);
    // Rows are laid out on the main looper, so the shared await idles it until both children exist
    // instead of asserting right after setAdapter.
    ServerTestBase.await(() -> list.getChildCount() == 2);
    assertEquals("Book Club", ((TextView) list.getChildAt(0).findViewById(R.id.txtAboutIndiaName)).getText().toString());
    assertEquals("Hiking", ((TextView) list.getChildAt(1).findViewById(R.id.txtAboutIndiaName)).getText().toString());
  }

  @Test
  public void displayAdFlagIsTrueUntilSavedFalse() {
    Context context = RuntimeEnvironment.getApplication();
    // Robolectric gives each test a fresh application, so this true is the flag's default before
    // any setDisplayAd call; the next lines check that a saved false is kept.
    assertTrue(CommonClass.getDisplayAd(context));
    CommonClass.setDisplayAd(context, false);
    assertFalse(CommonClass.getDisplayAd(context));
  }

  @Test
  public void applicationIsMyApplication() {
    assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
  }
}
