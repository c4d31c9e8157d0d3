/*
 * Searches short dramas through an async child of the caller's scope and awaits it at once, so the
 * caller suspends until the page of results returns.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.SearchShortVideoResultBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.shortDramaSearch(
    pageNum: Int,
    pageSize: Int,
    keyWord: String
): ApiResponse<SearchShortVideoResultBean> {
    return async {
        searchShortDramaRequest(
            pageNum = pageNum,
            pageSize = pageSize,
            keyWord = keyWord
        )
    }.await()
}
