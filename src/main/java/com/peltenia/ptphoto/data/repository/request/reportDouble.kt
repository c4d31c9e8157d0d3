/*
 * Runs reportDoubleData in a child coroutine and awaits it straight away, returning the same
 * ApiResponse carrying UserCashInfo.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.home.play.entity.UserCashInfo
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun reportDouble(
    answerLogId: Int,
    isRevive: Int,
    isDouble: Int,
    watchAd: Int
): ApiResponse<UserCashInfo> =
    coroutineScope {
        // A failure in the child is rethrown to the caller through await.
        async {
            reportDoubleData(answerLogId, isRevive, isDouble, watchAd)
        }.await()
    }
