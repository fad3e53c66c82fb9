/*
 * Disables swiping by refusing every touch: the pager neither intercepts touches from its children
 * nor handles the ones that reach it, while setCurrentItem still changes pages.
 */
package com.lanmefen.androidbaselibrary.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that the user cannot swipe; pages change only through setCurrentItem.
 */
public class NotScrollableViewPager extends ViewPager {

    public NotScrollableViewPager(Context context) {
        super(context);
    }

    public NotScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Touches go to the pages' own views instead of starting a swipe.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves a touch on the pager's own area unconsumed, so it passes up to
        // the parent.
        return false;
    }
}
