/*
 * Forwards ad events from AdHelper to RouteNavigationHome10Fragment. A loaded ad and a load error
 * both set the fragment's countDownTimer to null and start its count-down again. The other
 * callbacks do nothing.
 */
package com.peltenia.ptphoto.ui.fragment

import com.peltenia.ptphoto.data.model.bean.EcpmBean
import com.peltenia.ptphoto.utils.AdHelper

class AdListenerAdapter internal constructor(
    private val fragment: RouteNavigationHome10Fragment
) : AdHelper.AdEventListener {
    override fun onEcpmReady(ecpm: EcpmBean) = Unit

    override fun onLoaded(ecpm: EcpmBean, cached: Boolean) {
        fragment.countDownTimer = null
        fragment.startCountDown()
    }

    override fun onClick() = Unit

    override fun onError(message: String) {
        fragment.countDownTimer = null
        fragment.startCountDown()
    }

    override fun onDismissed() = Unit
}
