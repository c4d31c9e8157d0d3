/*
 * Sends a task id and cash reward through the HTTP request manager and returns the wrapped
 * response unchanged; call it from a coroutine.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.repository.request.reportTask
import com.peltenia.ptphoto.data.repository.request.getHttpRequestManger
import com.peltenia.ptphoto.home.play.entity.UserCashInfo
import me.hgj.jetpackmvvm.network.BaseResponse

suspend fun reportTask(taskId:Int,cashReward:Double): BaseResponse<UserCashInfo> {
    return getHttpRequestManger().reportTask(taskId,cashReward)
}
