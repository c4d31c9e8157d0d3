/*
 * Lottery status: round, times, daily and total draw counts, shards, tasks.
 */
package com.peltenia.ptphoto.data.model.bean

/**
 * Every field is var; the times stay Strings and the shard count is a Double.
 */
data class LotteryPhoneStatusBean(
    var runningLights: Int,
    var currentRound: Int,
    var startTime: String,
    var endTime: String,
    var todayPrizeDrawHaveNum: Int, //今日可抽奖次数
    var todayPrizeDrawTotalNum: Int, //今日总抽奖次数
    var todayPrizeDrawUseNum: Int, //今日已抽奖次数
    var totalPrizeDrawUseNum: Int, //总抽奖次数
    var shardHaveNum: Double, //碎片
    var taskInfo: ArrayList<TaskInfoBean>
)
