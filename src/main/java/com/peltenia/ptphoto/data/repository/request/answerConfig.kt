/*
 * Fetches one page of the short drama list from the API service and returns its response.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.ShortVideoListBean
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun getShortDramaViewList(pageNum: Int, pageSize: Int): ApiResponse<ShortVideoListBean> = coroutineScope {
    val answerConfig = async {
        getApiService().fetchShortDramaList(pageNum, pageSize)
    }
    // Awaiting here hands any failure of the fetch back to the caller.
    answerConfig.await()
}
