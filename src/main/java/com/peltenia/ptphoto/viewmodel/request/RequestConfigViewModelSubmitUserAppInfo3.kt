/*
 * Logs an info-level entry when submitting the user's app info fails, with the exception message
 * after a decoded prefix.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import me.hgj.jetpackmvvm.network.AppException

/**
 * 提交用户 app 信息失败时记录错误日志
 *
 * */
internal object RequestConfigViewModelSubmitUserAppInfo3 : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        val tag = StringDecoder.decode("", "")
        // A null message is appended as the literal text null.
        LogUtils.i(tag, StringDecoder.decode("", "") + error.message)
    }
}
