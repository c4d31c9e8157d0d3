/*
 * Success callback for the notice config request. It logs the response, then passes it to the
 * optional listener.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.commonfunction.notification.bean.NoticeConfigResp

//获取消息提醒的配置
internal class NoticeConfigSuccess(private val noticeConfigListener: RequestConfigViewModel.NoticeConfigListener?) :
    (NoticeConfigResp) -> Unit {
    override fun invoke(result: NoticeConfigResp) {
        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + result)
        // This is skipped when no listener was given, which leaves only the log.
        noticeConfigListener?.onSuccess(result)
    }
}
