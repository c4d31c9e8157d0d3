/*
 * Pairs a bus stop's PoiInfo with a nullable flag that defaults to true.
 */
package com.peltenia.ptphoto.data.model.bean

import com.baidu.mapapi.search.core.PoiInfo
import com.peltenia.ptphoto.StringDecoder

/**
 * @Package         com.peltenia.ptphoto.data.model.bean
 */
data class BusLineStationBean (
    var poiInfo : PoiInfo,  // 站点(公交车)
    var isSpreed : Boolean? = true,  // 反向查询站点(当前已选的站点)
) {
    /**
     * Replaces the data class default: the output puts one StringDecoder.decode result before each
     * of the two fields.
     */
    override fun toString(): String {
        return "${StringDecoder.decode("", "")}$poiInfo${StringDecoder.decode("", "")}$isSpreed"
    }
}
