/*
 * Calls fetchWithdrawHelp as a suspend extension on HttpRequestManger and returns the list of
 * WithdrawHelpConfig it yields.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.WithdrawHelpConfig
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HttpRequestManger.getWithdrawHelpConfig(): ApiResponse<List<WithdrawHelpConfig>> = coroutineScope {
    // The request runs on Dispatchers.Default instead of the caller's dispatcher, and its result
    // is returned directly.
    withContext(Dispatchers.Default) {
        getApiService().fetchWithdrawHelp()
    }
}
