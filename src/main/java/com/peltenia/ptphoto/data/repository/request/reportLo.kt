/*
 * Sends id, cashReward and payType to reportLotteryReward on the API service and returns its
 * LotteryResponseEntity response directly.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.home.play.entity.LotteryResponseEntity

suspend fun reportLo(
    id: Int,
    cashReward: Double,
    payType: Int
): ApiResponse<LotteryResponseEntity> {
    return getApiService().reportLotteryReward(id, cashReward, payType)
}
