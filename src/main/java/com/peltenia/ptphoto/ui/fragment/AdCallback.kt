/*
 * Restarts the home fragment's countdown whenever an ad load ends, whether it succeeded or failed,
 * by clearing its timer field and calling startCountDown. Clicks, dismissals and eCPM reports are
 * ignored.
 */
package com.peltenia.ptphoto.ui.fragment

import com.peltenia.ptphoto.data.model.bean.EcpmBean
import com.peltenia.ptphoto.utils.AdHelper

/**
 * 广告事件监听器
 */
class AdCallback(private val fragment: RouteNavigationHome2Fragment) : AdHelper.AdEventListener {

    override fun onLoaded(ecpm: EcpmBean?, isSplash: Boolean) {
        // 重置倒计时并重新开始
        fragment.countDownTimer = null
        fragment.startCountDown()
    }

    override fun onError(msg: String?) {
        // 重置倒计时并重新开始
        fragment.countDownTimer = null
        fragment.startCountDown()
    }

    override fun onClick() {

    }

    override fun onDismissed() {

    }
    override fun onEcpmReady(ecpmBean: EcpmBean?) {

    }
}
