/*
 * Wraps one integer status; toString concatenates a decoded string with it.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder

data class RtaBean(
    val rtaStatus: Int
) {
    override fun toString(): String {
        return StringDecoder.decode("", "") + rtaStatus + ""
    }
}
