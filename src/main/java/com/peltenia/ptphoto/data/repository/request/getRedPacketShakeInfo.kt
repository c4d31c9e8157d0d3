/*
 * Top-level suspend function that requests the shake activity info from the API service and
 * returns it wrapped in ApiResponse.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.ShakeRedInfoBean
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * description：获取摇一摇的活动信息
 */
suspend fun getRedPacketShakeInfo(): ApiResponse<ShakeRedInfoBean> {
    // If the call inside async fails, the scope is cancelled and the exception surfaces from
    // await.
    return coroutineScope { async { getApiService().fetchShakeRedInfo() }.await() }
}
