// Stand-in for BottomNavigationViewEx (com.ittianyu.bottomnavigationviewex, not served): a material
// BottomNavigationView with the extra setters the app calls (under their renamed names).
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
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

    /** Item animation: the material view has no switch for it. */
    public BottomNavigationViewEx b(boolean enable) {
        return this;
    }

    /** Items shift (move) when selected. */
    public BottomNavigationViewEx c(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
        return this;
    }

    /** Shifting mode: labels only on the selected item. */
    public BottomNavigationViewEx d(boolean enable) {
        setLabelVisibilityMode(enable ? NavigationBarView.LABEL_VISIBILITY_SELECTED : NavigationBarView.LABEL_VISIBILITY_LABELED);
        return this;
    }

    /** Selects the item at [index]. */
    public BottomNavigationViewEx i(int index) {
        setSelectedItemId(getMenu().getItem(index).getItemId());
        return this;
    }

    /** Icon size in dp. */
    public BottomNavigationViewEx k(float dp) {
        setItemIconSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
        return this;
    }

    /** Label text size in sp (l and m both set it). */
    public BottomNavigationViewEx l(float sp) {
        return m(sp);
    }

    public BottomNavigationViewEx m(float sp) {
        setLabelSize(this, sp);
        return this;
    }

    private static void setLabelSize(View view, float sp) {
        if (view instanceof TextView) {
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int n = 0; n < group.getChildCount(); n++) setLabelSize(group.getChildAt(n), sp);
        }
    }
}
