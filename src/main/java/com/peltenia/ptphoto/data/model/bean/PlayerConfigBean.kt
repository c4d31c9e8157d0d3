/*
 * Wraps a mutable ArrayList of PlayerConfigVOList entries; toString appends the list's own string
 * form after a decoded prefix.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder
import java.util.ArrayList

data class PlayerConfigBean(
    var playerConfigVOList: ArrayList<PlayerConfigVOList>
) {
    override fun toString(): String {
        return StringDecoder.decode("", "") + playerConfigVOList + ""
    }
}
