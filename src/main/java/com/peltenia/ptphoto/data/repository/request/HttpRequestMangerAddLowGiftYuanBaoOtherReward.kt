/*
 * Calls the API service's addLowGiftYuanBaoOtherReward, which takes no arguments, and returns its
 * lottery result response.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.LotteryResultBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HttpRequestManger.addLowGiftYuanBaoOtherReward(): ApiResponse<LotteryResultBean> {
    // The call runs on Dispatchers.IO so that the caller's thread is not blocked.
    return withContext(Dispatchers.IO) {
        getApiService().addLowGiftYuanBaoOtherReward()
    }
}
