/*
 * Holds the data for one withdrawal page: amount tiers, rule text, new-user amounts, cards, past
 * records and several switches. It is Serializable so it can be passed as a whole, and that only
 * works if every nested element type is also Serializable.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

/**
 * The Int switches act as flags; only redBagExtractCashButtonSwitch documents its values, where 0
 * hides and 1 shows.
 */
data class MineWithdrawBean(
    val extractConfig: List<ExtractConfig>,//提现档位
    val extractExplainText: String,//标显示在【官方公告】下面的规则
    val newUserUsedExtract: List<Int>,//新用户可用点数列表
    val extractCards: List<ExtractCards>,
    val extractRecord: List<ExtractBean.RecordBean>,
    val todayAliPayStatus: Boolean,//获取今天是否可领取支付宝「true-可领 false-不可领」，如果返回false，则右上角弹窗提示
    val aliPayExtractSwitch: Boolean,//获取支付宝提现中转页开关「true-开，false-关」
    val lowGiftYuanBaoActivitySwitch: Int,//抽签页面展示优惠信息和弹窗信息开关
    val extractCardShowConditionSwitch: Int,//提现页提现卡条件
    val yuanBaoExtractCardShowConditionSwitch: Int,//元宝提现记录卡条件
    val yuanBaoExtractCashButtonSwitch: Int,//元宝提现中转页 显示总点数的按钮
    val redBagExtractCashButtonSwitch: Int//红包提现中转页 显示总点数的按钮(0不显示,1显示)
) : Serializable
