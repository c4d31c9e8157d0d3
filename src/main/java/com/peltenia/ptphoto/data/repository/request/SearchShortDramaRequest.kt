/*
 * Fetches one page of short drama search results for a keyword from the API service, passing the
 * page number, page size and keyword through by name.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.SearchShortVideoResultBean

suspend fun searchShortDramaRequest(
    pageNum: Int,
    pageSize: Int,
    keyWord: String
): ApiResponse<SearchShortVideoResultBean> {
    return getApiService().searchShortDramas(
        pageNum = pageNum,
        pageSize = pageSize,
        keyWord = keyWord
    )
}
