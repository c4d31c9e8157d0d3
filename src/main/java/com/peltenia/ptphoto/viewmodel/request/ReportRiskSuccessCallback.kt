/*
 * A singleton success handler for the risk report that only logs the returned value at info level.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder

object ReportRiskSuccessCallback : (Any) -> Unit {
    override fun invoke(it: Any) {
        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it)
    }
}
