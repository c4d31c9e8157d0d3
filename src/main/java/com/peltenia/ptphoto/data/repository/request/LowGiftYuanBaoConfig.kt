/*
 * Requests the LowGiftYuanBao config for a given type on the Default dispatcher and hands the
 * response back in the caller's context.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.LowGiftYuanBaoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HttpRequestManger.getLowGiftYuanBaoConfig(type: Int): ApiResponse<LowGiftYuanBaoBean> {
    // 对标多线程的版本 withContext 相当于是线程切走切回的概念
    return withContext(Dispatchers.Default) {
        // The type is passed unchanged to the API call, with no range check here.
        getApiService().fetchLowGiftYuanBaoConfig(type)
    }
}
