// Stand-in for com.elvetor.yyplat.util.DateUtil (vendor platform lib, not served): calendar-day checks.
package com.elvetor.yyplat.util;

import java.util.Calendar;

public final class DateUtil {
    private DateUtil() {}

    private static boolean sameDay(long time, int daysAgo) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, -daysAgo);
        Calendar t = Calendar.getInstance();
        t.setTimeInMillis(time);
        return day.get(Calendar.YEAR) == t.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == t.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isToday(long time) {
        return sameDay(time, 0);
    }

    public static boolean isYesterday(long time) {
        return sameDay(time, 1);
    }
}
