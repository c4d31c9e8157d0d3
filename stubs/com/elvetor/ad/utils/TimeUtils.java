// Stand-in for the vendor ad-aggregation library com.elvetor.ad (private, not served): its utils package.
package com.elvetor.ad.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    public static String getDate(long millis, String pattern) { return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis)); }
}
