/* Stand-in for HighlightPro's dp helper (com.hyy.highlightpro.util, not served): Float.dp and Int.dp, dp to px. */
package com.hyy.highlightpro.util

import android.content.res.Resources

val Float.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density

val Int.dp: Int
    get() = Math.round(toFloat().dp)
