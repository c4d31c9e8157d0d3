/*
 * Suspends on the shared HTTP request manager to fetch the low-gift yuanbao config for the given
 * type.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.repository.request.getLowGiftYuanBaoConfig
import com.peltenia.ptphoto.data.repository.request.getHttpRequestManger

suspend fun RequestMineViewModel.fetchLowGiftYuanBaoConfig(type: Int) =
    getHttpRequestManger().getLowGiftYuanBaoConfig(type)
