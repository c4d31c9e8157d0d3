/*
 * Holds one prize draw amount as a mutable Double.
 */
package com.peltenia.ptphoto.data.model.bean

data class WifiLotteResultBean(
    var prizeDrawAmount: Double // 中奖奖励
)
