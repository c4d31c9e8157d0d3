/*
 * Asks the API service for the lottery phone attribution and suspends until the ApiResponse of
 * LotteryPhoneAddressBean arrives.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.LotteryPhoneAddressBean
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * 获取抽奖归属地
 * @return ApiResponse<LotteryPhoneAddressBean>
 */
suspend fun updateLotteryAddress(): ApiResponse<LotteryPhoneAddressBean> {
    // coroutineScope waits for its async child, and an exception from the request cancels the
    // scope and is rethrown to the caller.
    return coroutineScope {
        val answerConfig = async {
            getApiService().fetchLotteryPhoneAddress()
        }
        answerConfig.await()
    }
}
