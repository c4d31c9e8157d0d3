/*
 * Fetches the common user info from the API service and returns its ApiResponse unchanged.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.CommonUserInfo
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun HttpRequestManger.getUserAccountInfo(): ApiResponse<CommonUserInfo> = coroutineScope {
    // The child coroutine runs on the caller's dispatcher, and a failure from the fetch propagates
    // out of coroutineScope to the caller.
    async { getApiService().fetchCommonUserInfo() }.await()
}
