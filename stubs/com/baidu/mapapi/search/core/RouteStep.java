// Stand-in for the Baidu Search SDK's com.baidu.mapapi.search.core.RouteStep (not served): one step of a route line.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import java.util.List;

public class RouteStep {
    protected int distance, duration;
    protected List<LatLng> wayPoints;

    public int getDistance() { return distance; }
    public int getDuration() { return duration; }
    public List<LatLng> getWayPoints() { return wayPoints; }
    public void setDistance(int distance) { this.distance = distance; }
    public void setDuration(int duration) { this.duration = duration; }
    public void setWayPoints(List<LatLng> wayPoints) { this.wayPoints = wayPoints; }
}
