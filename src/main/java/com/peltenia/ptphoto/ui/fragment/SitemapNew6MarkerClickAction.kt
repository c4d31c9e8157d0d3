/*
 * Click callback that opens the bus-line destination search screen, and does nothing while the
 * fragment has no context.
 */
package com.peltenia.ptphoto.ui.fragment

import com.peltenia.ptphoto.ui.activity.BusLineSearchDestinationActivity

internal class SitemapNew6MarkerClickAction(private val fragment: SitemapNew6Fragment) : () -> Unit {
    override fun invoke() {
        fragment.context?.let { ctx ->
            BusLineSearchDestinationActivity.start(ctx)
        }
    }
}
