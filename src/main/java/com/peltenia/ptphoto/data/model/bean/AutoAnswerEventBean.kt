/*
 * Holds mutable display state: a text, an integer image type and a reward flag, defaulting to
 * empty, zero and false.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder

data class AutoAnswerEventBean(
    var showText: String = "",
    var imageType: Int = 0,
    var openDoubleReward: Boolean = false
){
    override fun toString(): String {
        // Joins decoded labels with each property in declaration order.
        return "${StringDecoder.decode("", "")}$showText${StringDecoder.decode("", "")}$imageType${StringDecoder.decode("", "")}$openDoubleReward"
    }
}
