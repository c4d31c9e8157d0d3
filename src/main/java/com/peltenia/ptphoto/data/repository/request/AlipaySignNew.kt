/*
 * Submits a daily check-in with an attached amount and a double-reward value through the API
 * service, returning the server's response as is.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.CheckInResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 支付宝签到
 */
internal suspend fun alipaySignNew(
    id: Int,
    attachAmount: Int,
    doubleReward: Int
): ApiResponse<CheckInResp> {
    return withContext(Dispatchers.Default) {
        // All three arguments are forwarded in the same order, with no checks on their values.
        getApiService().receiveDailyCashNew(
            id,
            attachAmount,
            doubleReward
        )
    }
}
