/*
 * Requests one page of one-day hot short dramas for a group directly from the API service,
 * returning its response unchanged.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.ShortVideoWatchRecordBean

/** 获取一日热门短剧 */
suspend fun fetchOneDayHotShortDrama(pageNum: Int, pageSize: Int, groupId: Int):ApiResponse<ShortVideoWatchRecordBean>{
    return getApiService().fetchOneDayHotShortDramas(pageNum, pageSize, groupId)
}
