/*
 * Suspending extension on HttpRequestManger that asks the API service for the new-user cash reward
 * status and returns its ApiResponse.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.NewPeopleRewardBean
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 *@description：获取新人奖励状态
 */
suspend fun HttpRequestManger.getReciveNewPeopleRewardStatus(): ApiResponse<NewPeopleRewardBean> {
    // The caller suspends until the child coroutine finishes, and any exception from the call is
    // rethrown here.
    return coroutineScope { async { getApiService().fetchNewUserCashRewardStatus() }.await() }
}
