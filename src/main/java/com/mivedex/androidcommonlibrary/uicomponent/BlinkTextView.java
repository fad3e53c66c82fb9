/*
 * A TextView that blinks by flipping its text color between a remembered color and transparent on
 * a CountDownTimer. init must run first to capture the color; setInterval then starts, restarts or
 * stops blinking, and the interval is kept so onAttachedToWindow can rebuild the timer after
 * onDetachedFromWindow cancels it.
 */
package com.mivedex.androidcommonlibrary.uicomponent;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

public class BlinkTextView extends TextView{
    int lukeTextColor;
    CountDownTimer countDownTimer;
    boolean isShownInStable;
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
        if (blinkInterval>0) {
            setInterval(blinkInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (countDownTimer!=null) {
            countDownTimer.cancel();
        }
        super.onDetachedFromWindow();
    }

    public void init(boolean isShownInStable) {
        // Until this runs lukeTextColor is 0, and XOR with 0 leaves the color unchanged, so
        // nothing visibly blinks.
        lukeTextColor = getCurrentTextColor();
        this.isShownInStable = isShownInStable;
    }

    public void setInterval(int interval) {
        blinkInterval = interval;
        if (countDownTimer!=null) {
            countDownTimer.cancel();
            setTextColor(isShownInStable?lukeTextColor:Color.TRANSPARENT);
        }
        if (interval>0) {
            // Runs for 24 hours (86,400,000 ms), ticking every interval ms; when it ends, onFinish
            // leaves the stable color.
            countDownTimer = new CountDownTimer(1000 * 60 * 60 * 24, interval) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // XOR toggles: the remembered color XOR itself is 0, which is
                    // Color.TRANSPARENT, and 0 XOR it gives the color back.
                    setTextColor(getCurrentTextColor()^lukeTextColor);
                }

                @Override
                public void onFinish() {
                    setTextColor(isShownInStable?lukeTextColor:Color.TRANSPARENT);
                }
            }.start();
        } else {
            setTextColor(isShownInStable?lukeTextColor:Color.TRANSPARENT);
        }

    }
}
