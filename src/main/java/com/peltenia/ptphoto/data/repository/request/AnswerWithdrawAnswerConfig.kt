/*
 * Extension on HttpRequestManger returning the API service's fetchAnswerExtractConfig response,
 * typed as an AnswerWithdrawBean wrapper.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.AnswerWithdrawBean
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun HttpRequestManger.getAnswerWithdrawConfig(): ApiResponse<AnswerWithdrawBean> = coroutineScope {
    // Same async-then-await pattern as the other request helpers: one child coroutine is awaited
    // at once, and failures are rethrown to the caller.
    val answerConfig = async { getApiService().fetchAnswerExtractConfig() }
    answerConfig.await()
}
