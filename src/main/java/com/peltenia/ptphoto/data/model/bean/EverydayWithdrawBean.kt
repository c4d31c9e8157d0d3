/*
 * Serializable record in which id, addAmount and taskExtractCountdown are fixed at construction,
 * while currentNum, limitNum, receiveTime, status and currentMoney stay mutable.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class EverydayWithdrawBean(
    var currentNum: Int,
    var limitNum: Int,
    val id: Int,
    val addAmount: Int,
    val taskExtractCountdown: Long,
    var receiveTime: Long,
    var status: Int,
    var currentMoney : Double,
) : Serializable
