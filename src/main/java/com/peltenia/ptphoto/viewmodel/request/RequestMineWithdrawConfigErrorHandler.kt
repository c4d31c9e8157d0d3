/*
 * Handles a failed withdraw-config request by logging the exception message at info level; the
 * error goes no further.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder

import me.hgj.jetpackmvvm.network.AppException

object RequestMineWithdrawConfigErrorHandler : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        LogUtils.i(StringDecoder.decode("", ""),StringDecoder.decode("", "")+error.message)
    }

}
