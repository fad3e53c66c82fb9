package com.mivedex.androidcommonlibrary.uicomponent;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ComposeShader;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import com.mivedex.androidcommonlibrary.log.LogUtil;

/**
 * Crop a rectangular image into a shape (rect, round_rect, oval, circle), optionally draw a border or apply a vignette filter
 * 
 */
public class ShapedBitmapDrawable extends Drawable {

	public static final String TAG = "ShapedBitmapDrawable";

	// Represents the shape
	public static enum Shape {

		// Sharp rect
		RECT(50),
		// Rect with round corner
		ROUND_RECT(100),
		// Oval
		OVAL(200),
		// Circle
		CIRCLE(300);

		private int index;
		private static String[] displayNameArray = null;

		private Shape(int index) {
			this.index = index;
		}

		public int getIndex() {
			return index;
		}

		/**
		 * Falls back to OVAL for any unknown index instead of returning null.
		 */
		public static Shape parseIndex(int index) {

			Shape[] shapes = Shape.values();
			Shape sb = null;
			for (int i = 0, len = shapes.length; i < len; i++) {

				sb = shapes[i];

				if (sb.getIndex() == index) {

					return sb;
				}
			}

			return OVAL;
		}

		public static void setDisplayNameArray(String[] pDisplayNameArray) {
			displayNameArray = pDisplayNameArray;
		}

		/**
		 * Fails with a NullPointerException until setDisplayNameArray has been called, and the
		 * array must have one entry per constant in declaration order.
		 */
		@Override
		public String toString() {

			return displayNameArray[ordinal()];
		}
	}

	// Shape
	private final Shape mShape;
	// Margin around bitmap, in px (user can enter as dp, but we convert to px)
	private final float mMargin;
	// Corner radius, in px (user can enter as dp, but we convert to px)
	private final float mCornerRadius;
	// Border size, in px (user can enter as dp, but we convert to px)
	private final float mBorderSize;
	// Width of bitmap (in pixels)
	private final float mWidth;
	// Height of bitmap (in pixels)
	private final float mHeight;
	// Apply vignette filter
	private final boolean mUseVignette;

	// Shader for image
	private final BitmapShader mBitmapShader;
	// Paint for image
	private final Paint mPaint;
	// Paint for border
	private final Paint mPaintBorder;

	// Rectangle used to create shape
	private final RectF mRect = new RectF();
	// Rectangle used to stroke shape
	private final RectF mRectStroke = new RectF();

