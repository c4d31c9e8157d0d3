/*
 * Forwards the seven answer fields to the API service's reportAnswerResult call and returns its
 * wrapped cash info response unchanged.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.home.play.entity.UserCashInfo

suspend fun reportUserAnswerDataRequest(answerResults: Int, answerTime: Long, isGuideGesture: Int, isRedPacket: Int, answerId: Long, sceneType: Int, doubleReward: Int): ApiResponse<UserCashInfo> {
    // Named arguments bind each value to its own parameter, so the two Long and five Int values
    // cannot be swapped by order.
    return getApiService().reportAnswerResult(answerResults = answerResults, answerTime = answerTime, isGuideGesture = isGuideGesture, isRedPacket = isRedPacket, answerId = answerId, sceneType = sceneType, doubleReward = doubleReward)
}
