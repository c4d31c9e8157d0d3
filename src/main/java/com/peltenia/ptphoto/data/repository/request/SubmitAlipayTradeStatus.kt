/*
 * Submits an integer trade status from a child coroutine of the caller's scope.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Suspends until the request ends; await rethrows any failure.
 */
suspend fun CoroutineScope.submitAlipayTradeStatusAsync(
    status: Int
): ApiResponse<Any> =
    async { submitAlipayTradeStatusRequest(status) }.await()
