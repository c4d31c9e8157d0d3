// Stand-in for com.elvetor.yyplat.util.LogUtil (vendor platform lib, not served): android.util.Log.
package com.elvetor.yyplat.util;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {}

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }
}
