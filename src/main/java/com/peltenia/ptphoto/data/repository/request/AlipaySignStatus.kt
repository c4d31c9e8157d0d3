/*
 * Requests the signing status through the API service and hands back its response wrapper
 * unchanged.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.AlipaySignStatusBean
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun HttpRequestManger.getAlipaySignStatus(): ApiResponse<AlipaySignStatusBean> = coroutineScope {
    // Awaiting the async result at once makes the call sequential, and a thrown failure propagates
    // out of coroutineScope to the caller.
    val answerConfig = async { getApiService().fetchAlipaySignStatus() }
    answerConfig.await()
}
