/*
 * Calls fetchRandomExtractRewards with the caller's type and payType, passed unchanged, and
 * returns its WithdrawlRandowResultBean response.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.WithdrawlRandowResultBean
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun getWithdrawlRandowReward(type : Int,payType : Int): ApiResponse<WithdrawlRandowResultBean> = coroutineScope {
    // Awaiting the async at once gives a plain sequential call, and errors or cancellation
    // propagate to the caller.
    async { getApiService().fetchRandomExtractRewards(type,payType) }.await()
}
