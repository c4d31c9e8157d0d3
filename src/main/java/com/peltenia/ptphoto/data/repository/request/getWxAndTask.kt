/*
 * Calls fetchWxAndTask on Dispatchers.Default, so the caller's thread is not used for the request.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getWxAndTask() = withContext(Dispatchers.Default){
    getApiService().fetchWxAndTask()
}
