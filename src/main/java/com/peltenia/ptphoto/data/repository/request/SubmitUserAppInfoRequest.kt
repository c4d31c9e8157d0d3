/*
 * Passes the app-info string unchanged to the API service's report call.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse

suspend fun submitUserAppInfoRequest(
    appInfo: String
): ApiResponse<Any> =
    getApiService().reportUserAppInfo(
        appInfo
    )
