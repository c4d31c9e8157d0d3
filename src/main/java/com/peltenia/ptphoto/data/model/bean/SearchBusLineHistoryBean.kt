/*
 * Holds three mutable strings: name, direction and uid.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder

data class SearchBusLineHistoryBean(
    var name: String,
    var direction: String,
    var uid: String) {
    /**
     * Joins the fields in declaration order, each preceded by a decoded string.
     */
    override fun toString(): String {
        return StringDecoder.decode("", "") + name + StringDecoder.decode("", "") + direction + StringDecoder.decode("", "") + uid + ""
    }
}
