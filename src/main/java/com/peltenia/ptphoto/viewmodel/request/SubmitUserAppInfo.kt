/*
 * Suspends to submit the given app-info string through the HTTP request manager, unaltered, and
 * returns the untyped BaseResponse.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.repository.request.submitUserAppInfo
import com.peltenia.ptphoto.data.repository.request.getHttpRequestManger
import me.hgj.jetpackmvvm.network.BaseResponse

suspend fun submitUserAppInfo(appInfo: String): BaseResponse<Any> {
    return getHttpRequestManger().submitUserAppInfo(appInfo)
}
