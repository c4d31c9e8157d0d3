/*
 * Reports one answer result through an async child of the caller's scope and awaits it at once, so
 * the caller suspends until the wrapped cash info response arrives.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.home.play.entity.UserCashInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.reportUserAnswerData(
    answerResults: Int,
    answerTime: Long,
    isGuideGesture: Int,
    isRedPacket: Int,
    answerId: Long,
    sceneType: Int,
    doubleReward: Int
) : ApiResponse<UserCashInfo> {
    // Arguments pass through by position, so their order must match the request function's
    // parameters.
    return async {
        reportUserAnswerDataRequest(answerResults, answerTime, isGuideGesture, isRedPacket, answerId, sceneType, doubleReward)
    }.await()
}
