/*
 * Handles a failed desk widget config request by passing the exception's errorMsg to the listener,
 * then logging its message.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import me.hgj.jetpackmvvm.network.AppException

//获取桌面小组件的配置结果
internal class DeskWidgetConfigFailure(private val deskWidgetConfigListener: RequestConfigViewModel.DeskWidgetConfigListener) :
    (AppException) -> Unit {
    override fun invoke(error: AppException) {
        deskWidgetConfigListener.onFailed(error.errorMsg)
        // This runs after the listener call, so a listener that throws skips this log.
        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + error.message)
    }
}
