/*
 * Suspends while the shared HTTP request manager adds the low-gift other reward, and returns its
 * response wrapper unchanged without checking or unwrapping it.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.repository.request.addLowGiftYuanBaoOtherReward
import com.peltenia.ptphoto.data.model.bean.LotteryResultBean
import com.peltenia.ptphoto.data.repository.request.getHttpRequestManger

import me.hgj.jetpackmvvm.network.BaseResponse

suspend fun addLowGiftYuanBaoOtherRewardRequest(): BaseResponse<LotteryResultBean> {
    return getHttpRequestManger().addLowGiftYuanBaoOtherReward()
}
