/*
 * Callback that opens the bus line search destination screen from the fragment's context.
 */
package com.peltenia.ptphoto.ui.fragment

import android.content.Context
import com.peltenia.ptphoto.ui.activity.BusLineSearchDestinationActivity

internal class OpenBusLineSearchAction(
    private val fragment: SitemapNew4Fragment
) : () -> Unit {
    override fun invoke() {
        // Without a context, e.g. when detached, nothing launches.
        fragment.context?.let { context: Context ->
            // Remaining launch options keep their defaults
            BusLineSearchDestinationActivity.start(context)
        }
    }
}
