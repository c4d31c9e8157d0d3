/*
 * Pairs a line name with a collected flag, both required and mutable.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder

data class BusLineBean(var lineName: String, var isCollect: Boolean) {
    override fun toString(): String {
        // Decoded labels precede lineName and isCollect in the output.
        return "${StringDecoder.decode("", "")}$lineName${StringDecoder.decode("", "")}$isCollect"
    }
}
