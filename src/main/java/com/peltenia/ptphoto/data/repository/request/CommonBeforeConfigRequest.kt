/*
 * Returns the service's fetchCommonBeforeConfig response directly, adding no caching, retry or
 * error handling.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.commonBeforeConfigBean

suspend fun commonBeforeConfigRequest(): ApiResponse<commonBeforeConfigBean> =
    getApiService().fetchCommonBeforeConfig()
