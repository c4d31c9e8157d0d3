/*
 * Suspending wrapper that returns the result of newPeopleRewardRequest to the caller.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.NewPeopleRewardBean
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun reciveNewPeopleReward(type: Int, doubleReward: Int): ApiResponse<NewPeopleRewardBean> = coroutineScope {
    // Calling await at once makes this sequential, and coroutineScope rethrows any failure to the
    // caller.
    async { newPeopleRewardRequest(type, doubleReward) }.await()
}
