/*
 * Sends a lottery reward report through the API service and suspends until the response, typed
 * with LotteryResponseEntity, arrives.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.home.play.entity.LotteryResponseEntity
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun reportLottery(id: Int, cashReward: Double, payType: Int): ApiResponse<LotteryResponseEntity> =
    coroutineScope {
        // The async result is awaited at once, so the call runs sequentially and any failure
        // propagates to the caller.
        async {
            getApiService().reportLotteryReward(id, cashReward, payType)
        }.await()
    }
