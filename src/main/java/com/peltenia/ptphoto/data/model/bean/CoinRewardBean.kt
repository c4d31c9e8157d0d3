/*
 * Wraps the Double coin amount gained from opening a reward resource.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder

/**
 * @Package         com.peltenia.ptphoto.data.model.bean
 */
data class CoinRewardBean (
    var prizeDrawAmount : Double   //   打开奖励资源获得的硬币
){
    /**
     * Replaces the data class default text with one decoded label followed by the amount.
     */
    override fun toString(): String {
        return "${StringDecoder.decode("", "")}$prizeDrawAmount"
    }
}
