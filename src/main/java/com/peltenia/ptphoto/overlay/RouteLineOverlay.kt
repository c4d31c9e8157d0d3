/*
 * Draws any RouteLine with a color and dash style fixed by the constructor; the three subclasses
 * below only pick those two values.
 */
package com.peltenia.ptphoto.overlay

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.OverlayOptions
import com.baidu.mapapi.search.core.RouteLine

/** A driving, walking or riding route on the map: start, end and the path through its steps. */
open class RouteLineOverlay(baiduMap: BaiduMap, private val color: Int, private val dotted: Boolean) : OverlayManager(baiduMap) {

    private var route: RouteLine<*>? = null

    fun setData(route: RouteLine<*>?) {
        this.route = route
    }

    override fun getOverlayOptions(): List<OverlayOptions> {
        val route = route ?: return emptyList()
        val options = startEndMarkers(route.starting?.location, route.terminal?.location).toMutableList()
        // The way points of all steps are chained into one list, with null step lists or point
        // lists treated as empty.
        val points = route.allStep.orEmpty().flatMap { it.wayPoints.orEmpty() }
        // Consecutive equal points are dropped, e.g. A,B,B,C becomes A,B,C, while a non-adjacent
        // repeat such as A,B,A is kept. Each point is compared with its neighbour in the
        // unfiltered list.
        line(points.filterIndexed { i, p -> i == 0 || p != points[i - 1] }, color, dotted)?.let { options.add(it) }
        return options
    }
}

class DrivingRouteOverlay(baiduMap: BaiduMap) : RouteLineOverlay(baiduMap, ROUTE_COLOR, false)

class WalkingRouteOverlay(baiduMap: BaiduMap) : RouteLineOverlay(baiduMap, WALK_COLOR, true)

/**
 * Riding uses the walking color but a solid line, unlike walking's dotted one.
 */
class BikingRouteOverlay(baiduMap: BaiduMap) : RouteLineOverlay(baiduMap, WALK_COLOR, false)
