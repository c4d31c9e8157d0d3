/*
 * Handles a failed user-data update by showing the exception message to the user, then logging it
 * at info level after a decoded prefix.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import common.ui.message.MessageNotifier
import me.hgj.jetpackmvvm.network.AppException

internal object RequestConfigViewModelUpdateUserData3 : (AppException) -> Unit {
    override fun invoke(it: AppException) {

        val e = it
        MessageNotifier.show(e.message)

        val tag = StringDecoder.decode("", "")
        val info = StringDecoder.decode("", "")
        // A null message is appended as the literal text null.
        LogUtils.i(tag, info + e.message)
    }
}
