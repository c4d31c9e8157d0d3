/*
 * Suspending extension on HttpRequestManger that loads the resident notice configuration from the
 * API service and returns it as ApiResponse of ResidentNoticeConfigBean.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.commonfunction.notification.bean.ResidentNoticeConfigBean
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * @description：获取常驻通知配置
 */
suspend fun HttpRequestManger.getResidentNoticeConfig(): ApiResponse<ResidentNoticeConfigBean> {
    // The caller suspends here, and any exception thrown by the fetch propagates out of
    // coroutineScope.
    return coroutineScope { async { getApiService().fetchResidentNoticeConfig() }.await() }
}
