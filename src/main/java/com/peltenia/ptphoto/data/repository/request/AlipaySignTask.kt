/*
 * Fetches the sign-task data by calling the API service's fetchDailyCashConfig and returns its
 * typed response wrapper.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.AlipaySignBean
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun HttpRequestManger.getAlipaySignTask(): ApiResponse<AlipaySignBean> = coroutineScope {
    // Switches to Dispatchers.Default for the call; coroutineScope adds no concurrency here, and
    // failures propagate to the caller.
    withContext(Dispatchers.Default) {
      getApiService().fetchDailyCashConfig()
    }
}
