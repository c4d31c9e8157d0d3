/*
 * Click action that starts BusLineSearchDestinationActivity using the fragment's context.
 */
package com.peltenia.ptphoto.ui.fragment

import com.peltenia.ptphoto.ui.activity.BusLineSearchDestinationActivity

internal class MarkerClickAction(private val fragment: SitemapNew5Fragment) : () -> Unit {
    override fun invoke() {
        // Does nothing when the fragment has no context, as when it is not attached.
        fragment.context?.also { context ->
            BusLineSearchDestinationActivity.start(context)
        }
    }

}
