/*
 * Checks the API service for an app version update and returns the ApiResponse carrying an
 * UpdateBean once the request completes.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.UpdateBean
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun updateVersion(): ApiResponse<UpdateBean> {
    return coroutineScope {
        val version = async {
            getApiService().checkAppVersionUpdate()
        }
        // An exception from checkAppVersionUpdate surfaces at this await and propagates to the
        // caller.
        version.await()
    }
}
