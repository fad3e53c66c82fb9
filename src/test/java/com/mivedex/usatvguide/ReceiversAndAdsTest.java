/*
 * Covers three pieces apart from the listings: the banner AdView on ActivityMain, the
 * NotificationDismissReceiver cancelling one notification by tag and id, and the download-complete
 * receiver opening the package installer. The receiver tests send broadcasts through the
 * application, then idle the main looper so delivery has run before the checks. The installer test
 * first sets AppUpdater's shared context and downloadId, and the receiver compares incoming
 * download ids with that state.
 */
package com.mivedex.usatvguide;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;

import com.google.android.gms.ads.AdView;
import com.lanmefen.androidbaselibrary.receiver.NotificationDismissReceiver;
import com.mivedex.usatvguide.activity.ActivityMain;
import com.mivedex.usatvguide.model.domain.AppSetting;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.guide.widget.AppDataStore;
import app.util.AppUpdater;
import standin.GuideServer;

/** Banner ads on the main screen; the update receivers acting on what AppUpdater holds. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversAndAdsTest
{
  /**
   * Robolectric's application; its shadow records the broadcasts sent and the activities started.
   */
  final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void mainScreenHoldsTheBannerAdView() throws Exception {
    GuideServer server = new GuideServer();
    System.setProperty("usatvguide.server", server.start(0));
    try {
      // A setting is stored first, so the activity starts from a saved choice.
      AppDataStore.getInstance().saveAppSetting(AppSetting.createNew(true));
      ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
      SettingsTest.until(() -> activity.findViewById(R.id.adView) != null);
      assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
    } finally {
      server.stop();
    }
  }

  @Test
  public void dismissReceiverCancelsOnlyTheNamedNotification() {
    NotificationManager manager = app.getSystemService(NotificationManager.class);
    // On API 26 and later a notification needs an existing channel, so one is created before
    // posting.
    manager.createNotificationChannel(new NotificationChannel("update", "update", NotificationManager.IMPORTANCE_DEFAULT));
    Notification notification = new Notification.Builder(app, "update").setSmallIcon(R.drawable.loading).build();
    // Two notifications share the tag and differ only in id, so the receiver must match both tag
    // and id to cancel just one.
    manager.notify("upgrade", 7, notification);
    manager.notify("upgrade", 8, notification);

    app.sendBroadcast(new Intent(app, NotificationDismissReceiver.class)
        .putExtra("ARG_NOTIFICATION_TAG", "upgrade").putExtra("ARG_NOTIFICATION_ID", 7));
    // Broadcasts are delivered on the main looper, so it is run before checking.
    ShadowLooper.idleMainLooper();
    assertNull(shadowOf(manager).getNotification("upgrade", 7));
    // Only the id 8 notification remains.
    assertEquals(1, shadowOf(manager).size());
  }

  @Test
  public void downloadCompleteStartsInstallerOnlyForTheUpdateDownload() {
    AppUpdater.getInstance().context = app;
    // Only a completion carrying this id counts as the update download; 41 below is the case that
    // must be ignored.
    AppUpdater.getInstance().downloadId = 42;
    // The host keeps public folders apart from its external-storage root; a device nests them.
    ShadowEnvironment.setExternalStorageDirectory(AppUpdater.getInstance().getApkFile().getParentFile().getParentFile().toPath());
    app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 41L));
    ShadowLooper.idleMainLooper();
    // An unrelated download id starts no activity.
    assertNull(shadowOf(app).getNextStartedActivity());

    app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 42L));
    ShadowLooper.idleMainLooper();
    Intent installer = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, installer.getAction());
    assertEquals("application/vnd.android.package-archive", installer.getType());
    assertTrue(installer.getData().getPath().endsWith("/" + app.getPackageName() + ".apk"));
    // A content URI with the read grant lets the installer open the APK. NEW_TASK is required
    // because the start comes from a receiver, not an activity.
    assertEquals("content", installer.getData().getScheme());
    assertTrue((installer.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    assertTrue((installer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
  }
}
