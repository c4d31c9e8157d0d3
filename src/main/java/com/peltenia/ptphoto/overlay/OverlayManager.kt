/*
 * Base for route overlays. A subclass supplies getOverlayOptions, addToMap swaps the previous
 * overlays for new ones built from it, and zoomToSpan fits the camera to what was added.
 */
package com.peltenia.ptphoto.overlay

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.map.OverlayOptions
import com.baidu.mapapi.map.Polyline
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds

/**
 * Puts a group of overlays (a line, a route) on the map, takes them off again and zooms the map to them.
 */
abstract class OverlayManager(protected val baiduMap: BaiduMap) : BaiduMap.OnMarkerClickListener {

    /**
     * Holds the Overlay handles returned by addOverlay. They are the only record of what this
     * manager drew, and removeFromMap, zoomToSpan and onMarkerClick all read them.
     */
    private val overlays = mutableListOf<Overlay>()

    abstract fun getOverlayOptions(): List<OverlayOptions>

    fun addToMap() {
        // Removing first keeps repeated calls from stacking duplicate overlays.
        removeFromMap()
        getOverlayOptions().forEach { overlays.add(baiduMap.addOverlay(it)) }
    }

    fun removeFromMap() {
        overlays.forEach { it.remove() }
        overlays.clear()
    }

    /**
     * Reads positions from overlays already added, so it only has an effect after addToMap.
     * Overlays other than Marker and Polyline are left out of the bounds.
     */
    fun zoomToSpan() {
        val builder = LatLngBounds.Builder()
        overlays.forEach {
            when (it) {
                is Marker -> builder.include(it.position)
                is Polyline -> builder.include(it.points)
            }
        }
        val bounds = builder.build() ?: return
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds))
    }

    /**
     * Returns true only for a marker this manager added, which marks the click as handled.
     */
    override fun onMarkerClick(marker: Marker?): Boolean = marker != null && overlays.contains(marker)

    /**
     * A polyline needs at least two points, so shorter lists give null, which callers skip. Every
     * line is drawn with width 10.
     */
    protected fun line(points: List<LatLng>, color: Int, dotted: Boolean = false): OverlayOptions? =
        if (points.size < 2) null
        else com.baidu.mapapi.map.PolylineOptions().width(10).color(color).points(points).dottedLine(dotted)
}
