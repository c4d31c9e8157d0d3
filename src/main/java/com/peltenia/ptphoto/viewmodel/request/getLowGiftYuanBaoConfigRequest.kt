/*
 * Suspends while the shared HTTP request manager fetches the low-gift config for a type, returning
 * the response wrapper unchanged.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.repository.request.getLowGiftYuanBaoConfig
import com.peltenia.ptphoto.data.model.bean.LowGiftYuanBaoBean
import com.peltenia.ptphoto.data.repository.request.getHttpRequestManger

import me.hgj.jetpackmvvm.network.BaseResponse

suspend fun getLowGiftYuanBaoConfigRequest(type: Int): BaseResponse<LowGiftYuanBaoBean> {
    var typeNew = type
    // Same rule as the reward request: a type of 0 is requested as 1, and every other value is
    // sent as given.
    if (typeNew ==0) {
        typeNew = 1
    }
    return getHttpRequestManger().getLowGiftYuanBaoConfig(typeNew)
}
