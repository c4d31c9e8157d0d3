/*
 * Claims the task reward for the given id through the request manager, off the caller's thread.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.ReceiveWxBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun receiveWxTaskNew(id: Int): ApiResponse<ReceiveWxBean> {
    // The call runs on the Default dispatcher, and the caller waits for its response.
    return withContext(Dispatchers.Default) { getHttpRequestManger().receiveWxTaskNew(id) }
}
