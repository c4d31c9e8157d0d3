/*
 * Loads the withdrawal task status in an async child of the caller's scope and returns the
 * response once it is awaited.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.OneWithdrawlStatusBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/** 接口: 提现任务状态 */
suspend fun CoroutineScope.getOneWithdrawlTaskStatusAsync(): ApiResponse<OneWithdrawlStatusBean> {
    return async {
        fetchOneWithdrawlTaskStatus()
    }.await()
}
