/*
 * Requests the daily task data through fetchDailyTaskInfo in a child coroutine of the caller's
 * scope and returns its response.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.EverydayWithdrawDirtyData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.getDailyTaskInfo(): ApiResponse<EverydayWithdrawDirtyData> {
    val taskConfig: Deferred<ApiResponse<EverydayWithdrawDirtyData>> =
        async { fetchDailyTaskInfo() }
    // Await rethrows any exception thrown inside the async block.
    return taskConfig.await()
}
