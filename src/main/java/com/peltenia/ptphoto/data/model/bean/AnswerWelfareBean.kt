/*
 * Snapshot of a user's answer-related counters together with the AnswerRewardConfig it nests; Java
 * serialization of this bean also writes that nested config, which is Serializable as well.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder
import java.io.Serializable

/**
 * Equality and hashing cover all ten properties, so two beans with equal counters but different
 * nested configs compare unequal.
 */
data class AnswerWelfareBean(
    val userHaveRedBagNum: Int,
    val userHaveYuanBaoNum: Int,
    val userLevel: Int,
    val userRightAnswer: Int, //总正确数
    val userRightAnswerDay: Int, //日正确数
    val userTotalAnswer: Int, //总的答题数
    val userAnswerRewardNum: Int,
    val answerTaskProgress: Int,
    val answerTaskDemand: Int,
    val answerRewardConfig: AnswerRewardConfig
) : Serializable {

    /**
     * Appends the fields in constructor order; the nested config is rendered by its own
     * hand-written toString, so its text appears inline here.
     */
    override fun toString(): String {
        return StringDecoder.decode("", "") + "$userHaveRedBagNum" + StringDecoder.decode("", "") + "$userHaveYuanBaoNum" + StringDecoder.decode("", "") + "$userLevel" + StringDecoder.decode("", "") + "$userRightAnswer" + StringDecoder.decode("", "") + "$userRightAnswerDay" + StringDecoder.decode("", "") + "$userTotalAnswer" + StringDecoder.decode("", "") + "$userAnswerRewardNum" + StringDecoder.decode("", "") + "$answerTaskProgress" + StringDecoder.decode("", "") + "$answerTaskDemand" + StringDecoder.decode("", "") + "$answerRewardConfig" + ""
    }
}
