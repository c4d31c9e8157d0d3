/*
 * Mutable pair of an integer station count and time, both defaulting to zero.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder

data class BusLineArriveBean(
    var stationNum: Int = 0,
    var time: Int = 0) {
    override fun toString(): String {
        // Prints decoded labels before stationNum and time.
        return "${StringDecoder.decode("", "")}$stationNum${StringDecoder.decode("", "")}$time"
    }
}
