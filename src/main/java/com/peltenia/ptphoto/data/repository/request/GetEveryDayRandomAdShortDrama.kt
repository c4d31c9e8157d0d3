/*
 * Fetches the short drama list through fetchEveryDayRandomAdShortDramas in a child coroutine of
 * the caller's scope and returns its response once await completes.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.ShortVideoListBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.getEveryDayRandomAdShortDrama(): ApiResponse<ShortVideoListBean> {
    val answerConfig =
        async { getApiService().fetchEveryDayRandomAdShortDramas() }
    return answerConfig.await()
}
