/*
 * Suspends to send a risk report with four integer fields to the HTTP request manager and returns
 * the untyped BaseResponse.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.repository.request.reportRisk
import com.peltenia.ptphoto.data.repository.request.getHttpRequestManger
import me.hgj.jetpackmvvm.network.BaseResponse

suspend fun reportRisk(
    type: Int,
    minute: Int,
    rickConfigId: Int,
    rickRuleId: Int
): BaseResponse<Any> {
    // The arguments are passed through unvalidated and in the same order they arrive.
    return getHttpRequestManger().reportRisk(type, minute, rickConfigId, rickRuleId)
}
