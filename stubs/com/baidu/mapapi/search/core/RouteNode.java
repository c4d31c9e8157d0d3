// Stand-in for the Baidu Search SDK's com.baidu.mapapi.search.core.RouteNode (not served): a named point of a route (start, end, step entrance/exit).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class RouteNode {
    private final String title;
    private final LatLng location;

    public RouteNode(String title, LatLng location) { this.title = title; this.location = location; }

    public static RouteNode location(LatLng location) { return new RouteNode(null, location); }

    public String getTitle() { return title; }
    public LatLng getLocation() { return location; }
}
