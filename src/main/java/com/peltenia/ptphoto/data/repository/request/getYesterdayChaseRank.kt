/*
 * Passes pageNum, pageSize and groupId unchanged to fetchYesterdayChaseRank, awaiting it
 * immediately in the caller's context; failures rethrow from coroutineScope.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun getYesterdayChaseRank(pageNum: Int, pageSize: Int,groupId:Int) = coroutineScope{
    async { getApiService().fetchYesterdayChaseRank(pageNum, pageSize,groupId) }.await()
}
