package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder

/**
 * @Package         com.peltenia.ptphoto.data.model.bean
 * @Description     签到Resp
 */
data class CheckInResp(
    var rewardMoney: Double,   // 赠送金额
    var rewardCash: Int,  // 赠送的奖励零钱
    var rewardRedBag: Double,  // 赠送的红包
    var rtaStatus: Int,  // rta开关 0：默认  1：打开  2：关闭
) {
    override fun toString(): String {
        return "${StringDecoder.decode("", "")}$rewardMoney${StringDecoder.decode("", "")}$rewardCash${StringDecoder.decode("", "")}$rewardRedBag${StringDecoder.decode("", "")}$rtaStatus"
    }
}
