/*
 * A ProgressBar whose indeterminate drawable is tinted during construction from a styled color
 * attribute, with black as the fallback, and can be retinted later with setTintColor. Each
 * constructor calls super first, so the drawable exists before it is tinted.
 */
package com.mivedex.androidcommonlibrary.uicomponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.mivedex.androidcommonlibrary.R;

public class TintedProgressBar extends ProgressBar {

	public TintedProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyColor(context, attrs, R.styleable.TintedProgressBar, R.styleable.TintedProgressBar_tintedProgressBarIndeterminateColorResource);
	}

	public TintedProgressBar(Context context) {
		super(context);
		// With no attribute set, the color can come only from the theme, and black is used
		// otherwise.
		applyColor(context, null, R.styleable.TintedProgressBar, R.styleable.TintedProgressBar_tintedProgressBarIndeterminateColorResource);
	}

	public TintedProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyColor(context, attrs, R.styleable.TintedProgressBar, R.styleable.TintedProgressBar_tintedProgressBarIndeterminateColorResource);
	}

	public void setTintColor(int tintColorValue) {
		// MULTIPLY scales each drawable pixel by the color, so white areas take the tint exactly
		// and black areas stay black.
		getIndeterminateDrawable().setColorFilter(tintColorValue, PorterDuff.Mode.MULTIPLY);
	}

	private void applyColor(Context context, AttributeSet attrs, int[] attributeSet, int tintedProgressBarIndeterminateColorResource) {

		TypedArray a = context.obtainStyledAttributes(attrs, attributeSet);

		int tintedProgressBarIndeterminateColor = a.getColor(tintedProgressBarIndeterminateColorResource, Color.BLACK);
		setTintColor(tintedProgressBarIndeterminateColor);

		// Recycled after the color is read; the array must not be used afterwards.
		a.recycle();
	}
}
