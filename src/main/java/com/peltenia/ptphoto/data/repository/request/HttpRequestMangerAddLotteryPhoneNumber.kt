/*
 * Calls the API service's addLotteryRewardNum for a task type and returns its response.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun addLotteryPhoneNumber(taskType: Int): ApiResponse<Any> {
    // The call runs on the caller's dispatcher, and a failure is rethrown here.
    val data = coroutineScope { async { getApiService().addLotteryRewardNum(taskType) }.await() }
    return data
}
