/*
 * Holds nullable title, road name and distance text plus an integer direction.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder

data class BusLinePlanDetailBean(var title: String?, var roadName: String?, var distanceDesc: String?, var direction: Int) {
    override fun toString(): String {
        // String templates write a null field as the text null, each after its decoded label.
        return "${StringDecoder.decode("", "")}$title${StringDecoder.decode("", "")}$roadName${StringDecoder.decode("", "")}$distanceDesc${StringDecoder.decode("", "")}$direction"
    }
}
