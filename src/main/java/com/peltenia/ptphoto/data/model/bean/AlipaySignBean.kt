/*
 * Holds one set of sign-in and reward settings as a value object: day counts, money amounts as
 * Double, a list of per-day details, and many on/off flags and countdowns. Equality, hashing and
 * the string form are each written out by hand over all 28 constructor properties, in the same
 * order the properties are declared. Adding, removing or renaming a property means editing the
 * constructor, equals, hashCode and toString together, or the four drift apart.
 */
package com.peltenia.ptphoto.data.model.bean

/**
 * Five properties are var (dailyDetails, receivedDays, alipayAccount, signInDays,
 * answerNumRequest) and can be reassigned after construction. All five feed equals and hashCode,
 * so changing one changes the hash, and an instance already used as a key in a HashMap or HashSet
 * is then no longer found there.
 */
data class AlipaySignBean(
    var dailyDetails: List<DailyDetails>,
    val headMoney: Double,
    val id: Int,
    val headTipDesc: String,
    var receivedDays: Int, // 连续签到天数
    val isReceived: Boolean,
    var alipayAccount: String,
    val exitPopupSwitch: Boolean, // 是否展示退出弹窗
    val prizeRoundSwitch: Boolean, // 是否抽中提现：true抽中，false谢谢惠顾
    val rewardMoney: Double, //  红包数值
    val activitySwitch: Boolean, // 活动开关
    val receivedMinShowMoney: Double, // 领取最小红包值
    val popoverSwitch: Boolean, // 晒图答题开关 true开启 false关闭
    val rtaStatus: Int, // 晒图答题弹窗 rta 模式， 0关闭3开启
    val usedBefore: Boolean, // rta开关情况下，是否使用过功能
    val entranceDisplaySwitch: Boolean, // 入口展示开关
    val entranceCopywritingRotationSwitch: Boolean, // 入口文案轮播开关
    val entrancePositionSwitch: Boolean, // 入口位置开关
    val rewardType: Int,
    var signInDays: Int,// 累计签到
    val doubleRewardSwitch: Int,
    val autoDoubleCountdown: Int,// 自动双倍倒计时
    val firstStartAutoPopupTime: Int,// 首次启动自动弹窗时间
    var answerNumRequest: Int,// 答题数量需求
    val autoPopupCountdown: Int,// 自动弹窗倒计时
    val subsequentStartAutoPopupSwitch: Int,// 后续启动自动弹窗开关
    val prizeKeyword: String,// 抽中关键字
    val roundShowAmount: String // 均匀展示次数

) {
    override fun equals(other: Any?): Boolean {
        // The same reference is equal at once, without comparing any fields.
        if (this === other) return true
        // A null other yields a null class here, so null and objects of any other class both
        // return false.
        if (javaClass != other?.javaClass) return false

        // This cast cannot fail after the class check above, and it lets the lines below read the
        // other bean's properties.
        other as AlipaySignBean

        // Lists compare element by element in order, so the same details in a different order make
        // two beans unequal.
        if (dailyDetails != other.dailyDetails) return false
        // The Double properties go through equals, the same notion of sameness their hashCode
        // below relies on.
        if (!headMoney.equals(other.headMoney)) return false
        if (id != other.id) return false
        // Strings compare by content through ==, not by reference.
        if (headTipDesc != other.headTipDesc) return false
        if (receivedDays != other.receivedDays) return false
        if (isReceived != other.isReceived) return false
        if (alipayAccount != other.alipayAccount) return false
        if (exitPopupSwitch != other.exitPopupSwitch) return false
        if (prizeRoundSwitch != other.prizeRoundSwitch) return false
        if (!rewardMoney.equals(other.rewardMoney)) return false
        if (activitySwitch != other.activitySwitch) return false
        if (!receivedMinShowMoney.equals(other.receivedMinShowMoney)) return false
        if (popoverSwitch != other.popoverSwitch) return false
        if (rtaStatus != other.rtaStatus) return false
        if (usedBefore != other.usedBefore) return false
        if (entranceDisplaySwitch != other.entranceDisplaySwitch) return false
        if (entranceCopywritingRotationSwitch != other.entranceCopywritingRotationSwitch) return false
        if (entrancePositionSwitch != other.entrancePositionSwitch) return false
        if (rewardType != other.rewardType) return false
        if (signInDays != other.signInDays) return false
        if (doubleRewardSwitch != other.doubleRewardSwitch) return false
        if (autoDoubleCountdown != other.autoDoubleCountdown) return false
        if (firstStartAutoPopupTime != other.firstStartAutoPopupTime) return false
        if (answerNumRequest != other.answerNumRequest) return false
        if (autoPopupCountdown != other.autoPopupCountdown) return false
        if (subsequentStartAutoPopupSwitch != other.subsequentStartAutoPopupSwitch) return false
        if (prizeKeyword != other.prizeKeyword) return false
        if (roundShowAmount != other.roundShowAmount) return false

        // Reached only when every one of the 28 properties matched.
        return true
    }

    override fun hashCode(): Int {
        // Seeds the hash with the list's hash, which itself combines its elements' hashes in
        // order.
        var result = dailyDetails.hashCode()
        // Each step multiplies the running value by 31 and adds the next property's hash, with Int
        // overflow wrapping silently. Example: a seed of 0 and a headMoney hash of 5 give 5, then
        // an id of 2 gives 31 * 5 + 2 = 157.
        result = 31 * result + headMoney.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + headTipDesc.hashCode()
        result = 31 * result + receivedDays.hashCode()
        // Booleans add 1 for true and 0 for false, as on every other boolean line here.
        result = 31 * result + (if (isReceived) 1 else 0)
        result = 31 * result + alipayAccount.hashCode()
        result = 31 * result + (if (exitPopupSwitch) 1 else 0)
        result = 31 * result + (if (prizeRoundSwitch) 1 else 0)
        result = 31 * result + rewardMoney.hashCode()
        result = 31 * result + (if (activitySwitch) 1 else 0)
        result = 31 * result + receivedMinShowMoney.hashCode()
        result = 31 * result + (if (popoverSwitch) 1 else 0)
        result = 31 * result + rtaStatus.hashCode()
        result = 31 * result + (if (usedBefore) 1 else 0)
        result = 31 * result + (if (entranceDisplaySwitch) 1 else 0)
        result = 31 * result + (if (entranceCopywritingRotationSwitch) 1 else 0)
        result = 31 * result + (if (entrancePositionSwitch) 1 else 0)
        result = 31 * result + rewardType.hashCode()
        result = 31 * result + signInDays.hashCode()
        result = 31 * result + doubleRewardSwitch.hashCode()
        result = 31 * result + autoDoubleCountdown.hashCode()
        result = 31 * result + firstStartAutoPopupTime.hashCode()
        result = 31 * result + answerNumRequest.hashCode()
        result = 31 * result + autoPopupCountdown.hashCode()
        result = 31 * result + subsequentStartAutoPopupSwitch.hashCode()
        result = 31 * result + prizeKeyword.hashCode()
        // The order of these lines matters for the value: swapping two of them changes the hash
        // but not equality.
        result = 31 * result + roundShowAmount.hashCode()
        return result
    }

    override fun toString(): String {
        // Joins, for each property in declaration order, the result of a StringDecoder.decode call
        // followed by the property's own string form. The list appears in the list's string form.
        return "" +
                com.peltenia.ptphoto.StringDecoder.decode("", "") + dailyDetails +
                com.peltenia.ptphoto.StringDecoder.decode("", "") + headMoney +
                com.peltenia.ptphoto.StringDecoder.decode("", "") + id +
                com.peltenia.ptphoto.StringDecoder.decode("", "") + headTipDesc +
                com.peltenia.ptphoto.StringDecoder.decode("", "") + receivedDays +
                com.peltenia.ptphoto.StringDecoder.decode("", "") + isReceived +
                com.peltenia.ptphoto.StringDecoder.decode("", "") + alipayAccount +
                com.peltenia.ptphoto.StringDecoder.decode("", "") + exitPopupSwitch +
                com.peltenia.ptphoto.StringDecoder.decode("", "") + prizeRoundSwitch +
                com.peltenia.ptphoto.StringDecoder.decode("", "") + rewardMoney +
                com.peltenia.ptphoto.StringDecoder.decode("", "") + activitySwitch +
                com.peltenia.ptphoto.StringDecoder.decode("", "") + receivedMinShowMoney +
                com.peltenia.ptphoto.StringDecoder.decode("", "") + popoverSwitch +
                com.peltenia.ptphoto.StringDecoder.decode("", "") + rtaStatus +
                com.peltenia.ptphoto.StringDecoder.decode("", "") + usedBefore +
                com.peltenia.ptphoto.StringDecoder.decode("", "") + entranceDisplaySwitch +
                com.peltenia.ptphoto.StringDecoder.decode("", "") + entranceCopywritingRotationSwitch +
                com.peltenia.ptphoto.StringDecoder.decode("", "") + entrancePositionSwitch +
                com.peltenia.ptphoto.StringDecoder.decode("", "") + rewardType +
                com.peltenia.ptphoto.StringDecoder.decode("", "") + signInDays +
                com.peltenia.ptphoto.StringDecoder.decode("", "") + doubleRewardSwitch +
                com.peltenia.ptphoto.StringDecoder.decode("", "") + autoDoubleCountdown +
                com.peltenia.ptphoto.StringDecoder.decode("", "") + firstStartAutoPopupTime +
                com.peltenia.ptphoto.StringDecoder.decode("", "") + answerNumRequest +
                com.peltenia.ptphoto.StringDecoder.decode("", "") + autoPopupCountdown +
                com.peltenia.ptphoto.StringDecoder.decode("", "") + subsequentStartAutoPopupSwitch +
                com.peltenia.ptphoto.StringDecoder.decode("", "") + prizeKeyword +
                com.peltenia.ptphoto.StringDecoder.decode("", "") + roundShowAmount + ""
    }
}
