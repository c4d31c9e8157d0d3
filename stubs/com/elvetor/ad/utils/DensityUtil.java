// Stand-in for the vendor ad-aggregation library com.elvetor.ad (private, not served): its utils package.
package com.elvetor.ad.utils;

import android.content.Context;

public class DensityUtil {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
