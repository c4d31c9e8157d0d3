/*
 * Sends a cash reward amount to the answer-cash endpoint and returns the untyped response.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun addCash(cashReward: Double): ApiResponse<Any> {
    val response = coroutineScope {
        // Unlike the ad reports, this call is not switched to Dispatchers.IO, and it is awaited
        // immediately.
        async {
            getApiService().addAnswerCash(cashReward)
        }.await()
    }
    return response
}
