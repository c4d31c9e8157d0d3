/*
 * Handles a successful desk widget config request by logging the result, then passing it unchanged
 * to the listener given at construction.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.commonfunction.desktopWidget.bean.DeskWidgetConfigBean

//获取桌面小组件的配置结果
internal class DeskWidgetConfigSuccess(private val deskWidgetConfigListener: RequestConfigViewModel.DeskWidgetConfigListener) :
    (DeskWidgetConfigBean) -> Unit {
    override fun invoke(result: DeskWidgetConfigBean) {
        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + result)
        // Logging comes first, so the result is recorded even if the listener throws.
        deskWidgetConfigListener.onSuccess(result)
    }
}
