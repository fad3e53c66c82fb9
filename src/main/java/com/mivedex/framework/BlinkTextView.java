/*
 * Makes a TextView blink by XOR-toggling its text color on each CountDownTimer tick. init records
 * the base color and the resting state, and it must precede setInterval because ticks XOR against
 * that color. setInterval cancels any running timer, restores the resting color, and starts a new
 * timer for a positive interval. Reattaching restarts blinking with the last interval.
 */
package com.mivedex.framework;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

public class BlinkTextView extends TextView {

	/**
	 * Base color captured by init; it is 0 until init runs.
	 */
	int lukeTextColor;
	/**
	 * Resting state: the base color when true, transparent when false.
	 */
	boolean isShownInStable;
	CountDownTimer countDownTimer;
	int blinkInterval;

	public BlinkTextView(Context context) {
		super(context);
	}

	public BlinkTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BlinkTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (blinkInterval > 0) {
			setInterval(blinkInterval);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDetachedFromWindow();
	}

	public void init(boolean isShownInStable) {
		lukeTextColor = getCurrentTextColor();
		this.isShownInStable = isShownInStable;
	}

	public void setInterval(int interval) {
		blinkInterval = interval;
		if (countDownTimer != null) {
			countDownTimer.cancel();
			if (isShownInStable) {
				setTextColor(lukeTextColor);
			} else {
				setTextColor(Color.TRANSPARENT);
			}
		}
		if (interval > 0) {
			// 86400000 ms is 24 hours, after which onFinish restores the resting color.
			countDownTimer = new CountDownTimer(86400000, interval) {
				@Override
				public void onTick(long millisUntilFinished) {
					// With the base color showing, base ^ base = 0, which is transparent; on the
					// next tick 0 ^ base gives the base color back.
					setTextColor(getCurrentTextColor() ^ lukeTextColor);
				}

				@Override
				public void onFinish() {
					setTextColor(isShownInStable ? lukeTextColor : Color.TRANSPARENT);
				}
			}.start();
		} else {
			setTextColor(isShownInStable ? lukeTextColor : Color.TRANSPARENT);
		}
	}
}
