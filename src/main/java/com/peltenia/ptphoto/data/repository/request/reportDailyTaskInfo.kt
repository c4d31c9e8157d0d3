/*
 * Runs reportDailyTaskConfig in a child coroutine that is awaited at once, so the request still
 * runs one step after another.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.EverydayWithdrawStatus
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun reportDailyTaskInfo(taskId: Int): ApiResponse<EverydayWithdrawStatus> =
    coroutineScope {
        // await rethrows any failure of the request to the caller.
        async {
            reportDailyTaskConfig(taskId)
        }.await()
    }
