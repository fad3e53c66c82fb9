/*
 * Runs NewsDreamService under Robolectric with native graphics, hosted in a plain activity's
 * window by attachDream, against either GuideServer or a one-answer HttpServer built by serveFeed.
 * The tests check a story's title and decoded picture, the button bar toggled by tapping the
 * picture, launching ActivityMain, that a feed without pictures is fetched once and shows no
 * title, and that a failing feed is fetched six times and then left.
 */
package com.mivedex.usatvguide;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.service.dreams.DreamService;
import android.view.View;
import android.view.Window;
import android.widget.*;

import com.mivedex.usatvguide.activity.ActivityMain;
import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import standin.GuideServer;

/** The news screensaver over the stand-in's RSS feed and pictures. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsDreamTest
{
  /**
   * Creates the dream and hosts it in an activity's window as the system's DreamActivity does:
   * the window is handed over, and showing it calls the dream's onAttachedToWindow.
   */
  static NewsDreamService attachDream() {
    NewsDreamService dream = Robolectric.buildService(NewsDreamService.class).create().get();
    ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).create();
    // Called by reflection with the host's window, since under the test the dream gets no window
    // of its own.
    ReflectionHelpers.callInstanceMethod(DreamService.class, dream, "onWindowCreated",
        ReflectionHelpers.ClassParameter.from(Window.class, host.get().getWindow()));
    // Set by the system's attach(): reports the dream started once its window is attached.
    ReflectionHelpers.setField(DreamService.class, dream, "mDispatchAfterOnAttachedToWindow", (Runnable) () -> { });
    // Making the host visible attaches its window, which calls the dream's onAttachedToWindow.
    host.start().resume().visible();
    return dream;
  }

  /** Answers every request with the status and body (none when null), counts them, and points the program at it. */
  static HttpServer serveFeed(AtomicInteger requests, int status, byte[] body) throws Exception {
    // The loopback address and port 0 keep the server local on a free port; backlog 0 takes the
    // system default.
    HttpServer feed = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    feed.createContext("/", exchange -> {
      requests.incrementAndGet();
      // A length of -1 tells HttpServer there is no body; otherwise the exact length is declared
      // before writing.
      exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
      if (body != null) {
        exchange.getResponseBody().write(body);
      }
      exchange.close();
    });
    feed.start();
    // Overwrites any earlier usatvguide.server value, so the dream fetches from this server.
    System.setProperty("usatvguide.server", "http://127.0.0.1:" + feed.getAddress().getPort());
    return feed;
  }

  @Test
  public void dreamShowsStoryAndPictureAndLaunchesTheApp() throws Exception {
    GuideServer server = new GuideServer();
    System.setProperty("usatvguide.server", server.start(0));
    try {
      NewsDreamService dream = attachDream();
      TextSwitcher title = dream.findViewById(R.id.txtDreamTitle);
      ImageSwitcher picture = dream.findViewById(R.id.imgDream);
      // Waits for the picture to be decoded into a 320-pixel-wide bitmap before reading the title.
      SettingsTest.until(() -> ((ImageView) picture.getCurrentView()).getDrawable() instanceof BitmapDrawable
          && ((BitmapDrawable) ((ImageView) picture.getCurrentView()).getDrawable()).getBitmap().getWidth() == 320);
      assertEquals("Studio announces a new season of Harbor Lights", ((TextView) title.getCurrentView()).getText().toString());
      Drawable shown = ((ImageView) picture.getCurrentView()).getDrawable();
      // Checks a pixel of the decoded image, so the bitmap holds the served picture's content.
      assertEquals(Color.parseColor("#5D4037"), ((BitmapDrawable) shown).getBitmap().getPixel(10, 10));

      View buttons = dream.findViewById(R.id.dreamButtonContainer);
      // Each tap on the picture toggles the button bar: shown, then hidden.
      picture.performClick();
      assertEquals(View.VISIBLE, buttons.getVisibility());
      picture.performClick();
      assertEquals(View.GONE, buttons.getVisibility());

      // A third tap shows the bar again so the launch button can be clicked.
      picture.performClick();
      dream.findViewById(R.id.btnLaunchApp).performClick();
      assertEquals(ActivityMain.class.getName(),
          shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
      // Launching the app also stops the dream itself.
      assertTrue(shadowOf(dream).isStoppedBySelf());
    } finally {
      server.stop();
    }
  }

  @Test
  public void feedWithoutPicturesShowsNothingAndKeepsRunning() throws Exception {
    AtomicInteger requests = new AtomicInteger();
    HttpServer feed = serveFeed(requests, 200, ("<rss version=\"2.0\"><channel><title>News</title><item><title>Words only</title>"
        + "<description>&lt;p&gt;No picture&lt;/p&gt;</description></item></channel></rss>").getBytes());
    try {
      NewsDreamService dream = attachDream();
      SettingsTest.until(() -> requests.get() >= 1);
      // Waiting a further second after the first request shows no second request follows.
      StartProgram.settle(null, 1000);
      assertEquals(1, requests.get());
      assertEquals("", ((TextView) ((TextSwitcher) dream.findViewById(R.id.txtDreamTitle)).getCurrentView()).getText().toString());
    } finally {
      feed.stop(0);
    }
  }

  @Test
  public void failingFeedIsRetriedFiveTimesThenLeft() throws Exception {
    AtomicInteger requests = new AtomicInteger();
    HttpServer failing = serveFeed(requests, 503, null);
    try {
      attachDream();
      // Six requests are the first attempt plus five retries; the extra second afterwards shows no
      // seventh comes.
      SettingsTest.until(() -> requests.get() >= 6);
      StartProgram.settle(null, 1000);
      assertEquals(6, requests.get());
    } finally {
      failing.stop(0);
    }
  }
}
