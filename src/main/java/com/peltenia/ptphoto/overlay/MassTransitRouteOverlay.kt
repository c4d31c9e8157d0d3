/*
 * Converts a MassTransitRouteLine into overlay options. setData stores the route, and
 * getOverlayOptions yields start and end markers plus one polyline for each leg whose first step
 * has enough points.
 */
package com.peltenia.ptphoto.overlay

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.OverlayOptions
import com.baidu.mapapi.search.route.MassTransitRouteLine

/** A public-transport plan on the map: start, end, rides drawn solid and walks dotted. */
class MassTransitRouteOverlay(baiduMap: BaiduMap) : OverlayManager(baiduMap) {

    private var route: MassTransitRouteLine? = null
    private var sameCity = true

    fun setData(route: MassTransitRouteLine?) {
        this.route = route
    }

    fun setSameCity(sameCity: Boolean) {
        this.sameCity = sameCity
    }

    override fun getOverlayOptions(): List<OverlayOptions> {
        val route = route ?: return emptyList()
        val options = startEndMarkers(route.starting?.location, route.terminal?.location).toMutableList()
        // newSteps is a list of legs, each a list of steps. Only the first step of each leg is
        // drawn, and empty legs are skipped.
        route.newSteps?.forEach { leg ->
            leg.firstOrNull()?.let { step ->
                val walk = step.vehileType == MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_WALK
                // Walking steps use WALK_COLOR and a dotted line, and all others use ROUTE_COLOR
                // solid. A step with null or single-point wayPoints adds nothing.
                line(step.wayPoints ?: emptyList(), if (walk) WALK_COLOR else ROUTE_COLOR, walk)?.let { options.add(it) }
            }
        }
        return options
    }
}
