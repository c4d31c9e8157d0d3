/*
 * Ad event listener for the route-navigation home fragment; only load success and load error do
 * anything, and both restart the fragment's countdown.
 */
package com.peltenia.ptphoto.ui.fragment

import com.peltenia.ptphoto.data.model.bean.EcpmBean
import com.peltenia.ptphoto.utils.AdHelper

class EcpmCallback internal constructor(private val fragment: RouteNavigationHome6Fragment) : AdHelper.AdEventListener {
    override fun onLoaded(data: EcpmBean, isCache: Boolean) {
        // Both outcomes clear the fragment's timer field before startCountDown is called, so the
        // countdown restarts whether the ad loads or fails.
        fragment.countDownTimer = null
        fragment.startCountDown()
    }

    override fun onError(errorMessage: String) {
        fragment.countDownTimer = null
        fragment.startCountDown()
    }

    override fun onEcpmReady(data: EcpmBean?) {
    }

    override fun onClick() {
    }

    override fun onDismissed() {
    }
}
