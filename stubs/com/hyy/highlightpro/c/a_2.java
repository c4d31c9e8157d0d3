/* Stand-in for HighlightPro's dp helper under its renamed names (com.hyy.highlightpro.c.a_2): dp to px. */
package com.hyy.highlightpro.c;

import android.content.res.Resources;

public final class a_2 {
    private a_2() {
    }

    public static float a(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int b(int dp) {
        return Math.round(a(dp));
    }
}
