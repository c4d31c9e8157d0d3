/*
 * Claims daily cash for a check-in id and attach amount, passing both unchanged to the API
 * service.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.CheckInResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 签到
 * */
internal suspend fun alipaySign(id: Int, attachAmount: Int): ApiResponse<CheckInResp> =
    withContext(Dispatchers.IO) {
        // The inner switch runs the request on Dispatchers.Default rather than IO.
        withContext(Dispatchers.Default) {
            getApiService().receiveDailyCash(id, attachAmount)
        }
    }
