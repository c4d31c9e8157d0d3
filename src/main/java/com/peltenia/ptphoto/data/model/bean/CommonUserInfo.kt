/*
 * Holds a user's account summary: nested user info, cash, yuan bao, score, level and streak
 * counters, risk punishment popup records, and WeChat and Alipay binding state. Scores come in
 * three types here: Int, nullable String and Double.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

/**
 * Because this implements Serializable, UserInfoVo and RiskPunishRecordBean must also be
 * serializable, or Java serialization fails. attributeSource is the only field with a default
 * (-1).
 */
data class CommonUserInfo(
    val userInfoVo: UserInfoVo, // 用户信息
    val userHaveCashNum: Double, // 提现活动用户 待提现老项目专属
    val userHaveYuanBaoNum: Int, // 用户拥有的元宝数量
    val userLevel: Int, // 用户等级
    val userRightAnswerDay: Int, // 用户答题天数
    val userContinuationLoginDay: Int, // 连续登录天数
    val userHaveScoreNum: Int, // 用户总积分
    val riskPunishRecord: MutableList<RiskPunishRecordBean>, // 风控处罚弹窗记录
    val attributeSource: Int = -1,
    val wxStatus: Int,  // 微信打款账号：1-已绑定；0-未绑定
    val wxMoneyHave: String,   // 微信零钱余额  两位小数
    val adVideoCount: Int, // 新版短视频任务广告进度（1/10的进度）
    val aliPayUserId: String,  // 支付宝用户userId，未绑定返回空字符串
    val userShortVideoTotal1: Int, // 娱乐提现一阶段进度
    val userShortVideoTotal2: Int, // 娱乐提现二阶段进度
    val answerProgress: Int,
    val lowGiftYuanBaoType: Int,
    val userHaveScore1Num: String?,
    val userHaveScoreTwoNum: Double,
    ) : Serializable{
}
