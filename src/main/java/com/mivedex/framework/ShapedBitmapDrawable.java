/*
 * Draws a bitmap clipped to a rectangle, rounded rectangle, oval or circle, optionally with a
 * solid, dashed or bitmap-patterned border and a darkening vignette. Sizes given in dp are
 * converted to pixels once in the constructor; onBoundsChange then computes the fill rectangle and
 * a separate stroke rectangle, and draw uses them with the chosen shape. The bitmap is painted
 * through a shader whose translation lines the image up with the fill rectangle's corner.
 */
package com.mivedex.framework;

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

public class ShapedBitmapDrawable extends Drawable {

	public static final String TAG = "ShapedBitmapDrawable";

	/**
	 * Each shape carries a fixed index, and parseIndex maps an unknown index to OVAL. toString
	 * reads displayNameArray by ordinal, so setDisplayNameArray must first be given at least four
	 * names in declaration order.
	 */
	public static enum Shape {

		RECT(50),

		ROUND_RECT(100),

		OVAL(200),

		CIRCLE(300);

		private int index;

		private static String[] displayNameArray;

		Shape(int pIndex) {
			index = pIndex;
		}

		public static Shape parseIndex(int index) {
			for (Shape value : Shape.values()) {
				if (value.getIndex() == index) {
					return value;
				}
			}
			return Shape.OVAL;
		}

		public int getIndex() {
			return index;
		}

		public static void setDisplayNameArray(String[] pDisplayNameArray) {
			displayNameArray = pDisplayNameArray;
		}

		@Override
		public String toString() {
			return displayNameArray[ordinal()];
		}

	};

	private final RectF mRect = new RectF();

	private final RectF mRectStroke = new RectF();

	private final BitmapShader mBitmapShader;

	private final Paint mPaint;

	private final Paint mPaintBorder;

	private final Shape mShape;

	private final float mMargin;

	private final float mCornerRadius;

	private final float mBorderSize;

	private final float mWidth;

	private final float mHeight;

	private final boolean mUseVignette;

	public ShapedBitmapDrawable(Bitmap bitmap, Shape shape, int margin, int cornerRadius, int borderSize, int dashWidth, int dashGap, int borderColor, Bitmap borderBitmap,
			boolean useVignette) {
		mShape = shape;
		// Converts dp to pixels using the bitmap's density, so margin 4 on a bitmap of density 320
		// becomes 8 px.
		mMargin = (float) margin * bitmap.getDensity() / 160.0F;
		mCornerRadius = (float) cornerRadius * bitmap.getDensity() / 160.0F;
		mBorderSize = (float) borderSize * bitmap.getDensity() / 160.0F;
		AndroidUtil.logDebug(TAG, mMargin + ":" + mCornerRadius + ":" + mBorderSize);
		mWidth = (float) bitmap.getWidth();
		mHeight = (float) bitmap.getHeight();
		mUseVignette = useVignette;
		// MIRROR tiling fills any area the bitmap does not cover with reflected copies instead of
		// leaving it empty.
		mBitmapShader = new BitmapShader(bitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
		final Matrix matrix = new Matrix();
		mBitmapShader.getLocalMatrix(matrix);
		matrix.setTranslate(mMargin + mBorderSize, mMargin + mBorderSize);
		mBitmapShader.setLocalMatrix(matrix);

		// initialize paint
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setShader(mBitmapShader);
		mPaint.setStyle(Paint.Style.FILL);

		// initial border paint
		mPaintBorder = new Paint();
		mPaintBorder.setAntiAlias(true);
		mPaintBorder.setStrokeWidth(mBorderSize);
		if (dashWidth > 0 && dashGap > 0) {
			mPaintBorder.setPathEffect(new DashPathEffect(new float[] { dashWidth, dashGap }, 0));
		}
		mPaintBorder.setColor(borderColor);
		// A border bitmap becomes the stroke's shader, which paints in place of borderColor.
		if (borderBitmap != null) {
			mPaintBorder.setShader(new BitmapShader(borderBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
		}
		mPaintBorder.setStyle(Paint.Style.STROKE);
	}

	@Override
	public int getIntrinsicWidth() {
		// Adds the border on both sides but not the margin.
		return (int) (mWidth + mBorderSize * 2.0F);
	}

	@Override
	public int getIntrinsicHeight() {
		return (int) (mHeight + mBorderSize * 2.0F);
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);
		// Both rectangles are measured from 0 using only the bounds' width and height. The stroke
		// rectangle sits half a border width further out because strokes are centred on the path:
		// with width 100, margin 4 and border 6, the fill spans 10..90 and the stroke spans 7..93,
		// covering 4..10 and 90..96.
		mRect.set(mMargin + mBorderSize, mMargin + mBorderSize, bounds.width() - mMargin - mBorderSize, bounds.height() - mMargin - mBorderSize);
		mRectStroke.set(mMargin + mBorderSize / 2.0F, mMargin + mBorderSize / 2.0F, bounds.width() - mMargin - mBorderSize / 2.0F, bounds.height() - mMargin - mBorderSize / 2.0F);
		AndroidUtil.logDebug(TAG, bounds.toString());
		AndroidUtil.logDebug(TAG, mRect.toString());
		AndroidUtil.logDebug(TAG, mRectStroke.toString());
		if (mUseVignette) {
			// The gradient stays clear out to 70% of its radius, then fades to half-opaque black.
			// Its centre Y is divided by 0.7 because the matrix below scales Y by 0.7, which
			// squashes the circle into an ellipse and brings that centre back to the middle of the
			// fill rectangle.
			final RadialGradient vignette = new RadialGradient(mRect.centerX(), mRect.centerY() * 1.0F / 0.7F, mRect.centerX() * 1.3F, new int[] { 0, 0, 0x7f000000 }, new float[] { 0.0F, 0.7F, 1.0F },
					Shader.TileMode.CLAMP);
			Matrix oval = new Matrix();
			oval.setScale(1.0F, 0.7F);
			vignette.setLocalMatrix(oval);
			// SRC_OVER draws the vignette on top of the bitmap; the composed shader is rebuilt on
			// every bounds change.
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
				// The border's corner radius grows by half the stroke width so its curve stays
				// parallel to the filled corner.
				canvas.drawRoundRect(mRectStroke, mCornerRadius + mBorderSize / 2.0F, mCornerRadius + mBorderSize / 2.0F, mPaintBorder);
			}
			break;
		case OVAL:
			canvas.drawOval(mRect, mPaint);
			if (mBorderSize > 0) {
				canvas.drawOval(mRectStroke, mPaintBorder);
			}
			break;
		case CIRCLE:
			// The radius is half the shorter side so the circle fits inside the rectangle.
			canvas.drawCircle(mRect.centerX(), mRect.centerY(), mRect.width() > mRect.height() ? mRect.height() / 2.0F : mRect.width() / 2.0F, mPaint);
			if (mBorderSize > 0) {
				canvas.drawCircle(mRectStroke.centerX(), mRectStroke.centerY(), mRectStroke.width() > mRectStroke.height() ? mRectStroke.height() / 2.0F : mRectStroke.width() / 2.0F, mPaintBorder);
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

	/**
	 * Alpha and the colour filter apply only to the filled bitmap paint; the border paint is
	 * unaffected.
	 */
	@Override
	public void setAlpha(int alpha) {
		mPaint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		mPaint.setColorFilter(cf);
	}

}
