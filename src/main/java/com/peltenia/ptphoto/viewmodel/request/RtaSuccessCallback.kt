/*
 * A success handler for the RTA info request that logs the received RtaBean and then passes it to
 * an optional RtaInfoListener.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.RtaBean

class RtaSuccessCallback(private val listener: RequestConfigViewModel.RtaInfoListener?) : (RtaBean) -> Unit {
    override fun invoke(rtaBean: RtaBean) {
        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + rtaBean)
        // This step is skipped when the listener is null, but the earlier log still runs.
        listener?.onSuccess(rtaBean)
    }
}
