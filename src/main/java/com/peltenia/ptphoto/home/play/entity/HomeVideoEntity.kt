package com.peltenia.ptphoto.home.play.entity

import java.io.Serializable

/** Quiz video list entity. */
class HomeVideoEntity : Serializable {
    data class RespData(
        var subjectName: String? = null,
        var errorAnswer1: String? = null,
        var submit: Int = 0,
        var id: Long = 0,
        var playUrl: String? = null
    ) : Serializable
}

/** Reply of the lottery report. */
class LotteryResponseEntity : Serializable
