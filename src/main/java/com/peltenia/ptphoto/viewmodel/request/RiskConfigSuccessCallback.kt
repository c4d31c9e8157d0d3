/*
 * A success handler for the risk configuration request that logs the received RiskConfigBean and
 * then hands it to an optional RiskConfigListener.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.commonfunction.antifraud.bean.RiskConfigBean

class RiskConfigSuccessCallback(private val listener: RequestConfigViewModel.RiskConfigListener?) :
    (RiskConfigBean) -> Unit {
    override fun invoke(it: RiskConfigBean) {
        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it)
        // Logging comes first, so the bean is logged even when the listener is null.
        listener?.onSuccess(it)
    }
}
