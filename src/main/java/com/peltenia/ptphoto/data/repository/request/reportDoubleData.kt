/*
 * Passes the four Int arguments straight through to reportAnswerStage1 on the API service, in the
 * same order, and returns its response.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.home.play.entity.UserCashInfo

suspend fun reportDoubleData(
    answerLogId: Int,
    isRevive: Int,
    isDouble: Int,
    watchAd: Int
): ApiResponse<UserCashInfo> {
    return getApiService().reportAnswerStage1(answerLogId, isRevive, isDouble, watchAd)
}
