/*
 * Fetches the lottery flop config on the Default dispatcher and returns the response; unlike the
 * other requests, it needs no CoroutineScope receiver.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.FlopBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun getFlopConfig(): ApiResponse<FlopBean> {
    return withContext(Dispatchers.Default) {
        getApiService().fetchLotteryFlop()
    }
}
