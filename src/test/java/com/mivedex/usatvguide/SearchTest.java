/*
 * Exercises the Find page. One channel is hidden in the stored setting, tab 1 is opened, then
 * queries are typed and results are read straight from GuideItemAdapter's items. Only programs on
 * displayed channels that have not ended may match. An empty query lists many programs, the Movies
 * category keeps catId 1 only, and a query with no match empties the list. Every step waits with
 * until, since results follow the text change.
 */
package com.mivedex.usatvguide;

import static com.mivedex.usatvguide.SettingsTest.until;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.GuideItemAdapter;
import app.common.list.GuideItem;
import app.guide.widget.AppDataStore;

import com.mivedex.usatvguide.activity.ActivityMain;
import com.mivedex.usatvguide.model.domain.AppSetting;
import com.mivedex.usatvguide.model.view.VMTelevisionProgram;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;


/** The Find page searches the upcoming programs of the displayed channels. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest
{
  @Rule
  public final ListingsScreenTest.Guide guide = new ListingsScreenTest.Guide();

  /** The programs of the result grid (each result is a channel cell then a program cell). */
  static List<VMTelevisionProgram> results(RecyclerView list) {
    List<VMTelevisionProgram> programs = new ArrayList<>();
    // Reads the adapter's list instead of laid-out views, so rows off screen count too and no
    // layout pass is needed.
    for (GuideItem item : ((GuideItemAdapter) list.getAdapter()).items) {
      // The type check skips channel cells, leaving one entry per result.
      if (item instanceof VMTelevisionProgram) {
        programs.add((VMTelevisionProgram) item);
      }
    }
    return programs;
  }

  @Test
  public void titleAndCategoryFindUpcomingProgramsOfDisplayedChannels() throws Exception {
    ActivityMain activity = guide.openListings();
    // Channel 2.1 is removed from the displayed channels and saved before the page opens, so the
    // search has one hidden channel to leave out.
    BigDecimal hidden = new BigDecimal("2.1");
    AppSetting setting = AppDataStore.getInstance().getAppSetting();
    setting.removeDisplayedChannel(hidden);
    AppDataStore.getInstance().saveAppSetting(setting);
    SettingsTest.openTab(activity, 1, R.id.edtSearch);
    EditText search = activity.findViewById(R.id.edtSearch);
    RecyclerView list = activity.findViewById(R.id.recyclerViewResult);
    // In seconds, the unit endTime is compared in below.
    long now = System.currentTimeMillis() / 1000;

    // Mixed case and padding show the query is trimmed and matched without regard to case.
    search.setText("  nEwS ");
    until(() -> !results(list).isEmpty());
    for (VMTelevisionProgram result : results(list)) { // matching title, not ended, displayed channel
      assertTrue(result.televisionProgram.title, result.televisionProgram.title.toLowerCase().contains("news"));
      assertTrue(result.televisionProgram.endTime > now);
      // compareTo rather than equals, because BigDecimal equals also compares scale, so 2.10 would
      // not equal 2.1.
      assertFalse(result.televisionChannel.number.compareTo(hidden) == 0);
    }

    search.setText(""); // all, then movies only
    // More than 20 rows shows the empty query lists widely, not just the news results left over.
    until(() -> results(list).size() > 20);
    activity.findViewById(R.id.rbtCategoryMovies).performClick();
    // allMatch holds on an empty list, hence the separate nonempty check.
    until(() -> results(list).stream().allMatch(r -> r.televisionProgram.catId == 1) && !results(list).isEmpty());

    search.setText("zzz");
    until(() -> results(list).isEmpty());
  }
}
