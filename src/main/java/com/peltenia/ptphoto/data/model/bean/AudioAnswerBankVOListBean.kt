/*
 * Holds one audio question with its url, id, two answer texts and rightAnswer.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class AudioAnswerBankVOListBean(
    var rightAnswer: Int,
    var question: String,
    var answer2: String,
    var id: Int,
    var answer1: String,
    var url: String
):Serializable{
}
