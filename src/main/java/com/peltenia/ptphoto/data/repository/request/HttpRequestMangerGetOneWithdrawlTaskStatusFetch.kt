/*
 * Reads the withdrawal task status from the API service's fetchOneYuanWithdrawTaskStatus call and
 * returns the response unchanged.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.OneWithdrawlStatusBean

/** 接口: 提现任务状态 */
suspend fun fetchOneWithdrawlTaskStatus(): ApiResponse<OneWithdrawlStatusBean> {
    return getApiService().fetchOneYuanWithdrawTaskStatus()
}
