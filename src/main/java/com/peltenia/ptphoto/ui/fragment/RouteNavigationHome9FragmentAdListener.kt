/*
 * Restarts the fragment's countdown once an ad request settles. Both onLoaded and onError drop the
 * fragment's countDownTimer reference and then call startCountDown, so a failed ad is handled the
 * same way as a loaded one. The other callbacks do nothing.
 */
package com.peltenia.ptphoto.ui.fragment

import com.peltenia.ptphoto.data.model.bean.EcpmBean
import com.peltenia.ptphoto.utils.AdHelper

class RouteNavigationHome9FragmentAdListener(
    private val fragment: RouteNavigationHome9Fragment
) : AdHelper.AdEventListener {
    override fun onEcpmReady(data: EcpmBean) {
    }

    override fun onLoaded(data: EcpmBean, isCache: Boolean) {
        fragment.countDownTimer = null
        fragment.startCountDown()
    }

    override fun onError(msg: String) {
        fragment.countDownTimer = null
        fragment.startCountDown()
    }

    override fun onClick() {
    }

    override fun onDismissed() {
    }
}
