/*
 * Immutable Serializable bean grouping a user's withdrawal balances, answer counters, one template
 * and two lists. The data class derives equality and hashing from all fourteen properties,
 * comparing the two lists element by element.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder
import java.io.Serializable

/**
 * The two lists are held by reference, so mutating them after construction changes this bean's
 * equality and hash.
 */
data class AnswerWithdrawBean(
    val answerExtractConfig: MutableList<AnswerExtractConfig>,
    val answerExtractTemplat: AnswerExtractTemplate,
    val userHaveCashNum: Double,
    val userHaveYuanBaoNum: Int,
    val userLevel: Int,
    val userPrizeNum: MutableList<UserPrizeNum>,
    val userRightAnswer: Int, //总正确数
    val userRightAnswerDay: Int, //日正确数
    val userTotalAnswer: Int, //总的答题数
    val userAnswerRewardNum: Int,
    val answerTaskProgress: Int,
    val answerTaskDemand: Int,
    val userErrorAnswer: Int, //错误题目总数
    val userErrorAnswerDay: Int //日错误题目总数
) : Serializable {

    /**
     * Concatenates all fourteen fields in declaration order, each after a StringDecoder.decode
     * result; the lists and template print through their own toString.
     */
    override fun toString(): String {
        return StringDecoder.decode("", "") + "$answerExtractConfig" + StringDecoder.decode("", "") + "$answerExtractTemplat" + StringDecoder.decode("", "") + "$userHaveCashNum" + StringDecoder.decode("", "") + "$userHaveYuanBaoNum" + StringDecoder.decode("", "") + "$userLevel" + StringDecoder.decode("", "") + "$userPrizeNum" + StringDecoder.decode("", "") + "$userRightAnswer" + StringDecoder.decode("", "") + "$userRightAnswerDay" + StringDecoder.decode("", "") + "$userTotalAnswer" + StringDecoder.decode("", "") + "$userAnswerRewardNum" + StringDecoder.decode("", "") + "$answerTaskProgress" + StringDecoder.decode("", "") + "$answerTaskDemand" + StringDecoder.decode("", "") + "$userErrorAnswer" + StringDecoder.decode("", "") + "$userErrorAnswerDay" + ""
    }
}
