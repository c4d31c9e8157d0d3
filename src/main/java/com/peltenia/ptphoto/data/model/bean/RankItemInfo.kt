/*
 * Holds one ranking entry: a rate, an avatar URL, a nickname, answer counts and a rank position.
 * It is Serializable, so every property must stay serializable, which Int and String are.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder
import java.io.Serializable

data class RankItemInfo(
    var rightRate: Int,
    var headImageUrl: String,
    var nickName: String,
    var answerNum: Int,
    var rank: Int,
    var answerRightNum: Int
) : Serializable {
    /**
     * Emits the six values in declared order, each after its own decode call.
     */
    override fun toString(): String {
        return StringDecoder.decode("", "") + rightRate +
                StringDecoder.decode("", "") + headImageUrl +
                StringDecoder.decode("", "") + nickName +
                StringDecoder.decode("", "") + answerNum + StringDecoder.decode("", "") +
                rank + StringDecoder.decode("", "") + answerRightNum + ""
    }
}
