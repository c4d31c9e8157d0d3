/*
 * Fetches the unrestricted task coin reward, passing watchAd through, inside the caller's
 * coroutine scope.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.CoinRewardBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Because await follows async at once, the request runs in sequence with the caller, not alongside
 * it, and its failure is rethrown.
 */
suspend fun CoroutineScope.coinNoLimitedReward(watchAd: Boolean): ApiResponse<CoinRewardBean> {
    // 创建一个异步任务
    return async {
        // 调用 coinNoLimitedRewardRequest 函数并传递 watchAd 参数
        coinNoLimitedRewardRequest(watchAd)
    }.await() // 等待异步任务完成并获取结果
}
