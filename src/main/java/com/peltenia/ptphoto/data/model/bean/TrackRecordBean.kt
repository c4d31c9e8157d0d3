/*
 * Records a track as an id, the PoiInfo points it passes through, and a Long time, with zero or
 * empty defaults.
 */
package com.peltenia.ptphoto.data.model.bean

import com.baidu.mapapi.search.core.PoiInfo
import com.peltenia.ptphoto.StringDecoder

data class TrackRecordBean(
    var id: Int = 0,
    var viaPoiList: List<PoiInfo> = arrayListOf(),
    var time: Long = 0L
) {
    override fun toString(): String {
        return StringDecoder.decode("", "") + id +
                StringDecoder.decode("", "") + viaPoiList +
                StringDecoder.decode("", "") + time +
                ""
    }
}
