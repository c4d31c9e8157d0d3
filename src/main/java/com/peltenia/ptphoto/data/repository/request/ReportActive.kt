/*
 * Reports an activity of the given type through reportActiveRequest.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun reportActive(activeType: Int): ApiResponse<Any> {
    // The call runs on the Default dispatcher, and the caller waits for its response.
    return withContext(Dispatchers.Default) { reportActiveRequest(activeType) }
}
