/*
 * Formats epoch milliseconds or Date values with SimpleDateFormat, using patterns decoded when the
 * object first loads.
 */
package com.peltenia.ptphoto.app.util

import android.annotation.SuppressLint
import com.peltenia.ptphoto.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date

object DateFormatter {
    private val defaultPattern = StringDecoder.decode("", "")
    @SuppressLint("SimpleDateFormat")
    fun formatMillis(timeMillis: Long, pattern: String = defaultPattern): String {
        // A new formatter is built per call because SimpleDateFormat is not thread-safe.
        val format = SimpleDateFormat(pattern)
        return format.format(Date(timeMillis))
    }
    private var datePatternShort =  StringDecoder.decode("", "")
    private var datePatternLong = StringDecoder.decode("", "")
    @SuppressLint("SimpleDateFormat")
    fun formatDate(date: Date?, pattern: String = datePatternLong): String {
        // A null date gives an empty string instead of throwing.
        return if (date != null) SimpleDateFormat(pattern).format(date) else ""
    }
}
