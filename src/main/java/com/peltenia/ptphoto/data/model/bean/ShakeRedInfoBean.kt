/*
 * Non-null snapshot of round progress, a start and end time kept as strings, today's shake count
 * against its daily limit, and held rewards.
 */
package com.peltenia.ptphoto.data.model.bean

data class ShakeRedInfoBean(
    var totalRound: Int ,
    var currentRound: Int,
    var startTime: String ,
    var endTime: String,
    var everydayShakeRedPacketLimit: Int,
    var todayShakeRedPacketNum: Int ,
    var haveRedPacketTicket: Int,
    var haveCash: Double ,
    var runningLights: Int,
)
