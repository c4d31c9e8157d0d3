// Stand-in for the vendor ad-aggregation library com.elvetor.ad (private, not served): its utils package.
package com.elvetor.ad.utils;

import android.text.TextUtils;

public class StringUtil {
    public static boolean isNull(String s) { return TextUtils.isEmpty(s) || "null".equals(s); }
}
