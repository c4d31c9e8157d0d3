/*
 * Forwards type, the three string values, lcuid and lcuidTime to reportCriticalBehavior and
 * returns its ApiResponse of Any.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse

suspend fun reportKeyBehaviorAnswer(
    type: Int,
    value1: String,
    value2: String,
    value3: String,
    lcuid: String,
    lcuidTime: Long
): ApiResponse<Any> {
    return getApiService().reportCriticalBehavior(type, value1, value2, value3, lcuid, lcuidTime)
}
