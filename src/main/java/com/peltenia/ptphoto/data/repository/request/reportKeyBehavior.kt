/*
 * HttpRequestManger extension that runs reportKeyBehaviorAnswer in a child coroutine awaited at
 * once, passing all six arguments in order.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun HttpRequestManger.reportKeyBehavior(
    type: Int,
    value1: String,
    value2: String,
    value3: String,
    lcuid: String,
    lcuidTime: Long
): ApiResponse<Any> =
    coroutineScope {
        // Errors from the request surface to the caller through await.
        async {
            reportKeyBehaviorAnswer(type, value1, value2, value3, lcuid, lcuidTime)
        }.await()
    }
