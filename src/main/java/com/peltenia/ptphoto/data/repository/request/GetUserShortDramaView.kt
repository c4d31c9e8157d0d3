/*
 * Fetches the user's short-drama viewing records, suspending until the ApiResponse arrives.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.ShortVideoWatchRecordBean
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

//用户观看记录
suspend fun getUserShortDramaView(): ApiResponse<ShortVideoWatchRecordBean> = coroutineScope {
    // The fixed arguments 1 and 30 go out on every call, unlike the 1 and 50 of the chase-drama
    // request.
    async { getApiService().fetchUserShortDramaViews(1, 30) }.await()
}
