/*
 * Performs a big-wheel draw via requestBigWheelRaffle in a child coroutine, and each call sends a
 * new request because nothing is cached here.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.BigWheelDrawFeedbackDataBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.fetchBigWheelRaffle(): ApiResponse<BigWheelDrawFeedbackDataBean> {
    return async {
        requestBigWheelRaffle()
    }.await()
}
