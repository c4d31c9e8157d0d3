/*
 * Immutable reward result that implements Serializable for Java object serialization.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class LotteryResultBean(
    val rewardNum: Double,
    val rewardType: Int,
    val awardNum: Int
) : Serializable
