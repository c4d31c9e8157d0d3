/*
 * Requests the withdrawal reward for the given type and payType in an async child of the caller's
 * scope and awaits it.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.OneWithdrawlResultBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/** 接口: 提现奖励 */
suspend fun CoroutineScope.getOneWithdrawlRewardAsync(type: Int, payType: Int): ApiResponse<OneWithdrawlResultBean> {
    return async {
        fetchOneWithdrawlReward(type,payType)
    }.await()
}
