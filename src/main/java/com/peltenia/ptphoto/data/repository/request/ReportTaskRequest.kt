/*
 * Passes the task id and cash reward on to the service's reportTaskCash call.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService

internal suspend fun reportTaskRequest(taskId: Int,cashReward:Double) =
    getApiService().reportTaskCash(taskId,cashReward)
