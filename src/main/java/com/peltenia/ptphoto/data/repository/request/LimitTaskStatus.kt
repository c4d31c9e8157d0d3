/*
 * Suspends until the API service returns the time-limited task status.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.LimitedTimeTaskBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.getLimitTaskStatus(): ApiResponse<LimitedTimeTaskBean> {
        // The request runs as an async child of the receiver scope, and any failure is rethrown
        // here at await.
        return async { getApiService().fetchTimeLimitedTaskStatus() }.await()
}
