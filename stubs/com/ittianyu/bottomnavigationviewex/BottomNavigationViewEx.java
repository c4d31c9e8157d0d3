/*
 * Stand-in for BottomNavigationViewEx (com.github.ittianyu:BottomNavigationViewEx, not served): material's
 * BottomNavigationView with the helpers the app calls, under their renamed names: b enableAnimation,
 * c enableItemShiftingMode, d enableShiftingMode, e getBottomNavigationItemView, i setCurrentItem, k setIconSize (dp),
 * l and m setTextSize (sp).
 */
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The app only turns item animation on, which BottomNavigationView does by itself. */
    public void b(boolean enable) {
    }

    public void c(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
    }

    public void d(boolean enable) {
        setLabelVisibilityMode(enable ? NavigationBarView.LABEL_VISIBILITY_SELECTED : NavigationBarView.LABEL_VISIBILITY_LABELED);
    }

    public ViewGroup e(int position) {
        return (ViewGroup) ((ViewGroup) getChildAt(0)).getChildAt(position);
    }

    public void i(int index) {
        setSelectedItemId(getMenu().getItem(index).getItemId());
    }

    public void k(float dp) {
        setItemIconSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    public void l(float sp) {
        m(sp);
    }

    public void m(float sp) {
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
