/*
 * Runs the API service's syncAccountInfo call in an async child of the receiver scope, then awaits
 * its result.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.getAdMaterialInfoRequest() =
    async { getApiService().syncAccountInfo() }.await()
