/*
 * Holds four required mutable values: integer duration, distance and light count, plus a selection
 * flag.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder

data class BusLinePlanAboutBean(
    var duration: Int,
    var distance: Int,
    var lightNum: Int,
    var isSelect: Boolean
) {
    override fun toString(): String {
        // isSelect takes part in equals and hashCode, so toggling it changes equality between
        // otherwise identical plans.
        return "${StringDecoder.decode("", "")}$duration${StringDecoder.decode("", "")}$distance${StringDecoder.decode("", "")}$lightNum${StringDecoder.decode("", "")}$isSelect"
    }
}
