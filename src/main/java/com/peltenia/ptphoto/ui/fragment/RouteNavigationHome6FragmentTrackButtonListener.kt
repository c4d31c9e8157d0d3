/*
 * Click handler that ignores the clicked view and starts the track-generation activity through its
 * static start method.
 */
package com.peltenia.ptphoto.ui.fragment

import android.view.View
import com.peltenia.ptphoto.ui.activity.BusLineTrackGenerateActivity

internal object RouteNavigationHome6FragmentTrackButtonListener : Function1<View, Unit> {
    override fun invoke(it: View) {
        BusLineTrackGenerateActivity.start()
    }
}
