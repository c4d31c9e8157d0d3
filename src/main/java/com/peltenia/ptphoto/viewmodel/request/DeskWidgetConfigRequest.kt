package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.repository.request.getDeskWidgetConfig
import kotlinx.coroutines.coroutineScope
import com.peltenia.ptphoto.commonfunction.desktopWidget.bean.DeskWidgetConfigBean
import me.hgj.jetpackmvvm.network.BaseResponse

//获取桌面小组件的配置结果
internal suspend fun requestDeskWidgetConfig(): BaseResponse<DeskWidgetConfigBean> = coroutineScope { getDeskWidgetConfig() }
