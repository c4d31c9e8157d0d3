package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.repository.request.getWithdrawHelpConfig
import com.peltenia.ptphoto.data.repository.request.getHttpRequestManger

/**
 *  提现小助手 列表
 */
suspend fun RequestMineViewModel.fetchWithdrawHelpConfig() =
    getHttpRequestManger().getWithdrawHelpConfig()
