/*
 * Fetches the withdrawal prize draw amount inside an async child of the caller's scope, suspending
 * until the awaited result arrives.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.OneWithdrawlResultBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/** 接口: 提现抽奖金额 */
suspend fun CoroutineScope.getOneWithdrawlPrizeDrawAmountAsync(): ApiResponse<OneWithdrawlResultBean> {
    return async {
        fetchOneWithdrawlPrizeDrawAmount()
    }.await()
}
