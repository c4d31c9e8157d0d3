/*
 * Suspends until the API service returns the fetchYuanBaoConfig response; coroutineScope rethrows
 * any failure of the async call to the caller.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.IngotsWithdrawBean
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun getIngotsWithdrawConfig(): ApiResponse<IngotsWithdrawBean> = coroutineScope {
    async { getApiService().fetchYuanBaoConfig() }.await()
}
