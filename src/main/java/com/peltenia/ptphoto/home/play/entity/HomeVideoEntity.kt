package com.peltenia.ptphoto.home.play.entity

import java.io.Serializable

/** Quiz video list entity. */
class HomeVideoEntity : Serializable {
    data class RespData(
        var subjectName: String? = null,
        var errorAnswer1: String? = null,
        var submit: Int = 0
    ) : Serializable
}

/** Reply of the lottery report. */
class LotteryResponseEntity : Serializable
