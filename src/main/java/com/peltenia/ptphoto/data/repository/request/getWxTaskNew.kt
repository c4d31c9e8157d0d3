/*
 * Extension on HttpRequestManger that fetches the Wx extract config on Dispatchers.Default and
 * returns its result.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HttpRequestManger.getWxTaskNew() = withContext(Dispatchers.Default){
    getApiService().fetchWxExtractConfig()
}
