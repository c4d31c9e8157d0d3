/*
 * Awaits fetchRandomExtractTaskStatus inside coroutineScope on the caller's dispatcher; any
 * failure propagates to the caller.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun getWithdrawlTaskStatus() = coroutineScope{
    async { getApiService().fetchRandomExtractTaskStatus() }.await()
}
