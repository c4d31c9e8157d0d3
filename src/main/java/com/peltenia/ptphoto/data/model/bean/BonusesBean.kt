/*
 * Immutable, Serializable pair of an integer reward amount and type.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder
import java.io.Serializable

data class BonusesBean(val rewardMoney: Int, val type: Int) : Serializable {
    override fun toString(): String {
        // Places a decoded label before rewardMoney and another before type.
        return "${StringDecoder.decode("", "")}$rewardMoney${StringDecoder.decode("", "")}$type"
    }
}
