/*
 * Requests the notice config directly from the API service's fetchNoticeConfig, with no dispatcher
 * switch or wrapping.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.commonfunction.notification.bean.NoticeConfigResp
import com.peltenia.ptphoto.data.model.bean.ApiResponse

suspend fun noticeConfigGet(): ApiResponse<NoticeConfigResp> = getApiService().fetchNoticeConfig()
