package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.repository.request.getResidentNoticeConfig
import com.peltenia.ptphoto.commonfunction.notification.bean.ResidentNoticeConfigBean
import com.peltenia.ptphoto.data.repository.request.getHttpRequestManger
import me.hgj.jetpackmvvm.network.BaseResponse

//获取常驻消息提醒的配置
internal suspend fun requestResidentNoticeConfig(): BaseResponse<ResidentNoticeConfigBean> = getHttpRequestManger().getResidentNoticeConfig()
