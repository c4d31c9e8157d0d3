/*
 * Turns a BusLineResult into overlay options for OverlayManager to add. setData stores the result,
 * and getOverlayOptions rebuilds the options on each addToMap call.
 */
package com.peltenia.ptphoto.overlay

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.OverlayOptions
import com.baidu.mapapi.map.TitleOptions
import com.baidu.mapapi.search.busline.BusLineResult
import com.xzy.gjcxfwzs.R

/** A bus line on the map: one marker a station, and the line through them. */
class BusLineOverlay(baiduMap: BaiduMap) : OverlayManager(baiduMap) {

    private var result: BusLineResult? = null

    fun setData(result: BusLineResult?) {
        this.result = result
    }

    override fun getOverlayOptions(): List<OverlayOptions> {
        // No result or no station list yields an empty list, so addToMap only clears what was
        // drawn before.
        val stations = result?.stations ?: return emptyList()
        val options = mutableListOf<OverlayOptions>()
        stations.forEach {
            options.add(
                MarkerOptions().position(it.location).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_local1))
                    .titleOptions(TitleOptions().text(it.title))
            )
        }
        // The line follows the stations in list order. With fewer than two stations, line returns
        // null and only markers are drawn.
        line(stations.map { it.location }, ROUTE_COLOR)?.let { options.add(it) }
        return options
    }
}
