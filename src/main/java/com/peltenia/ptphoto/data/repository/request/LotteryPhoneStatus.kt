/*
 * Suspends until the API service returns the lottery phone status.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.LotteryPhoneStatusBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.getLotteryPhoneStatus(): ApiResponse<LotteryPhoneStatusBean> {
    // Awaiting right after async adds no parallel work; the request just runs in a child of the
    // receiver scope.
    return async { getApiService().fetchLotteryPhoneStatus() }.await()
}
