package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.commonfunction.desktopWidget.bean.DeskWidgetConfigBean
import com.peltenia.ptphoto.data.repository.request.getHttpRequestManger
import me.hgj.jetpackmvvm.network.BaseResponse

//获取桌面小组件的配置结果
internal suspend fun requestDeskWidgetConfig(): BaseResponse<DeskWidgetConfigBean> = getHttpRequestManger().getDeskWidgetConfig()
