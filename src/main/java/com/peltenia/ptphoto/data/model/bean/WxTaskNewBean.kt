/*
 * Serializable bean that carries amounts, copy texts, a task list and three numbered groups of
 * day, text and button fields, plus mutable tallies set after construction.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

/**
 * Only constructor properties feed equals, hashCode, toString and copy; copy() resets the body
 * tallies below to their defaults.
 */
data class WxTaskNewBean(
    val id: Int,
    val totalAmount: Double, // 总金额
    val lotteryAmount: Double, // 可中奖金额
    val titleCopywriting: String, // 标题文案
    val titleTintCopywriting: String, // 标题蓝字内容
    val bannerCopywriting: String, // 横幅文案
    val bannerTintCopywriting: String, // 横幅蓝字内容
    val receiveTask: Int, // 领取任务数
    val wxMoneyHave: Double, // 微信余额
    val tasks: MutableList<TaskBean>,
    val firstWxLoginTime: Long, // 首次跳转微信时间
    val taskDays1: Int,
    val mainText1: String,
    val subText1: String,
    val mainTextPoint1: String,
    val buttonText1: String,
    val taskDays2: Int,
    val mainText2: String,
    val subText2: String,
    val mainTextPoint2: String,
    val buttonText2: String,
    val taskDays3: Int,
    val mainText3: String,
    val subText3: String,
    val mainTextPoint3: String,
    val buttonText3: String,
    val officialExplainImg: String,
    val extractTipsTextImg: String,
    val titleExtractCopywriting: String,
    val defaultConfigNum: Int,
    val isActive: Boolean,
    val isNewUserGuidance: Int,
) : Serializable {

    /**
     * Starts at 0.0 and is never updated in this class, so callers must add to it.
     */
    var noReceiveNum = 0.0 //没有领取的任务金额累加
    var noCompleteNum = 0.0//没有完成的任务金额累加
    /**
     * Stays false until a caller sets it.
     */
    var hasNoReceive = false
    var noReceiveCount = 0//没有领取的任务个数累加
}
