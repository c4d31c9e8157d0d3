/*
 * Failure callback for the notice config request. It logs the exception message, then forwards it
 * to the listener when one was supplied.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import me.hgj.jetpackmvvm.network.AppException

//获取消息提醒的配置
internal class NoticeConfigFailure(private val noticeConfigListener: RequestConfigViewModel.NoticeConfigListener?) :
    (AppException) -> Unit {
    override fun invoke(error: AppException) {
        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + error.message)
        // With a null listener, the failure is only logged.
        noticeConfigListener?.onFailed(error.message)
    }
}
