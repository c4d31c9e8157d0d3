/*
 * Requests the ordinary notice config directly from the API service's fetchOrdinaryNoticeConfig,
 * returning its NoticeConfigBean response.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.commonfunction.notification.bean.NoticeConfigBean
import com.peltenia.ptphoto.data.model.bean.ApiResponse

suspend fun noticeAnswerConfigGet(): ApiResponse<NoticeConfigBean> =
    getApiService().fetchOrdinaryNoticeConfig()
