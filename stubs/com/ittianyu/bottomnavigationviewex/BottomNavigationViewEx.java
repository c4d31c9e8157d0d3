/*
 * Stand-in for BottomNavigationViewEx (com.github.ittianyu:BottomNavigationViewEx, not served): material's
 * BottomNavigationView with the helpers the app calls: enableAnimation, enableItemShiftingMode, enableShiftingMode,
 * getBottomNavigationItemView, setCurrentItem, setIconSize (dp) and setTextSize (sp).
 */
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

/**
 * Item views are the children of the first child, the menu view, so getBottomNavigationItemView
 * and setTextSize rely on that layout; setTextSize walks each item's subtree and resizes every
 * TextView it finds.
 */
public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The app only turns item animation on, which BottomNavigationView does by itself. */
    public void enableAnimation(boolean enable) {
    }

    public void enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
    }

    public void enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? NavigationBarView.LABEL_VISIBILITY_SELECTED : NavigationBarView.LABEL_VISIBILITY_LABELED);
    }

    public ViewGroup getBottomNavigationItemView(int position) {
        return (ViewGroup) ((ViewGroup) getChildAt(0)).getChildAt(position);
    }

    public void setCurrentItem(int index) {
        setSelectedItemId(getMenu().getItem(index).getItemId());
    }

    public void setIconSize(float dp) {
        setItemIconSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    public void setTextSize(float sp) {
        ViewGroup menuView = (ViewGroup) getChildAt(0);
        for (int i = 0; i < menuView.getChildCount(); i++) {
            setLabelSize((ViewGroup) menuView.getChildAt(i), sp);
        }
    }

    private static void setLabelSize(ViewGroup group, float sp) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView) ((TextView) group.getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            else if (group.getChildAt(i) instanceof ViewGroup) setLabelSize((ViewGroup) group.getChildAt(i), sp);
        }
    }
}
