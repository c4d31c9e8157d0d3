/*
 * Holds the reply returned after a video report: counters, cash and score amounts, plus four
 * mutable fields set outside the constructor. Implementing Serializable lets an instance be
 * written whole through Java serialization.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder
import java.io.Serializable

/**
 * 视频上报接口返回bean
 */

data class VideoReportResponse(
    val userShortVideoTypeAll: Int,
    val userShortVideoTotal: Int,
    val answerProgress: Int,
    val userHaveCashNum: Double,
    val userShortVideoDay: Int,
    val ecpm: Int,
    val addCash: Double,
    val addScoreTwo: Double,
    val userHaveScoreTwoNum: Double
) : Serializable {
    /**
     * These four fields are declared in the body, so they are left out of the generated equals,
     * hashCode, copy and componentN functions, and each instance starts at these defaults.
     */
    var sceneType = 0
    var type = 0
    var userHaveYuanbao = 0
    var isShowAnima = true

    /**
     * Appends the constructor values in order, each after a string from StringDecoder.decode; the
     * four body fields are not included.
     */
    override fun toString(): String {
        return StringDecoder.decode("", "") + userShortVideoTypeAll +
                StringDecoder.decode("", "") + userShortVideoTotal +
                StringDecoder.decode("", "") + answerProgress +
                StringDecoder.decode("", "") + userHaveCashNum +
                StringDecoder.decode("", "") + userShortVideoDay +
                StringDecoder.decode("", "") + ecpm +
                StringDecoder.decode("", "") + addCash +
                StringDecoder.decode("", "") + addScoreTwo +
                StringDecoder.decode("", "") + userHaveScoreTwoNum
    }
}
