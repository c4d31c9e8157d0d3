/*
 * Loads one page of coin withdrawal records from the API service in a child coroutine and awaits
 * it right away.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.ExtractBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.getExtractRecord(
    pageNum: Int,
    pageSize: Int
): ApiResponse<ExtractBean> {
    // The pageSize argument is forwarded as the service's type parameter, next to pageNum.
    return async { getApiService().getCoinWithdrawRecord(pageNum = pageNum, type = pageSize) }.await()
}
