/*
 * Handles a successful user-data update by writing a fixed, decoded info log entry.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder

internal object RequestConfigViewModelUpdateUserData2 : (Any?) -> Unit {
    /**
     * The response argument is unused, so the log text never varies.
     */
    override fun invoke(it: Any?) {

        val tag = StringDecoder.decode("", "")
        val info = StringDecoder.decode("", "")
        LogUtils.i(tag, info)
    }
}
