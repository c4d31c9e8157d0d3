/*
 * Reports a finished task and its cash reward in a child coroutine, then waits for the
 * UserCashInfo response.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.home.play.entity.UserCashInfo
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun HttpRequestManger.reportTask(taskId: Int,cashReward:Double): ApiResponse<UserCashInfo> = coroutineScope {
    async {
        reportTaskRequest(taskId,cashReward)
    }.await()
}
