/*
 * Suspends on the shared HTTP request manager to fetch the other low-gift yuanbao config, taking
 * no parameters.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.repository.request.getLowGiftYuanBaoOtherConfig
import com.peltenia.ptphoto.data.repository.request.getHttpRequestManger

suspend fun RequestMineViewModel.fetchLowGiftYuanBaoOtherConfig() =
    getHttpRequestManger().getLowGiftYuanBaoOtherConfig()
