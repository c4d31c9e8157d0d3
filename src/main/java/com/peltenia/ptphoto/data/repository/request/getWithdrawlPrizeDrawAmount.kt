/*
 * Calls fetchRandomExtractPrizeAmount and returns its WithdrawlRandowResultBean response, as a
 * top-level function rather than an extension.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.WithdrawlRandowResultBean
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * 提现抽奖
 */
suspend fun getWithdrawlPrizeDrawAmount(): ApiResponse<WithdrawlRandowResultBean> = coroutineScope {
    // The async block is awaited immediately, so nothing runs concurrently and exceptions reach
    // the caller.
    async { getApiService().fetchRandomExtractPrizeAmount() }.await()
}
