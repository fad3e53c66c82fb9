package com.mivedex.androidcommonlibrary.uicomponent;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import com.mivedex.androidcommonlibrary.log.LogUtil;

/**
 * Draw a string inside a shape (rect, round_rect, oval, circle), optionally draw a border or apply a vignette filter
 * 
 */
public class ShapedTextDrawable extends Drawable {

	public static final String TAG = "ShapedTextDrawable";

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
	// Apply vignette filter
	private final boolean mUseVignette;

	// Rectangle used to create shape
	private final RectF mRect = new RectF();
	// Rectangle used to stroke shape
	private final RectF mRectStroke = new RectF();

	// Paint for text
	private final Paint mPaint;
	// Paint for border
	private final Paint mPaintBorder;
	// Text, should not be null nor empty
	private final String mText;
	// Text size, in px. If 0, adjust size to fill rect width
	private final float mTextSize;

	/**
	 * Wild text size in pixels. This size will be used to test if text fits inside the shape
	 */
	private static final int WILD_TEXT_SIZE = 300;

	// Vertical offset for text
	private float mVerticalOffset;

	/**
	 * 
	 * 
	 * @param context
	 *            context to resolve resources
	 * @param text
	 *            text to draw, should not be null nor empty
	 * @param textSize
	 *            text size, in px. If 0, adjust to fill rect width
	 * @param textColor
	 *            text color
	 * @param textStrokeSize
	 *            text stroke size, in dp (will convert to px)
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
	public ShapedTextDrawable(Context context, String text, float textSize, int textColor, int textStrokeSize, Shape shapeOption, int margin, int cornerRadius, int borderSize, int dashWidth, int dashGap, int borderColor, Bitmap borderBitmap, boolean useVignette) {

		mText = text;
		mTextSize = textSize;
		mShape = shapeOption;

		// Unlike ShapedBitmapDrawable, dp is converted with the screen density here because there
		// is no bitmap.
		int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
		mMargin = (float) margin * densityDpi / DisplayMetrics.DENSITY_DEFAULT;
		mCornerRadius = (float) cornerRadius * densityDpi / DisplayMetrics.DENSITY_DEFAULT;
		mBorderSize = (float) borderSize * densityDpi / DisplayMetrics.DENSITY_DEFAULT;

		LogUtil.logDebug(TAG, mMargin + ":" + mCornerRadius + ":" + mBorderSize);

		mUseVignette = useVignette;

		// Prepare paint for text
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		// STROKE style draws only the outlines of the glyphs, with the converted stroke width.
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth((float) textStrokeSize * densityDpi / DisplayMetrics.DENSITY_DEFAULT);
		mPaint.setColor(textColor);
		mPaint.setTextSize(mTextSize);
		// CENTER alignment makes the x passed to drawText the horizontal middle of the text.
		mPaint.setTextAlign(Paint.Align.CENTER);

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
	protected void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);

		// Geometry for the text
		mRect.set(mMargin + mBorderSize, mMargin + mBorderSize, bounds.width() - mMargin - mBorderSize, bounds.height() - mMargin - mBorderSize);

		if (mTextSize == 0) {

			// Measure at a known large size, then scale linearly so the text width equals the rect
			// width, e.g. text 600 px wide at 300 px in a 200 px rect gives 200 * 300 / 600 = 100
			// px. An empty text measures 0 and causes a division by zero.
			mPaint.setTextSize(WILD_TEXT_SIZE);
			mPaint.setTextSize(mRect.width() * WILD_TEXT_SIZE / mPaint.measureText(mText));
		}

		Rect textBounds = new Rect();
		mPaint.getTextBounds(mText, 0, mText.length(), textBounds);
		// Moves the baseline so the glyph bounds are centred vertically, e.g. top -30 and bottom
		// 10 give 40 / 2 - 10 = 10, putting the middle of the glyphs on centerY.
		mVerticalOffset = (((float) textBounds.bottom - textBounds.top) / 2) - textBounds.bottom;

		LogUtil.logDebug(TAG, "textBounds:" + textBounds.toString() + "|mVerticalOffset:" + mVerticalOffset);

		// Geometry for the border
		mRectStroke.set(mMargin + mBorderSize / 2f, mMargin + mBorderSize / 2f, bounds.width() - mMargin - mBorderSize / 2f, bounds.height() - mMargin - mBorderSize / 2f);

		LogUtil.logDebug(TAG, bounds.toString());
		LogUtil.logDebug(TAG, mRect.toString());
		LogUtil.logDebug(TAG, mRectStroke.toString());

		if (mUseVignette) {

			RadialGradient vignette = new RadialGradient(mRect.centerX(), mRect.centerY() * 1 / 0.7f, mRect.centerX() * 1.3f, new int[] { 0, 0, 0x7f000000 }, new float[] { 0, 0.7f, 1 }, Shader.TileMode.CLAMP);

			Matrix oval = new Matrix();
			oval.setScale(1, 0.7f);
			vignette.setLocalMatrix(oval);

			// Applied as the text paint's shader, so only the stroked glyphs are shaded; no
			// vignette is drawn over the shape.
			mPaint.setShader(vignette);
		}

	}

	@Override
	public void draw(Canvas canvas) {

		switch (mShape) {
		case RECT:

			// The shape only decides the border; the text is always drawn centred in mRect and is
			// not clipped to the shape.
			canvas.drawText(mText, mRect.centerX(), mRect.centerY() + mVerticalOffset, mPaint);

			if (mBorderSize > 0) {
				canvas.drawRect(mRectStroke, mPaintBorder);
			}

			break;
		case ROUND_RECT:

			canvas.drawText(mText, mRect.centerX(), mRect.centerY() + mVerticalOffset, mPaint);

			if (mBorderSize > 0) {
				canvas.drawRoundRect(mRectStroke, mCornerRadius + mBorderSize / 2f, mCornerRadius + mBorderSize / 2f, mPaintBorder);
			}

			break;
		case OVAL:

			canvas.drawText(mText, mRect.centerX(), mRect.centerY() + mVerticalOffset, mPaint);

			if (mBorderSize > 0) {
				canvas.drawOval(mRectStroke, mPaintBorder);
			}

			break;
		case CIRCLE:

			canvas.drawText(mText, mRect.centerX(), mRect.centerY() + mVerticalOffset, mPaint);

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

	/**
	 * Get text size in px
	 * 
	 * @return text size in px
	 */
	public float getTextSize() {

		// Returns the size actually in use, which is the auto-fitted size after bounds were set
		// when mTextSize was 0.
		return mPaint.getTextSize();
	}

}
