/*
 * Restarts RouteNavigationHome8Fragment's countdown after an ad event. After a load or an error it
 * clears the fragment's timer and then starts a new countdown. The click, dismiss and eCPM events
 * do nothing.
 */
package com.peltenia.ptphoto.ui.fragment

import com.peltenia.ptphoto.data.model.bean.EcpmBean
import com.peltenia.ptphoto.utils.AdHelper

internal class EcpmAdListener(
    private val fragment: RouteNavigationHome8Fragment
) : AdHelper.AdEventListener {
    override fun onLoaded(bean: EcpmBean, cached: Boolean) {
        fragment.countDownTimer = null
        fragment.startCountdownTimer()
    }

    override fun onEcpmReady(bean: EcpmBean) {}

    override fun onError(message: String) {
        fragment.countDownTimer = null
        fragment.startCountdownTimer()
    }

    override fun onClick() {}

    override fun onDismissed() {}
}
