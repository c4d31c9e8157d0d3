/*
 * Loads the withdrawal config by awaiting coinWithdrawConfigRequest as a child coroutine of the
 * caller's scope.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.MineWithdrawBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.coinWithdrawConfig(): ApiResponse<MineWithdrawBean> {    // 创建一个异步任务
    // await suspends the caller until the child finishes, and a failed request rethrows here.
    return async {
        // 调用 coinWithdrawConfigRequest 函数
        coinWithdrawConfigRequest()
    }.await() // 等待异步任务完成并获取结果
}
