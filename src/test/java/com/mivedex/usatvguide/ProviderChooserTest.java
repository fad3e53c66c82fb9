/*
 * Drives the first-start provider chooser in ActivityMain against a GuideServer whose address goes
 * to the usatvguide.server property before the activity is built. lookUp types a ZIP code, fires
 * Done and polls until the list has the expected row count and is laid out. Only then can rowText
 * read bound view holders. One test covers the empty-field error and row order; the other picks a
 * row, follows the route through loading to the main screen, then reads the stored setting.
 */
package com.mivedex.usatvguide;

import static com.mivedex.usatvguide.StartupRoutingTest.assertScreens;
import static com.mivedex.usatvguide.StartupRoutingTest.recordScreens;
import static com.mivedex.usatvguide.StartupRoutingTest.shown;
import static com.mivedex.usatvguide.SettingsTest.until;
import static org.junit.Assert.*;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.fragments.LoadingFragment;
import app.fragments.MainFragment;
import app.guide.widget.AppDataStore;

import com.google.android.material.textfield.TextInputLayout;
import com.mivedex.usatvguide.activity.ActivityMain;
import com.mivedex.usatvguide.model.domain.AppSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import standin.GuideServer;

/** The first-start chooser looks providers up by ZIP code and stores the picked provider and device. */
@RunWith(RobolectricTestRunner.class)
public class ProviderChooserTest
{
  /**
   * JUnit makes a new instance per test, so each test gets its own server, stopped in close.
   */
  private final GuideServer server = new GuideServer();
  private ActivityController<ActivityMain> controller;
  private EditText zipField;
  private RecyclerView rows;

  @Before
  public void openChooser() throws Exception {
    // Port 0 lets start pick any free port; the returned address must be set before setup runs the
    // activity's start-up.
    System.setProperty("usatvguide.server", server.start(0));
    // setup runs create, start and resume, so the chooser's views can be found at once.
    controller = Robolectric.buildActivity(ActivityMain.class).setup();
    zipField = controller.get().findViewById(R.id.edtZipcode);
    rows = controller.get().findViewById(R.id.recyclerViewTelevisionProvider);
  }

  @After
  public void close() {
    // Runs the rest of the lifecycle so no activity outlives the test, then frees the server's
    // port.
    controller.pause().stop().destroy();
    server.stop();
  }

  private void lookUp(String zip, int expectedRows) throws InterruptedException {
    zipField.setText(zip);
    zipField.onEditorAction(EditorInfo.IME_ACTION_DONE);
    // Also waits for layout, because findViewHolderForAdapterPosition returns null for rows not
    // yet laid out, and rowText would then throw.
    until(() -> rows.getAdapter().getItemCount() == expectedRows && !rows.isLayoutRequested());
  }

  private String rowText(int position, int id) {
    // The row must be laid out; a missing holder makes this throw a NullPointerException.
    return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
  }

  @Test
  public void zipLookupListsOneRowPerProviderAndDevice() throws Exception {
    TextInputLayout zipLayout = controller.get().findViewById(R.id.tilZipcode);
    // Done on an empty field sets an error on the layout instead of listing providers.
    zipField.onEditorAction(EditorInfo.IME_ACTION_DONE);
    assertNotNull(zipLayout.getError());

    lookUp("90001", 3);
    // A successful lookup clears the earlier error.
    assertNull(zipLayout.getError());
    // by type (broadcast before cable), then by device flag
    assertEquals("Antenna (Los Angeles)", rowText(0, R.id.txtName));
    assertEquals("Basic", rowText(1, R.id.txtType));
    assertEquals("Digital (non-rebuild)", rowText(2, R.id.txtType));
    assertEquals("Compton", rowText(2, R.id.txtCity));
    // Waiting for zero rows shows a ZIP with no providers replaces the three old rows rather than
    // keeping them.
    lookUp("00000", 0);
  }

  @Test
  public void pickingARowStoresTheChoiceAndStartsLoading() throws Exception {
    lookUp("90001", 3);
    List<Fragment> screens = recordScreens(controller.get());
    // Row 2 is the device row whose city was checked in the other test; its provider and device
    // ids are read back below.
    rows.findViewHolderForAdapterPosition(2).itemView.performClick();
    // waiting for the end of the loading also keeps its answers out of later tests
    until(() -> shown(controller.get()) instanceof MainFragment);
    assertScreens(screens, LoadingFragment.class, MainFragment.class);
    // read back after ActivityMain reloaded the store
    AppSetting setting = AppDataStore.getInstance().getAppSetting();
    assertEquals("90001", setting.zipcode);
    // The provider's id and its legacyId are both kept in the stored setting.
    assertEquals(74989, setting.televisionProvider.id);
    assertEquals(123, setting.televisionProvider.legacyId);
    assertEquals(16777216, setting.providerDevice.deviceFlag);
  }
}
