/*
 * Forwards the status unchanged to the API service's trade-status call and returns its response.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse

suspend fun submitAlipayTradeStatusRequest(
    status: Int
): ApiResponse<Any> =
    getApiService().submitTradeStatus(status)
