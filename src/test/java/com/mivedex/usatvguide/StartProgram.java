/*
 * Runs the app once for a person to look at, asserting nothing. settle pumps the main looper for a
 * fixed span of wall time. show lays the window out at 1080 by 1920, prints every visible text and
 * writes a PNG. collectTexts walks the view tree depth first for those texts. NATIVE graphics mode
 * lets draw put real pixels into the bitmap, and the finally block stops the server even when a
 * step throws.
 */
package com.mivedex.usatvguide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivedex.usatvguide.activity.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import standin.GuideServer;

/**
 * The start: runs the stand-in guide server on this machine, points the app's hosts at it, and
 * launches the program in Robolectric from ApplicationMain and ActivityMain as the manifest
 * declares them. Prints the texts on the screen and saves a PNG screenshot of each screen to
 * target/. With -Dstart.zip=90001 it then types that ZIP code into the provider chooser, picks
 * the first provider and waits for the listings. Not a test: run it by name (README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram
{
  @Test
  public void start() throws Exception {
    GuideServer server = new GuideServer();
    // Set before buildActivity so start-up sees this server's address.
    System.setProperty("usatvguide.server", server.start(0));
    try {
      ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
      ActivityMain activity = controller.get();
      // Two seconds let the first screen's requests answer before the first picture.
      settle(activity, 2000);
      show(activity, "first-start");
      String zip = System.getProperty("start.zip");
      // Without start.zip, or with it empty, the run ends after the first-start screen.
      if (zip != null && !zip.isEmpty()) {
        EditText field = activity.findViewById(R.id.edtZipcode);
        field.setText(zip);
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        settle(activity, 3000);
        show(activity, "providers");
        RecyclerView providers = activity.findViewById(R.id.recyclerViewTelevisionProvider);
        // Needs at least one laid-out provider row after the three-second settle, or the holder is
        // null.
        providers.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The longest wait, covering the listings load before the last picture.
        settle(activity, 8000);
        show(activity, "listings");
      }
      controller.pause().stop().destroy();
    } finally {
      server.stop();
    }
  }

  /** Lets the main looper and its clock run while the HTTP threads answer. */
  static void settle(ActivityMain activity, long millis) throws InterruptedException {
    // Unlike until, there is no condition: the full time always runs. Each round idles 50 ms of
    // looper time and then sleeps 50 ms of real time.
    long end = System.currentTimeMillis() + millis;
    while (System.currentTimeMillis() < end) {
      ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
      Thread.sleep(50);
    }
  }

  static void show(ActivityMain activity, String name) throws Exception {
    View root = activity.getWindow().getDecorView();
    // Exact specs force a phone-sized portrait layout whatever the window held; the bitmap below
    // has the same size.
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
    StringBuilder texts = new StringBuilder();
    // Texts are gathered in child order before drawing.
    collectTexts(root, texts);
    System.out.println("=== screen: " + name + " ===\n" + texts);
    Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // Relative to the working directory; if target does not exist, the stream throws.
    File file = new File("target", "screen-" + name + ".png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      // PNG is lossless, so the quality argument has no effect.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("screenshot: " + file.getAbsolutePath());
  }

  static void collectTexts(View view, StringBuilder texts) {
    // A hidden view is skipped with all its children, so nothing under an invisible or gone parent
    // prints.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    // Empty texts are left out; EditText is a TextView, so typed input prints too.
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.append(((TextView) view).getText()).append('\n');
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collectTexts(((ViewGroup) view).getChildAt(i), texts);
      }
    }
  }
}
