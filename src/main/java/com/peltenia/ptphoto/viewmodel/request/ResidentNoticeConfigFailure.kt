/*
 * Failure callback for the resident notice config request. It passes the exception message to the
 * required listener first, then logs it.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import me.hgj.jetpackmvvm.network.AppException

//获取常驻消息提醒的配置
internal class ResidentNoticeConfigFailure(private val noticeConfigListener: RequestConfigViewModel.ResidentNoticeListener) :
    (AppException) -> Unit {
    override fun invoke(error: AppException) {
        noticeConfigListener.onFailed(error.message)
        // This follows the listener call, so a listener that throws prevents this log.
        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + error.message)
    }

}
