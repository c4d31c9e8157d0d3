/*
 * Converts between dp and px using screen density, rounding by adding 0.5 before truncation; for
 * example, 10dp at density 2.75 gives 28px.
 */
package ui.units

import android.content.Context

fun Context.dpToPx(dpValue: Float): Int {
    val scale: Float = resources.displayMetrics.density
    return (dpValue * scale + 0.5f).toInt()
}

fun Context.pxToDp(pxValue: Float): Int {
    val scale: Float = resources.displayMetrics.density
    return (pxValue / scale + 0.5f).toInt()
}
