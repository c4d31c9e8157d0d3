/*
 * Adds to HttpRequestManger a suspend call that asks the API service to update the user and
 * returns its untyped ApiResponse.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun HttpRequestManger.updateUserData(): ApiResponse<Any> {
    return coroutineScope {
        val taskConfig = async {
            getApiService().updateUser()
        }
        // The awaited response becomes the value of coroutineScope and so the function's result.
        taskConfig.await()
    }
}
