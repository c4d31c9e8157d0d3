/*
 * Holds a task template's switch and limit values as mutable, Serializable fields; only id has no
 * default, so every construction must supply it.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder
import java.io.Serializable

data class TaskTemplateNewBean(
    var dailyCashSwitch: Int = 0,
    var dailyVideoShowNumMax: Int = 0,
    var id: Int,
    var name: String = "",
    var todayProgressSwitch: Int = 0,
    var videoTaskSwitch: Int = 0
) : Serializable {
    override fun toString(): String {
        // Alternates StringDecoder.decode results with all six fields in declaration order, so
        // name appears as its raw text.
        return StringDecoder.decode("", "") + dailyCashSwitch +
                StringDecoder.decode("", "") + dailyVideoShowNumMax +
                StringDecoder.decode("", "") + id +
                StringDecoder.decode("", "") + name +
                StringDecoder.decode("", "") + todayProgressSwitch +
                StringDecoder.decode("", "") + videoTaskSwitch +
                ""
    }
}
