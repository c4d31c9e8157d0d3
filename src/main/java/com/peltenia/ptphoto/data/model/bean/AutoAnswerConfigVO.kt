package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

/**
 *autoAnswerSwitch（是否开启自动答题开关 1:开启 0:关闭）  firstStartRequestAnswerNum（初次进入请求是否自动答题最大次数）  firstStartAutoAnswerNum（初次进入开启答题赚钱continueToEarn次数） subsequentStartCdAndAutoAnswerNum（延迟多久后再次开启考试）
autoAnswerSwitch：incomeDoubleSwitch（额外赚是否开启额外赚(1:开启 0:关闭)） incomeDoubleMultiple（金币翻 多倍）
incomeDoubleAutoPopupCountdown（弹窗显示多少时间后自动弹窗）  incomeDoublePopAutoReceiveCountdown（弹窗弹出后自动领取倒计时）
incomeDoubleSwitch：buttonText（按钮文案）  buttonCountdown（按钮显示倒计时（倒计时多少秒后再显示按钮））
 */
data class AutoAnswerConfigVO(
    var autoAnswerSwitch:Int,
    var firstStartRequestAnswerNum: Int,
    var firstStartAutoAnswerNum:Int,
    var subsequentStartCdAndAutoAnswerNum:String,
    var incomeDoubleSwitch: Int,
    var incomeDoubleMultiple:Double,
    var incomeDoubleAutoPopupCountdown:Int,
    var incomeDoublePopAutoReceiveCountdown:Int,
    var clientBtnText:String ?= null,
    var buttonText:String,
    var buttonCountdown:Int
):Serializable{
}
