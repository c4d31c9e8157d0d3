package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.repository.request.getWithdrawlCondition
import com.peltenia.ptphoto.data.repository.request.getHttpRequestManger

/**
 *  提现   条件查询、提示等配置
 */
suspend fun RequestMineViewModel.fetchWithdrawCondition() =
    getHttpRequestManger().getWithdrawlCondition()
