/*
 * Asks the API service for the withdrawal prize draw amount through its fetchOneYuanWithdrawAmount
 * call and returns that response as is.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.OneWithdrawlResultBean

/** 接口: 提现抽奖金额 */
suspend fun fetchOneWithdrawlPrizeDrawAmount(): ApiResponse<OneWithdrawlResultBean> {
    return getApiService().fetchOneYuanWithdrawAmount()
}
