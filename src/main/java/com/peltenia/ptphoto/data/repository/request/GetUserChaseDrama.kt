/*
 * Fetches the user's chase-drama records from the API service, suspending until the ApiResponse
 * arrives.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.ShortVideoWatchRecordBean
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

//用户追剧记录
suspend fun getUserChaseDrama(): ApiResponse<ShortVideoWatchRecordBean> = coroutineScope {
    // The arguments 1 and 50 are fixed, so every call sends the same request.
    async { getApiService().fetchUserChaseDramas(1, 50) }.await()
}
