/*
 * Requests the common withdraw config from the API service and returns the ApiResponse without
 * changing it.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.CommonWithdrawlLimitNumberBean

suspend fun fetchCommonWithdrawConfig(): ApiResponse<CommonWithdrawlLimitNumberBean> =
    getApiService().fetchCommonWithdrawConfig()
