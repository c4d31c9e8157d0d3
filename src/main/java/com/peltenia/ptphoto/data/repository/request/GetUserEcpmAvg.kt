/*
 * Fetches the user's ECPM average from the API service and returns the ApiResponse as is.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.EcpmAvgBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun getUserEcpmAvg():ApiResponse<EcpmAvgBean> = coroutineScope {
    // Runs the request on Dispatchers.Default, and the caller resumes in its own context once it
    // completes or throws.
    withContext(Dispatchers.Default) {
        getApiService().fetchUserEcpmAvg()
    }
}
