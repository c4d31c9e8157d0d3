/*
 * Runs the one-day hot short drama fetch for one page and group as an async child of the caller's
 * scope, then awaits its response.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.ShortVideoWatchRecordBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/** 获取一日热门短剧 */
suspend fun CoroutineScope.getOneDayHotShortDramaAsync(pageNum: Int, pageSize: Int, groupId: Int):ApiResponse<ShortVideoWatchRecordBean>{
    // The child is awaited at once, so the caller suspends until this single request finishes.
    return async {
        fetchOneDayHotShortDrama(pageNum, pageSize, groupId)
    }.await()
}
