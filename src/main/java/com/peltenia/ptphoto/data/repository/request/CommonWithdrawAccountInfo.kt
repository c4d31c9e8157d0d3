/*
 * Fetches the common withdraw account info by running fetchCommonWithdrawAccountInfo inside a
 * fresh coroutine scope and returning its response.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.CommonWithdrawlUserDataBean
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun getCommonWithdrawAccountInfo(): ApiResponse<CommonWithdrawlUserDataBean> {
    return coroutineScope {
        // Awaited immediately, so this adds no parallelism, and a failure inside it propagates out
        // of coroutineScope.
        async {
            fetchCommonWithdrawAccountInfo()
        }.await()
    }
}
