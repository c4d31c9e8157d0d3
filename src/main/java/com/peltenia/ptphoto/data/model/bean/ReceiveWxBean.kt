/*
 * Serializable pair of two Double amounts, wxMoneyHave and rewardMoney.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class ReceiveWxBean(
    val wxMoneyHave: Double, //微信零钱
    val rewardMoney: Double
    ) : Serializable{

}
