/*
 * Pairs a start and an end Baidu map POI under an id to form one navigation record; all fields can
 * be reassigned.
 */
package com.peltenia.ptphoto.data.model.bean

import com.baidu.mapapi.search.core.PoiInfo

data class NavRecordBean(
    var id: String, var startPoi: PoiInfo, var endPoi: PoiInfo
)
