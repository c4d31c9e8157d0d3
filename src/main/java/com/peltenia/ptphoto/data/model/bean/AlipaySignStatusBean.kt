/*
 * Wraps a single sign-in status flag, with hand-written equals, hashCode and toString over that
 * one property.
 */
package com.peltenia.ptphoto.data.model.bean

data class AlipaySignStatusBean(
    var signStatus:Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AlipaySignStatusBean

        if (signStatus != other.signStatus) return false

        return true
    }

    override fun hashCode(): Int {
        // true hashes to 1 and false to 0, so only two hash values exist.
        return if (signStatus) 1 else 0
    }

    override fun toString(): String {
        return "" +
                com.peltenia.ptphoto.StringDecoder.decode("", "") + signStatus + ""
    }
}
