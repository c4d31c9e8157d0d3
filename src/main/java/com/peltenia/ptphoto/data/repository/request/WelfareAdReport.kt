/*
 * Sends a task id to the API service's ad report call and returns its untyped response.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun welfareAdReport(taskId: Int): ApiResponse<Any> = coroutineScope {
    // The request runs on the Default dispatcher, not the caller's dispatcher.
    withContext(Dispatchers.Default) {
        getApiService().reportExtractConfigAd(taskId)
    }
}
