/*
 * Reports a user app-info string on the IO dispatcher and returns the server response.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HttpRequestManger.submitUserAppInfo(appInfo: String): ApiResponse<Any> =
    withContext(Dispatchers.IO) { submitUserAppInfoRequest(appInfo) }
