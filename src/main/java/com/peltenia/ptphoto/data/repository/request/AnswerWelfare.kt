/*
 * Top-level suspend call, needing no HttpRequestManger receiver, that fetches the answer-welfare
 * config from the API service.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.AnswerWelfareBean
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun getAnswerWelfareConfig(): ApiResponse<AnswerWelfareBean> = coroutineScope {
    // Starts and awaits one child coroutine, so the call is effectively sequential and errors
    // rethrow here.
    val answerConfig = async { getApiService().fetchAnswerWelfareConfig() }
    answerConfig.await()
}
