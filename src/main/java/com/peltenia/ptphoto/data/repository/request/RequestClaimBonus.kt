/*
 * Passes taskId unchanged to the API service's big-turntable reward claim and returns its
 * response.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse

/**
 * @Description 领取奖励
 */
suspend fun requestClaimBonus(taskId: Int): ApiResponse<Any> {
    return getApiService().fetchBigTurntableRewards(taskId)
}
