/*
 * Fetches the low-gift yuan bao other-config response through the request manager and returns its
 * ApiResponse unchanged.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.LowGiftYuanBaoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun lowGiftYuanBaoOtherConfigFetch(): ApiResponse<LowGiftYuanBaoBean> {
    // Runs the request on the Default dispatcher, so callers on the main thread are not blocked by
    // it.
    return withContext(Dispatchers.Default) {
        getHttpRequestManger().getLowGiftYuanBaoOtherConfig()
    }
}
