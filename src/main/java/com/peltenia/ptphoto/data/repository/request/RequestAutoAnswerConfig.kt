/*
 * Fetches the auto-answer configuration straight from the API service, with no scope, caching or
 * error handling of its own.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.AutoAnswerConfigBean

/**
 * @Description 自动答题配置
 */
suspend fun requestAutoAnswerConfig(): ApiResponse<AutoAnswerConfigBean> {
    return getApiService().fetchAutoAnswerConfig()
}
