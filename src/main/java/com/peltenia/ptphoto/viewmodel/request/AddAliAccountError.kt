/*
 * Error handler for adding an Ali account: it shows the exception message as a short toast, then
 * logs it.
 */
package com.peltenia.ptphoto.viewmodel.request

import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import me.hgj.jetpackmvvm.network.AppException

internal object AddAliAccountError : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // TextUtils.isEmpty treats null and "" alike, so an exception with no message falls back
        // to the decoded text.
        ToastUtils.showShort(if (!TextUtils.isEmpty(it.message)) it.message else StringDecoder.decode("", ""))
        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
    }
}
