/*
 * Time helpers for notification scheduling. One helper gives the absolute gap between two
 * millisecond strings in whole seconds. The other tells whether at least a given number of minutes
 * has passed since a stored time, after both times are reduced to the precision of
 * DATE_FORMAT_PATTERN.
 */
package com.peltenia.ptphoto.commonfunction.notification;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.peltenia.ptphoto.StringDecoder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class NotificationTimeUtil {
    public static final String TIME_KEY = StringDecoder.decode("", "");
    public static final String DATE_KEY = StringDecoder.decode("", "");
    public static final String DAY_KEY = StringDecoder.decode("", "");
    public static final String COUNT_KEY = StringDecoder.decode("", "");
    public static final String DATE_FORMAT_PATTERN = StringDecoder.decode("", "");
    public static final String RECORD_KEY = StringDecoder.decode("", "");
    @SuppressLint("SimpleDateFormat")
    private static SimpleDateFormat formatter = new SimpleDateFormat();

    /**
     * 计算时间差秒,传入的为当前日期和上次日期的毫秒值
     */
    public static String getTimeDiffSeconds(String lastTime, String currentTime) {
        // Empty input and non-numeric input both return an empty string instead of throwing.
        if (TextUtils.isEmpty(lastTime) || TextUtils.isEmpty(currentTime)) {
            return "";
        }
        try {
            // Integer division truncates before abs is applied, so the argument order does not
            // matter; "5000" and "1500" give 3.
            long diff = (Long.parseLong(lastTime) - Long.parseLong(currentTime)) / 1000;
            return String.valueOf(Math.abs(diff));
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * Returns true once interval minutes or more have passed since lastTime. It also returns true
     * when lastTime is 0, when interval is 0, or when parsing fails.
     */
    public static boolean isWithinInterval(long lastTime, int interval) {
		long currentTime = System.currentTimeMillis();

		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_PATTERN);
        // Formatting and then re-parsing drops whatever the pattern leaves out, so the difference
        // is taken between truncated times.
        String str1 = sdf.format(lastTime);
        String str2 = sdf.format(currentTime);

        DateFormat format = new SimpleDateFormat(DATE_FORMAT_PATTERN);
        try {
            Date d1 = format.parse(str2);
            Date d2 = format.parse(str1);

            Long diff = d1.getTime() - d2.getTime();

            Long days = diff / (1000 * 60 * 60 * 24);

            Long hours = diff / (1000 * 60 * 60) - days * 24;

            Long minutes = diff / (1000 * 60) - days * 24 * 60 - hours * 60;

			// The three parts add back to the total whole minutes; a diff of 90,061,000 ms gives 1
			// day, 1 hour and 1 minute, which is 1501 minutes. A lastTime in the future gives a
			// negative total.
			return interval <= days * 24 * 60 + hours * 60 + minutes || lastTime == 0 || interval==0;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Reached only after a ParseException, and it treats the interval as elapsed.
		return true;
	}
}
