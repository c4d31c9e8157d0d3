/*
 * Asks the API service to add random extract task progress and returns the response bean.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.AddWithdrawlTaskProgressBean
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun addWithdrawlTaskProgress(): ApiResponse<AddWithdrawlTaskProgressBean> = coroutineScope {
    // Awaiting at once runs the call sequentially, and coroutineScope rethrows any failure to the
    // caller.
    return@coroutineScope async {
        getApiService().addRandomExtractTaskProgress()
    }.await()
}
