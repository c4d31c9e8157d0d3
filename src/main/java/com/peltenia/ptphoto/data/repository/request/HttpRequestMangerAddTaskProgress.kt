/*
 * Calls the API service's addWatchVideoExtractTaskProgress, which takes no arguments, and returns
 * the task progress response.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.AddTaskProgressBean
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun addTaskProgress(): ApiResponse<AddTaskProgressBean> {
    // The call runs on the caller's dispatcher, and a failure is rethrown here.
    val data = coroutineScope { async { getApiService().addWatchVideoExtractTaskProgress() }.await() }
    return data
}
