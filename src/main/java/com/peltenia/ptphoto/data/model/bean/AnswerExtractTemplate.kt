package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class AnswerExtractTemplate(
    //前100关奖励
    val first100LevelsReward:List<Double>,
    //抽奖间隔
    val lotteryInterval:Int,
    //抽奖间隔答题数
    val lotteryIntervalAnswer:Int,
    //名称
    val name:String,
    //优先档次
    val priorLevel:Int,
    //任务1奖励增加的金额
    val task1AddAmount:Int,
    //需要用户答几道题
    val task1Answer:Int,
    //任务1提现倒计时
    val task1ExtractCountdown:Int,
    //任务2奖励增加的金额
    val task2AddAmount:Int,
    //需要用户答几道题
    val task2Answer:Int,
    //任务2提现倒计时
    val task2ExtractCountdown:Int,
    //答题翻倍间隔
    val answersDoubleInterval:Int,
) : Serializable