	/**
	 * 
	 * 
	 * @param bitmap
	 *            bitmap to use
	 * @param shapeOption
	 *            shape to crop image
	 * @param margin
	 *            margin around bitmap, in dp (will convert to px)
	 * @param cornerRadius
	 *            corner radius, in dp - only used for round rect shape (will convert to px)
	 * @param borderSize
	 *            border size, in dp, 0 for none (will convert to px)
	 * @param dashWidth
	 *            dash width if border is stroked, 0 if drawn continuously
	 * @param dashGap
	 *            dash gap if border is stroked, 0 if drawn continuously
	 * @param borderColor
	 *            border color
	 * @param borderBitmap
	 *            use this image as pattern, ignored if null
	 * @param useVignette
	 *            apply vignette filter
	 */
	public ShapedBitmapDrawable(Bitmap bitmap, Shape shapeOption, int margin, int cornerRadius, int borderSize, int dashWidth, int dashGap, int borderColor, Bitmap borderBitmap, boolean useVignette) {

		mShape = shapeOption;
		// dp to px using the bitmap's own density, e.g. 4 dp on a 320 dpi bitmap gives 4 * 320 /
		// 160 = 8 px.
		mMargin = (float) margin * bitmap.getDensity() / DisplayMetrics.DENSITY_DEFAULT;
		mCornerRadius = (float) cornerRadius * bitmap.getDensity() / DisplayMetrics.DENSITY_DEFAULT;
		mBorderSize = (float) borderSize * bitmap.getDensity() / DisplayMetrics.DENSITY_DEFAULT;

		LogUtil.logDebug(TAG, mMargin + ":" + mCornerRadius + ":" + mBorderSize);

		mWidth = bitmap.getWidth();
		mHeight = bitmap.getHeight();
		mUseVignette = useVignette;

		// Prepare image
		mBitmapShader = new BitmapShader(bitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
		Matrix matrix = new Matrix();
		mBitmapShader.getLocalMatrix(matrix);
		// The shader is shifted by margin plus border so the image's top-left corner lines up with
		// the top-left of mRect.
		matrix.setTranslate(mMargin + mBorderSize, mMargin + mBorderSize);
		mBitmapShader.setLocalMatrix(matrix);

		// Create paint Bitmap
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setShader(mBitmapShader);
		mPaint.setStyle(Paint.Style.FILL);

		// Create paint Border
		mPaintBorder = new Paint();
		mPaintBorder.setAntiAlias(true);
		mPaintBorder.setStrokeWidth(mBorderSize);

		if (dashWidth > 0 && dashGap > 0) {

			mPaintBorder.setPathEffect(new DashPathEffect(new float[] { dashWidth, dashGap }, 0));

		}

		mPaintBorder.setColor(borderColor);

		if (borderBitmap != null) {

			mPaintBorder.setShader(new BitmapShader(borderBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
		}

		mPaintBorder.setStyle(Paint.Style.STROKE);
	}

	@Override
	public int getIntrinsicWidth() {

		// Intrinsic size adds the border on both sides but not the margin, so with a margin the
		// image is inset and clipped at the far edges.
		return (int) (mWidth + 2 * mBorderSize);
	}

	@Override
	public int getIntrinsicHeight() {

		return (int) (mHeight + 2 * mBorderSize);
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);

		// Geometry for the bitmap
		mRect.set(mMargin + mBorderSize, mMargin + mBorderSize, bounds.width() - mMargin - mBorderSize, bounds.height() - mMargin - mBorderSize);

		// Geometry for the border
		mRectStroke.set(mMargin + mBorderSize / 2f, mMargin + mBorderSize / 2f, bounds.width() - mMargin - mBorderSize / 2f, bounds.height() - mMargin - mBorderSize / 2f);

		LogUtil.logDebug(TAG, bounds.toString());
		LogUtil.logDebug(TAG, mRect.toString());
		LogUtil.logDebug(TAG, mRectStroke.toString());

		if (mUseVignette) {

			// Centre y is divided by 0.7 because the local matrix below scales y by 0.7, which
			// brings it back to the real centre and turns the circle into an ellipse; transparent
			// out to 70 % of the radius, then fading to half-opaque black.
			RadialGradient vignette = new RadialGradient(mRect.centerX(), mRect.centerY() * 1 / 0.7f, mRect.centerX() * 1.3f, new int[] { 0, 0, 0x7f000000 }, new float[] { 0, 0.7f, 1 }, Shader.TileMode.CLAMP);

			Matrix oval = new Matrix();
			oval.setScale(1, 0.7f);
			vignette.setLocalMatrix(oval);

			// SRC_OVER draws the vignette over the image; the result replaces the plain bitmap
			// shader only when vignetting is on.
			mPaint.setShader(new ComposeShader(mBitmapShader, vignette, PorterDuff.Mode.SRC_OVER));
		}

	}

	@Override
	public void draw(Canvas canvas) {

		switch (mShape) {
		case RECT:

			canvas.drawRect(mRect, mPaint);

			if (mBorderSize > 0) {
				canvas.drawRect(mRectStroke, mPaintBorder);
			}

			break;
		case ROUND_RECT:

			canvas.drawRoundRect(mRect, mCornerRadius, mCornerRadius, mPaint);

			if (mBorderSize > 0) {
				// The stroke lies half a border further out than the fill, so its radius grows by
				// the same half border to stay concentric with the fill's corners.
				canvas.drawRoundRect(mRectStroke, mCornerRadius + mBorderSize / 2f, mCornerRadius + mBorderSize / 2f, mPaintBorder);
			}

			break;
		case OVAL:

			canvas.drawOval(mRect, mPaint);

			if (mBorderSize > 0) {
				canvas.drawOval(mRectStroke, mPaintBorder);
			}

			break;
		case CIRCLE:

			// Radius is half the shorter side, so the circle always fits inside mRect.
			canvas.drawCircle(mRect.centerX(), mRect.centerY(), mRect.width() > mRect.height() ? mRect.height() / 2f : mRect.width() / 2f, mPaint);

			if (mBorderSize > 0) {

				canvas.drawCircle(mRectStroke.centerX(), mRectStroke.centerY(), mRectStroke.width() > mRectStroke.height() ? mRectStroke.height() / 2f : mRectStroke.width() / 2f, mPaintBorder);
			}

			break;
		default:
			break;
		}

	}

	@Override
	public int getOpacity() {

		// TRANSLUCENT because areas outside the shape are left undrawn.
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public void setAlpha(int alpha) {

		mPaint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {

		mPaint.setColorFilter(colorFilter);
	}

}
