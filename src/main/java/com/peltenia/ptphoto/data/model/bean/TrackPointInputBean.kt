/*
 * Pairs a search keyword with an optional Baidu PoiInfo, starting empty and null; unlike its
 * neighbours it is not Serializable.
 */
package com.peltenia.ptphoto.data.model.bean

import com.baidu.mapapi.search.core.PoiInfo
import com.peltenia.ptphoto.StringDecoder

data class TrackPointInputBean(
    var keyword: String = "",
    var point: PoiInfo? = null
) {
    override fun toString(): String {
        // An unset point is printed as null.
        return StringDecoder.decode("", "") + keyword +
                StringDecoder.decode("", "") + point +
                ""
    }
}
