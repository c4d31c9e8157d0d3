// Stand-in for the vendor ad-aggregation library com.elvetor.ad (private, not served): its utils package.
package com.elvetor.ad.utils;

import android.text.TextUtils;
import android.util.Log;

/** Log lines: one argument is the message; with two, the first is the tag. */
public class XLog {
    public static void d(String... parts) { Log.d(tag(parts), msg(parts)); }

    public static void e(String... parts) { Log.e(tag(parts), msg(parts)); }

    public static void w(String... parts) { Log.w(tag(parts), msg(parts)); }

    private static String tag(String[] parts) { return parts.length > 1 ? parts[0] : "XLog"; }

    private static String msg(String[] parts) { return parts.length > 1 ? TextUtils.join(" ", java.util.Arrays.copyOfRange(parts, 1, parts.length)) : String.valueOf(parts.length == 1 ? parts[0] : ""); }
}
