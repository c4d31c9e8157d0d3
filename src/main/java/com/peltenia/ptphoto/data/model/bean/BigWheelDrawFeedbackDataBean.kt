/*
 * Wraps one integer reward id; toString prefixes it with a decoded label.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder

data class BigWheelDrawFeedbackDataBean(var rewardId: Int) {
    override fun toString(): String {
        return "${StringDecoder.decode("", "")}$rewardId"
    }
}
