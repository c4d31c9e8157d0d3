/*
 * Suspends to request RtaBean data through the shared HTTP request manager and returns the
 * BaseResponse unchanged, letting any thrown error reach the caller.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.repository.request.getRtaInfo
import com.peltenia.ptphoto.data.model.bean.RtaBean
import com.peltenia.ptphoto.data.repository.request.getHttpRequestManger
import me.hgj.jetpackmvvm.network.BaseResponse

suspend fun fetchRtaInfo(): BaseResponse<RtaBean> {
    return getHttpRequestManger().getRtaInfo()
}
