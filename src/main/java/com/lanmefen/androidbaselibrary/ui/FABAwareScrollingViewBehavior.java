package com.lanmefen.androidbaselibrary.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A custom behavior for scrolling views inside a CoordinatorLayout.
 * It hides FloatingActionButtons while scrolling down and shows them
 * again while scrolling up.
 */
public class FABAwareScrollingViewBehavior extends AppBarLayout.ScrollingViewBehavior {

    public FABAwareScrollingViewBehavior(Context context, AttributeSet attrs) {
        // The two-argument constructor lets this behavior be declared in layout XML.
        super(context, attrs);
    }

    /**
     * Decides if this behavior should respond to changes in dependent views.
     *
     * @param parent The CoordinatorLayout parent.
     * @param child  The scrolling view.
     * @param dependency The view that may trigger a layout change.
     * @return true if dependency is a FAB or layout dependency conditions are met.
     */
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent,
                                   View child,
                                   View dependency) {
        // Adding the FAB as a dependency lets it be found through the dependency lookup used
        // during scrolling.
        return super.layoutDependsOn(parent, child, dependency) ||
                dependency instanceof FloatingActionButton;
    }

    /**
     * Called during nested scrolling to react to scroll events.
     * Here, we hide the FAB if scrolling down and show it if scrolling up.
     */
    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout,
                               View child,
                               View target,
                               int dxConsumed,
                               int dyConsumed,
                               int dxUnconsumed,
                               int dyUnconsumed,
                               int type) {
        // The super call keeps the normal scrolling-view handling of nested scroll.
        super.onNestedScroll(coordinatorLayout, child, target,
                dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);

        // Positive consumed dy means scrolling down, so the FABs are hidden; zero changes nothing.
        if (dyConsumed > 0) {
            // Only FABs that are dependencies of this child are affected, which relies on the
            // check above.
            for (View dependency : coordinatorLayout.getDependencies(child)) {
                if (dependency instanceof FloatingActionButton) {
                    ((FloatingActionButton) dependency).hide();
                }
            }
        } else if (dyConsumed < 0) {
            // Negative consumed dy means scrolling up, so the FABs are shown again.
            for (View dependency : coordinatorLayout.getDependencies(child)) {
                if (dependency instanceof FloatingActionButton) {
                    ((FloatingActionButton) dependency).show();
                }
            }
        }
    }

    /**
     * Called to decide whether this behavior handles a scroll event.
     *
     * @param axes Type of scroll to start (vertical or horizontal).
     */
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,
                                       View child,
                                       View directTargetChild,
                                       View target,
                                       int axes,
                                       int type) {
        // 2 is the vertical scroll axis
        return axes == 2 ||
                super.onStartNestedScroll(coordinatorLayout, child,
                        directTargetChild, target, axes, type);
    }
}
