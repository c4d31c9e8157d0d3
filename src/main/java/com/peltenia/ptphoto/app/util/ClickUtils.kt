/*
 * Rejects repeated clicks from the same call site within a given interval, keyed by the caller's
 * file name and line number in one shared map, and checks whether a timestamp falls on today's
 * date.
 */
package com.peltenia.ptphoto.app.util

import java.text.SimpleDateFormat
import java.util.Calendar

object ClickUtils {
    private val lastClickTimes: MutableMap<String, Long> = HashMap()

    private var MIN_CLICK_INTERVAL: Long =  80 * 10
    @JvmStatic
    fun isFastClick(clickInterval: Long): Boolean {
        if (lastClickTimes.size > 1000) {
            lastClickTimes.clear()
        }
        val sElements = Throwable().stackTrace
        // Element 1 is the direct caller of isFastClick, so each calling line gets its own timer.
        val stackTraceElement = sElements[1]

        //key
        val tag = stackTraceElement.fileName + stackTraceElement.lineNumber
        val lastClickTime = lastClickTimes[tag] ?: 0L
        val now = System.currentTimeMillis()
        lastClickTimes[tag] = now //更新tag最后一次点击时间
        val timeInterval = now - lastClickTime
        // A first click compares against 0 and gives a huge gap, so it returns false, and a zero
        // gap also returns false. With interval 800, clicks at 1000 and 1500 ms give a gap of 500,
        // so the result is true.
        return 0L < timeInterval && timeInterval < clickInterval
    }


    private val dateFormatCache = ThreadLocal<SimpleDateFormat?>()

    /**
     * 判断时间戳是否是今天
     * @param timestamp Long 时间戳
     * @return Boolean
     */
    fun isSameDay(timestamp: Long): Boolean {
        val cal = Calendar.getInstance()
        cal.timeInMillis = timestamp

        val today = Calendar.getInstance()

        val sameYear = cal.get(Calendar.YEAR) == today.get(Calendar.YEAR)
        val sameDayOfYear = cal.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)

        return sameYear && sameDayOfYear
    }


}
