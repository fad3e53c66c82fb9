/*
 * Checks the details sheet opened for one of tomorrow's programs, and the share intent sent from
 * that sheet. Before each test, openListings puts ActivityMain on its listings. openDetails finds
 * the program by title, posts the selection event, then polls SettingsTest.until until the sheet
 * with the tag holds that program. Assertions read views through shown, so a hidden view counts as
 * null rather than as whatever text it still holds.
 */
package com.mivedex.usatvguide;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mivedex.usatvguide.activity.ActivityMain;
import com.mivedex.usatvguide.model.domain.ChannelData;
import com.mivedex.usatvguide.model.domain.TelevisionProgram;

import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.events.ChannelProgramSelectedEvent;
import app.fragments.ProgramDetailsFragment;
import app.guide.widget.AppDataStore;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The program details sheet, filled from the stand-in server, and its share button. */
@RunWith(RobolectricTestRunner.class)
public class ProgramDetailsTest
{
  /**
   * Declared as a rule, so JUnit wraps each test in its setup and teardown; openListings below
   * calls it before every test.
   */
  @Rule
  public final ListingsScreenTest.Guide guide = new ListingsScreenTest.Guide();
  /**
   * Set before each test; openDetails looks sheets up in this activity's fragment manager.
   */
  private ActivityMain activity;

  @Before
  public void openListings() throws Exception {
    activity = guide.openListings();
  }

  /** Posts what a tap on the cell of tomorrow's first program titled title posts; waits for its sheet's details. */
  private ProgramDetailsFragment openDetails(String title) throws InterruptedException {
    // Tomorrow is today plus one day. The search goes channel by channel, then through each
    // schedule, so the first match in that order wins. A title found nowhere falls through to the
    // AssertionError.
    for (ChannelData data : AppDataStore.getInstance().getListing(AppDataStore.getInstance().today.plusDays(1)).channelDataList) {
      for (TelevisionProgram program : data.programSchedules) {
        if (program.title.equals(title)) {
          // The post takes the place of the tap, and the sheet need not be shown when post
          // returns, hence the wait.
          EventBus.getDefault().post(ChannelProgramSelectedEvent.create(data.channel, program));
          SettingsTest.until(() -> {
            ProgramDetailsFragment sheet = (ProgramDetailsFragment) activity.getSupportFragmentManager().findFragmentByTag(ProgramDetailsFragment.TAG);
            // Each check matters. A sheet from an earlier call can still sit under the same tag,
            // so program.equals picks out the new one. The binding and a nonempty title show the
            // views are filled, not just inflated.
            return sheet != null && program.equals(sheet.program) && sheet.binding != null && sheet.binding.shortTitleText.length() > 0;
          });
          // Looked up again because the lambda cannot hand out the sheet it found.
          return (ProgramDetailsFragment) activity.getSupportFragmentManager().findFragmentByTag(ProgramDetailsFragment.TAG);
        }
      }
    }
    throw new AssertionError("no " + title);
  }

  /**
   * Returns null for GONE or INVISIBLE views, so assertNull shows a line is hidden, not just
   * empty.
   */
  private static String shown(TextView view) {
    return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
  }

  @Test
  public void detailsShowTitleAndYearOrSeasonAndEpisodeRatingAndDescription() throws Exception {
    ProgramDetailsFragment sheet = openDetails("Harbor Lights");
    assertEquals("Harbor Lights", shown(sheet.binding.shortTitleText));
    // For an episode, the season and episode code, episode title and year share one line under the
    // plain title.
    assertEquals("S02E05 The Bottle (2021)", shown(sheet.binding.episodeText));
    assertEquals("TV-14", shown(sheet.binding.ratingText));
    assertEquals("A lighthouse keeper finds a message in a bottle.", shown(sheet.binding.descriptionText));
    sheet.dismiss();
    sheet = openDetails("The Long Road");   // a film: the year goes to the title, no episode line
    assertEquals("The Long Road (2015)", shown(sheet.binding.shortTitleText));
    assertNull(shown(sheet.binding.episodeText));
  }

  @Test
  public void shareStartsAChooserWithTheProgramsShareText() throws Exception {
    ProgramDetailsFragment sheet = openDetails("Harbor Lights");
    sheet.binding.shareButton.performClick();
    // Robolectric records activities started from this activity, and this call returns the next of
    // them, or null if none was started.
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT; the subject and text are read
    // from that inner intent.
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("Harbor Lights", send.getStringExtra(Intent.EXTRA_SUBJECT));
    String text = send.getStringExtra(Intent.EXTRA_TEXT);
    // Pins the start: title, the episode line in parentheses, then on and the channel's name and
    // number. The part after the comma is left open, and only the description after a blank line
    // is fixed at the end.
    assertTrue(text, text.startsWith("Harbor Lights (S02E05 The Bottle (2021)) on " + sheet.channel.getChannelNameAndNumber() + ", "));
    assertTrue(text, text.endsWith("\n\nA lighthouse keeper finds a message in a bottle."));
  }
}
