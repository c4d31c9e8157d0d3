/*
 * Loads the answer-withdraw configuration through the HTTP request manager.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.AnswerWithdrawBean
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.fetchAnswerWithdrawConfig(): ApiResponse<AnswerWithdrawBean> {
    // Awaited immediately, so nothing overlaps; a failure is rethrown here and can also cancel the
    // receiver scope's job.
    return async {
        getHttpRequestManger().getAnswerWithdrawConfig()
    }.await()
}
