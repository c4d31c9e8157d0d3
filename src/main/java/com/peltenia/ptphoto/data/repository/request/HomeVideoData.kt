/*
 * Loads one page of home videos, picking the random or fixed endpoint by a flag and passing
 * pageNum and pageSize through unchanged.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.home.play.entity.HomeVideoEntity
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun getHomeVideoData(switchData: Boolean, pageNum: Int, pageSize: Int): ApiResponse<ArrayList<HomeVideoEntity.RespData>> {
    return coroutineScope {
        async {
            // True calls fetchRandomVideos and false calls fetchFixedVideos, with identical paging
            // arguments either way.
            if (switchData) {
                getApiService().fetchRandomVideos(pageNum, pageSize)
            } else {
                getApiService().fetchFixedVideos(pageNum, pageSize)
            }
        }.await()
    }
}
