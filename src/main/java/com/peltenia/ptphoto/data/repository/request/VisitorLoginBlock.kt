/*
 * Extends HttpRequestManger with a suspending visitor login that returns the API service's
 * UserLoginInfo response.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.UserLoginInfo
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun HttpRequestManger.visitorLogin(): ApiResponse<UserLoginInfo> = coroutineScope {
    // The call is awaited at once, so it runs sequentially and any failure is rethrown here.
    val loginData = async { getApiService().visitorLogin() }
    loginData.await()
}
