/*
 * Sends one user behavior type to the API service as a suspend call and returns its response.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 添加 App 内用户行为
internal suspend fun addUserBehavior(type: String): ApiResponse<Any> =
    withContext(Dispatchers.IO) {
        // The inner switch runs the service call on Dispatchers.Default, not IO.
        withContext(Dispatchers.Default) {
            getApiService().reportUserBehavior(type)
        }
    }
