/*
 * Holds mutable display state: a text, an open flag and an image flag, defaulting to empty and
 * false.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder

data class AutoAnswerDoubleEventBean(
    var showText: String = "",
    var isOpen: Boolean = false,
    var isShowImgae: Boolean = false
) {
    override fun toString(): String {
        // Interleaves StringDecoder.decode results with showText, isOpen and isShowImgae,
        // replacing the generated toString.
        return "${StringDecoder.decode("", "")}$showText${StringDecoder.decode("", "")}$isOpen${StringDecoder.decode("", "")}$isShowImgae"
    }
}
