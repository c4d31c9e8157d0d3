/*
 * Reports a risk event by type, minute count, and config and rule ids, returning the untyped API
 * response.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HttpRequestManger.reportRisk(
    type: Int,
    minute: Int,
    rickConfigId: Int,
    rickRuleId: Int, ): ApiResponse<Any> =
    withContext(Dispatchers.Default) {
        // The block runs on Dispatchers.Default, and this call's result is the function's return
        // value.
        getApiService().reportRisk(type, minute, rickConfigId, rickRuleId)

    }
