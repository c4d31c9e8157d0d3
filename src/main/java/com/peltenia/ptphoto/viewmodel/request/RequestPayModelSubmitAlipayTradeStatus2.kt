/*
 * Success handler for the trade-status report. It ignores the response and only shows a fixed
 * toast.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.ToastUtils
import com.peltenia.ptphoto.StringDecoder

internal object RequestPayModelSubmitAlipayTradeStatus2 : (Any) -> Unit {
    override fun invoke(result: Any) {
        ToastUtils.showShort(StringDecoder.decode("", ""))
    }
}
