/*
 * Request block for reporting an Alipay trade status. The status fixed at construction is
 * forwarded to submitAlipayTradeStatusRequest on every invocation.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.repository.request.submitAlipayTradeStatusRequest
import com.peltenia.ptphoto.data.repository.request.getHttpRequestManger
import me.hgj.jetpackmvvm.network.BaseResponse

internal class RequestPayModelSubmitAlipayTradeStatus1(
    private val status: Int
) {
    suspend operator fun invoke(): BaseResponse<Any> {
        return submitAlipayTradeStatusRequest(status)
    }
}
