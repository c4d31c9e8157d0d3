/*
 * Moves the ad reward report for an EcpmBean onto the Default dispatcher and returns its
 * ApiResponse to the suspended caller once the request finishes.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.AdRewardResponse
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.EcpmBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 上报是否观看广告奖励
 */
suspend fun HttpRequestManger.reportAdReward(bean: EcpmBean): ApiResponse<AdRewardResponse> {
    return withContext(Dispatchers.Default) {
        reportAdRewardRequest(bean)
    }
}
