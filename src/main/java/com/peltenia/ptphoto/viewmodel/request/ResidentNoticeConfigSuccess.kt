/*
 * Success callback for the resident notice config request. It logs the response, then hands it
 * unchanged to the listener.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.commonfunction.notification.bean.ResidentNoticeConfigBean

//获取常驻消息提醒的配置
internal class ResidentNoticeConfigSuccess(private val noticeConfigListener: RequestConfigViewModel.ResidentNoticeListener) :
    (ResidentNoticeConfigBean) -> Unit {
    override fun invoke(result: ResidentNoticeConfigBean) {
        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + result)
        // The listener here is non-null, so unlike the notice config callback, this call is
        // unconditional.
        noticeConfigListener.onSuccess(result)
    }
}
