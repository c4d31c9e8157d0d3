/*
 * Holds three cash figures for a task report; being Serializable, it can be written with standard
 * Java serialization, and haveCash defaults to 0.0.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder
import java.io.Serializable

data class TaskReportBean(
    val haveCash: Double = 0.0,
    val rewardAmount: Double,
    val addCash: Int
) : Serializable {
    override fun toString(): String {
        // Joins StringDecoder.decode results with each field, in declaration order.
        return StringDecoder.decode("", "") + haveCash +
                StringDecoder.decode("", "") + rewardAmount +
                StringDecoder.decode("", "") + addCash +
                ""
    }
}
