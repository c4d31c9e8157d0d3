/*
 * Suspends while the shared HTTP request manager adds the low-gift reward for a type, returning
 * the response wrapper unchanged.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.repository.request.addLowGiftYuanBaoReward
import com.peltenia.ptphoto.data.model.bean.LotteryResultBean
import com.peltenia.ptphoto.data.repository.request.getHttpRequestManger

import me.hgj.jetpackmvvm.network.BaseResponse

suspend fun addLowGiftYuanBaoRewardRequest(type: Int): BaseResponse<LotteryResultBean> {
    var typeNew = type
    // Only 0 is remapped: a type of 0 is sent as 1, while 2 or a negative value passes through as
    // given.
    if (typeNew ==0) {
        typeNew = 1
    }
    return getHttpRequestManger().addLowGiftYuanBaoReward(typeNew)
}
