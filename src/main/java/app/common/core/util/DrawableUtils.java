/*
 * Rescales a drawable by rendering it once into a new ARGB bitmap of the target size and wrapping
 * that bitmap in a BitmapDrawable. scaleToHeight and scaleToWidth work out the missing side from
 * the intrinsic aspect ratio, then both hand the drawing to scale.
 */
package app.common.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Scales drawables to a given size, keeping their aspect ratio.
 */
public final class DrawableUtils {

    /**
     * Returns a new drawable of the given height (pixels) whose intrinsic width keeps the aspect
     * ratio of the original; the original drawable is left as it is.
     */
    public static Drawable scaleToHeight(Context context, Drawable drawable, int height) {
        // E.g. a 200x100 drawable scaled to height 48 gives width 96; a drawable with no intrinsic
        // size becomes a height-by-height square.
        int width = drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                ? Math.round((float) drawable.getIntrinsicWidth() * height / drawable.getIntrinsicHeight())
                : height;
        return scale(context, drawable, width, height);
    }

    /**
     * Returns a new drawable of the given width (pixels) whose intrinsic height keeps the aspect
     * ratio of the original; the original drawable is left as it is.
     */
    public static Drawable scaleToWidth(Context context, Drawable drawable, int width) {
        // E.g. a 200x100 drawable scaled to width 60 gives height 30; with no intrinsic size the
        // result is square.
        int height = drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                ? Math.round((float) drawable.getIntrinsicHeight() * width / drawable.getIntrinsicWidth())
                : width;
        return scale(context, drawable, width, height);
    }

    // Draws the drawable into a bitmap of the new size; works for bitmaps, vectors and shapes.
    private static Drawable scale(Context context, Drawable drawable, int width, int height) {
        // Each side is kept at least one pixel, since Bitmap.createBitmap rejects zero or negative
        // sizes.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds are saved and put back so the caller's drawable keeps its own layout after
        // being drawn here at the new size.
        Rect oldBounds = drawable.copyBounds();
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        drawable.setBounds(oldBounds);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    private DrawableUtils() {
    }
}
