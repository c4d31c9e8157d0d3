/*
 * Calls fetchExtractCheckConfig as a HttpRequestManger extension and returns its
 * WithdrawlConditionBean response.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.WithdrawlConditionBean
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun HttpRequestManger.getWithdrawlCondition(): ApiResponse<WithdrawlConditionBean> = coroutineScope {
    // Awaiting the async at once makes this a sequential call, and any failure is rethrown to the
    // caller through coroutineScope.
    async { getApiService().fetchExtractCheckConfig() }.await()
}
