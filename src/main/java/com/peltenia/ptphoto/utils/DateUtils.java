/*
 * Date helpers built on SimpleDateFormat with a pattern chosen by the caller. They count the whole
 * days between two formatted times, format an epoch millisecond value, or format the current time.
 * Each call makes its own formatter, so no formatter state is shared between threads.
 */
package com.peltenia.ptphoto.utils;

import com.blankj.utilcode.util.LogUtils;
import com.peltenia.ptphoto.StringDecoder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    private static final String TAG = StringDecoder.decode("", "");

    /**
     * Both strings are parsed with the same pattern, and end minus start is integer-divided by
     * 86,400,000 ms. For example, a difference of 216,000,000 ms gives 2 days, with 12 hours, 0
     * minutes and 0 seconds left over.
     */
    public static long daysBetween(String startTime, String endTime, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        long diff;
        long day = 0;
        try {
            Date parse = sdf.parse(endTime);
            Date parse2 = sdf.parse(startTime);
            diff = parse.getTime() - parse2.getTime();
            day = diff / (24 * 60 * 60 * 1000);
            // The hour, minute and second remainders feed only the log line.
            long hour = (diff % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
            long min = ((diff % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000) / (60 * 1000));
            long sec = (((diff % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000) % (60 * 1000)) / 1000);
            LogUtils.e(StringDecoder.decode("", "")+day+StringDecoder.decode("", "")+hour+StringDecoder.decode("", "")+min+StringDecoder.decode("", "")+sec+ StringDecoder.decode("", ""));
        } catch (ParseException e) {
            e.printStackTrace();
            // A parse failure on either string returns 0.
            return 0;
        }
        // Less than one whole day, including a negative difference when end precedes start,
        // returns 0.
        if (day>=1) return day;
        return 0;
    }

    public static String formatTime(long time, String format){
        String res = StringDecoder.decode("", "");
        // If the pattern is rejected, the exception is caught and res is returned in place of a
        // formatted value.
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            Date date = new Date(time);
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }
    /**
     * There is no try here, so an invalid pattern throws to the caller.
     */
    public static String currentTime(String format) {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        String times = formatter.format(date);
        return times;
    }
}
