/*
 * A serializable holder for button labels, jump countdowns, the owned red-packet amount as text
 * and a mutable BonusesBean list.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class FlopBean(
    val buttonText: String, // 按钮文字
    val topButtonText: String,
    val skipCountDown: Int, //跳转倒计时
    val wxMoneyHave: String, //微信红包拥有金额
    val bonusesList: MutableList<BonusesBean>,
    val raffleButtonText: String,//抽奖按钮文字
    val raffleJumpCountdown: Int //抽奖按钮跳转倒计时
) : Serializable {

}
