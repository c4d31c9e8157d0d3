/*
 * Runs requestAutoAnswerConfig in a child coroutine of the receiver scope and suspends until its
 * ApiResponse arrives.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.AutoAnswerConfigBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.fetchAutoAnswerConfig(): ApiResponse<AutoAnswerConfigBean> {
    return async {
        requestAutoAnswerConfig()
    }.await()
}
