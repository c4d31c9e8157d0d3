/*
 * Claims a doubled daily check-in reward for the given id with one API service call, returning the
 * server's response unchanged.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.CheckInResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 支付宝双倍签到
 */
internal suspend fun alipaySignDoubleV2(id: Int): ApiResponse<CheckInResp> {
    // The request runs on Dispatchers.Default rather than the caller's dispatcher.
    return withContext(Dispatchers.Default) { getApiService().receiveDailyCashDoubleV2(id) }
}
