/*
 * Top-level suspend function that fetches the shake red-cash reward through fetchShakeRedReward,
 * returning the same bean type as getRedPacketShakeCashReward.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.ShakeRedCashRewardBean
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * description：摇一摇领取红包时，获得的金额
 */
suspend fun getRedPacketShakeReward(): ApiResponse<ShakeRedCashRewardBean> {
    // coroutineScope returns only after the async child completes.
    return coroutineScope { async { getApiService().fetchShakeRedReward() }.await() }
}
