/*
 * Pairs two Double amounts, redPacketTicket and cash, without implementing Serializable.
 */
package com.peltenia.ptphoto.data.model.bean

data class ShakeRedCashRewardBean(
    var redPacketTicket: Double ,
    var cash: Double
)
