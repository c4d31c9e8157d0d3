package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.repository.request.noticeConfigGet
import com.peltenia.ptphoto.commonfunction.notification.bean.NoticeConfigResp
import com.peltenia.ptphoto.data.repository.request.getHttpRequestManger
import me.hgj.jetpackmvvm.network.BaseResponse

//获取消息提醒的配置
internal suspend fun requestNoticeConfig(): BaseResponse<NoticeConfigResp> = noticeConfigGet()
