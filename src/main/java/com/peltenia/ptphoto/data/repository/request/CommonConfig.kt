/*
 * Wraps the common config request as a suspend extension on HttpRequestManger and returns whatever
 * commonConfigRequest produces.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.ConfigBean
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun HttpRequestManger.getCommonConfig(): ApiResponse<ConfigBean> {
    return coroutineScope {
        // The block is awaited at once, so the call runs sequentially, and coroutineScope rethrows
        // any exception it raises.
        async {
            commonConfigRequest()
        }.await()
    }
}
