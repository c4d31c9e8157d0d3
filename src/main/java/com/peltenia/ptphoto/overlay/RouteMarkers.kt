/*
 * Shared drawing values for the overlay classes: two opaque ARGB colors, and a helper giving start
 * and end markers drawn at zIndex 10. The helper leaves out any marker whose position is null.
 */
package com.peltenia.ptphoto.overlay

import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.OverlayOptions
import com.baidu.mapapi.model.LatLng
import com.xzy.gjcxfwzs.R

/**
 * The literal exceeds Int's range, so it is a Long converted with toInt, keeping the same 32-bit
 * ARGB pattern.
 */
internal const val ROUTE_COLOR = 0xFF3385FF.toInt()
internal const val WALK_COLOR = 0xFF88AA66.toInt()

/** Start and end markers of a route. */
internal fun startEndMarkers(start: LatLng?, end: LatLng?): List<OverlayOptions> = listOfNotNull(
    start?.let { MarkerOptions().position(it).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_track_detail_start)).zIndex(10) },
    end?.let { MarkerOptions().position(it).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_track_detail_end)).zIndex(10) }
)
