/*
 * Requests the other LowGiftYuanBao config, which takes no parameters, on the Default dispatcher.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.LowGiftYuanBaoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HttpRequestManger.getLowGiftYuanBaoOtherConfig(): ApiResponse<LowGiftYuanBaoBean> {
    // withContext suspends the caller, runs the request on Default, and then resumes on the
    // caller's dispatcher with the result.
    return withContext(Dispatchers.Default) {
        getApiService().fetchLowGiftYuanBaoOtherConfig()
    }
}
