/*
 * Gets the commonBeforeConfigBean response by awaiting commonBeforeConfigRequest in a child
 * coroutine of the caller's scope.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.commonBeforeConfigBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * async runs in this scope's context, and the immediate await makes the call sequential and
 * rethrows any request error.
 */
suspend fun CoroutineScope.commonBeforeConfig(): ApiResponse<commonBeforeConfigBean> {
    // 创建一个异步任务
    return async {
        // 调用 commonBeforeConfigRequest 函数
        commonBeforeConfigRequest()
    }.await() // 等待异步任务完成并获取结果
}
