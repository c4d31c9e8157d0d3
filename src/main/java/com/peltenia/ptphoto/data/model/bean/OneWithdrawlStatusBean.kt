/*
 * Holds a single mutable integer task status and renders it as text after a StringDecoder.decode
 * prefix.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder

data class OneWithdrawlStatusBean(
    var taskStatus: Int
) {
    override fun toString(): String {
        return StringDecoder.decode("", "") + taskStatus + ""
    }
}
