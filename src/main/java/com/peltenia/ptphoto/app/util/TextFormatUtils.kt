/*
 * Formats values for display: plain-notation numbers rounded to 8 significant digits,
 * floor-rounded decimal formatting, and coloring of every regex match of several keywords in a
 * string. Before compiling each keyword as a pattern, highlightKeywords passes it through
 * stripUnits.
 */
package com.peltenia.ptphoto.app.util

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import com.peltenia.ptphoto.StringDecoder
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.regex.Pattern

object TextFormatUtils {

    /**
     * 转换为非科学计数法字符串；
     *
     * @param value {@link String}，浮点值；内部使用 {@link Double#parseDouble(String)} 来转换；
     * @return {@link String}，输入值的非科学计数法字符串（8 位有效数字），转换失败时返回空字符串；
     */
    fun toPlainNumber(value: String): String {
        try {
            // Parsing goes through Double, then rounds to 8 significant digits with HALF_UP, so
            // "1234.56789" becomes 1234.5679. An unparsable string, NaN or infinity throws and
            // yields "".
            val decimal = BigDecimal(value.toDouble(), MathContext(8))
            // Dropping trailing zeros before toPlainString turns 1.50 into "1.5" and 1E+3 into
            // "1000".
            return decimal.stripTrailingZeros().toPlainString()
        } catch (e: Throwable) {
            return ""
        }
    }

    fun stripUnits(keyword: String): String {
        var string = keyword
        // Empty input is returned unchanged.
        if (!TextUtils.isEmpty(keyword)) {
            val cKey = arrayOf(
                StringDecoder.decode("",""),
                StringDecoder.decode("",""),
                StringDecoder.decode("",""),
                StringDecoder.decode("",""),
                StringDecoder.decode("",""),
                StringDecoder.decode("",""),
                StringDecoder.decode("",""),
                StringDecoder.decode("",""),
                StringDecoder.decode("",""),
                StringDecoder.decode("",""),
                StringDecoder.decode("",""),
                StringDecoder.decode("",""),
                StringDecoder.decode("",""), StringDecoder.decode("","")
            )
            for (key in cKey) {
                if (string.contains(key)) {
                    string = string.replace(key, "" + key)
                }
            }
        }
        return string
    }

    /**
     *
     * @param number 必须是双精度类型
     */
    fun formatFloor(number: Double): String {
        val decimalFormat = DecimalFormat(StringDecoder.decode("", "")) // 格式化数字
        // FLOOR rounds toward negative infinity. If the pattern keeps one decimal, 1.29 gives 1.2
        // and -1.21 gives -1.3.
        decimalFormat.roundingMode = RoundingMode.FLOOR // 向负无穷方向舍入
        return decimalFormat.format(number)
    }

    /**
     * 将多个关键词高亮为指定颜色
     */
    fun highlightKeywords(
        rawData: String?,
        textHighlightColor: String?,
        vararg keyword: String
    ): SpannableString {
        // Null or empty text returns an empty SpannableString before the color is ever parsed.
        if (TextUtils.isEmpty(rawData)) {
            return SpannableString("")
        }
        val spannableString = SpannableString(rawData)

        var startIndex: Int
        var endIndex: Int

        for (key in keyword) {
            // Keywords are compiled as regular expressions, so metacharacters change what matches
            // and an invalid pattern throws.
            val p = Pattern.compile(stripUnits(key))
            val m = p.matcher(spannableString)
            while (m.find()) {
                startIndex = m.start()
                endIndex = m.end()
                // 高亮标记
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor(textHighlightColor)),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannableString
    }
}
