package com.peltenia.ptphoto.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Extension functions for Baidu Map
 */

/**
 * Animates the map to the given status, after a delay if delayTime is positive
 * @param baiduMap The BaiduMap instance to update
 * @param lat Latitude of target location
 * @param lng Longitude of target location
 * @param zoom Zoom level (default 15f)
 * @param delayTime Delay in milliseconds before applying animation; applied immediately if not positive
 */
fun Fragment.delayAnimateMapStatus(
    baiduMap: BaiduMap?,
    lat: Double = 39.915446,
    lng: Double = 116.403869,
    zoom: Float = 15f,
    delayTime: Long = 500L
) {
    if (0 >= delayTime) {
        MapStatus.Builder().target(LatLng(lat, lng)).zoom(zoom).let {
            val status = it.build()
            baiduMap?.animateMapStatus(MapStatusUpdateFactory.newMapStatus(status))
        }
        return
    } else lifecycleScope.launch(Dispatchers.Default) {
        delay(delayTime)
        withContext(Dispatchers.Main) {
            val target = LatLng(lat, lng)
            val builder = MapStatus.Builder()
            builder.target(target).zoom(zoom)
            baiduMap?.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
        }
    }
}
