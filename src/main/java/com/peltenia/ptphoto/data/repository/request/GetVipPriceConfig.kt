/*
 * Fetches the VIP pay price configuration from the API service and returns its ApiResponse.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.VipPriceConfigItemBean
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun HttpRequestManger.getVipPriceConfig(): ApiResponse<VipPriceConfigItemBean> = coroutineScope {
    // The deferred is awaited right away, so the fetch runs as one sequential call on the caller's
    // dispatcher.
    val answerConfig = async { getApiService().fetchPayVipConfig() }
    answerConfig.await()
}
