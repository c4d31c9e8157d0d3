/*
 * Fetches an Alipay signature bean from the API service, as an extension whose receiver the body
 * does not use.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.AliSignBean
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

//支付宝签名
internal suspend fun HttpRequestManger.aliSignature(): ApiResponse<AliSignBean> = coroutineScope {
    // Awaited immediately, so the fetch runs sequentially in the caller's scope.
    return@coroutineScope async {
        getApiService().fetchAliSignature()
    }.await()
}
