/*
 * Carries an immutable id, name and icon plus a mutable isFirstUse flag; toString places a
 * StringDecoder.decode result before each field, in declared order.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder

data class PlayerBannerBean(
    val id: Int,
    val name: String,
    val icon: Int,
    var isFirstUse: Boolean
) {
    override fun toString(): String {
        return StringDecoder.decode("", "") + id +
                StringDecoder.decode("", "") + name + StringDecoder.decode("", "") + icon +
                StringDecoder.decode("", "") + isFirstUse + ""
    }
}
