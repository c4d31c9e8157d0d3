/*
 * Holds one prize rule: answer, score and yuanBaoNum conditions, each with a loop switch, plus
 * prize details, win rate and per-user received and hit flags.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

/**
 * Because this is a data class, equals and hashCode include the var fields such as isLucky and
 * userHasReceived, so changing them changes equality.
 */
data class AnswerExtractConfig(
    //答题条件
    val answerConditions:List<Int>,
    //答题条件循环开关
    val answerConditionsLoopSwitch:Int,
    val id:Int,
    //名称
    val name:String,
    //中奖模板项目ID
    val prizeConfigId:Int,
    //中奖内容
    var prizeMaterial:String,
    //中奖类型
    var prizeType:Int,
    //分数条件
    val score:List<Int>,
    //分数条件循环开关
    val scoreLoopSwitch:Int,
    //排序
    val sort:Double,
    val winningAmount:List<Double>,
    //中奖概率
    val winningRate:Double,
    // 获取元宝数
    val yuanBaoNum:List<Int>,
    // 获取元宝数量循环开关
    val yuanBaoNumLoopSwitch:Int,
    //用户是否已领取过该奖励
    var userHasReceived:Int,
    //是否命中
    var isLucky :Boolean,
    var magicNum:Int = 31
) : Serializable
