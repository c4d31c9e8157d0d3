/*
 * Sends an Alipay account id to the server and returns its untyped response.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * 添加支付宝账号
 */
suspend fun HttpRequestManger.addAliAccount(aliUserId: String): ApiResponse<Any> = coroutineScope {
    // The call is awaited at once, so it runs sequentially, and errors propagate through
    // coroutineScope.
    async {
        getApiService().addAliAccount(aliUserId)
    }.await()
}
