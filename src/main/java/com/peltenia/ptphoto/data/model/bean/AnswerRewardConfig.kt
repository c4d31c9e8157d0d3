/*
 * Immutable Serializable value holding one reward configuration; the data class derives equals,
 * hashCode and copy from its six properties, while toString is written by hand.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder
import java.io.Serializable

data class AnswerRewardConfig(
    val id: Int,
    val name: String,
    val activitySwitch: Boolean,
    val adRedBagAmount: Int,
    val adYuanBaoNum: Double,
    val yuanBaoNum: Double
) : Serializable {
    /**
     * Joins the six fields in declaration order, each preceded by a StringDecoder.decode result.
     */
    override fun toString(): String {
        return StringDecoder.decode("", "") + "$id" + StringDecoder.decode("", "") + "$name" + StringDecoder.decode("", "") + "$activitySwitch" + StringDecoder.decode("", "") + "$adRedBagAmount" + StringDecoder.decode("", "") + "$adYuanBaoNum" + StringDecoder.decode("", "") + "$yuanBaoNum" + ""
    }
}
