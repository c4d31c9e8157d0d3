/*
 * Serves as the request block of an Alipay sign-status query. Invoking it suspends on the HTTP
 * request manager's status call and returns that wrapped response unchanged.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.repository.request.getAlipaySignStatus
import com.peltenia.ptphoto.data.model.bean.AlipaySignStatusBean
import com.peltenia.ptphoto.data.repository.request.getHttpRequestManger
import me.hgj.jetpackmvvm.network.BaseResponse

internal class RequestPayModelGetAlipaySignStatus1 {
    suspend operator fun invoke(): BaseResponse<AlipaySignStatusBean> {
        return getHttpRequestManger().getAlipaySignStatus()
    }
}
