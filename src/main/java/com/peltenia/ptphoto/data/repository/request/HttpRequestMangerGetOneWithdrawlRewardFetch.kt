/*
 * Passes type and payType straight to the API service's fetchOneYuanWithdrawRewards call and
 * returns its response without checking it.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.OneWithdrawlResultBean

/** 接口: 提现奖励 */
suspend fun fetchOneWithdrawlReward(type: Int, payType: Int): ApiResponse<OneWithdrawlResultBean> {
    return getApiService().fetchOneYuanWithdrawRewards(type, payType)
}
