/*
 * A CoordinatorLayout behavior that hides a FloatingActionButton while content scrolls down and
 * shows it again on upward scroll. onStartNestedScroll accepts vertical nested scrolls, so the
 * layout then calls onNestedScroll with the consumed deltas. onNestedScroll lets the base behavior
 * run first and then switches visibility based on the sign of dyConsumed.
 */
package com.peltenia.ptphoto.app.weidget.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FatScrollAwareFABBehavior  extends FloatingActionButton.Behavior {
 
    /**
     * CoordinatorLayout needs this (Context, AttributeSet) constructor to create the behavior when
     * it is named in a layout attribute.
     */
    public FatScrollAwareFABBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
 
    @Override
    @SuppressLint("RestrictedApi")
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                               @NonNull FloatingActionButton child,
                               @NonNull View target,
                               int dxConsumed,
                               int dyConsumed,
                               int dxUnconsumed,
                               int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout,
                child,
                target,
                dxConsumed,
                dyConsumed,
                dxUnconsumed,
                dyUnconsumed);
 
        // A positive dyConsumed means content moved up, so the user scrolled down. Hiding sets
        // INVISIBLE directly, which does not animate, and the button keeps its layout space.
        // Showing goes through show(), and any non-VISIBLE state (INVISIBLE or GONE) qualifies. A
        // dyConsumed of 0 leaves the button as it is.
        if (dyConsumed > 0 && child.getVisibility() == View.VISIBLE) {
            child.setVisibility(View.INVISIBLE);
        } else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
            child.show();
        }
    }
 
    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                       @NonNull FloatingActionButton child,
                                       @NonNull View directTargetChild,
                                       @NonNull View target,
                                       int nestedScrollAxes) {
        // Returning true is what makes the layout deliver later onNestedScroll calls. The check is
        // exact equality with the vertical flag, so a mask with both axes set falls through to the
        // base behavior's decision.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL ||
                super.onStartNestedScroll(coordinatorLayout,
                        child,
                        directTargetChild,
                        target,
                        nestedScrollAxes);
    }
}
