// Stand-in for the Baidu Search SDK's com.baidu.mapapi.search.busline.BusLineResult (not served): a bus line: its stations in order, first and last bus, fares.
package com.baidu.mapapi.search.busline;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.search.core.SearchResult;
import java.util.Date;
import java.util.List;

public class BusLineResult extends SearchResult {
    String busLineName, busCompany, uid;
    Date startTime, endTime;
    float basePrice, maxPrice;
    List<BusStation> stations;
    List<BusStep> steps;

    public String getBusLineName() { return busLineName; }
    public String getBusCompany() { return busCompany; }
    public String getUid() { return uid; }
    public Date getStartTime() { return startTime; }
    public Date getEndTime() { return endTime; }
    public float getBasePrice() { return basePrice; }
    public float getMaxPrice() { return maxPrice; }
    public List<BusStation> getStations() { return stations; }
    public List<BusStep> getSteps() { return steps; }

    public static class BusStation extends RouteNode {
        private final String uid;

        BusStation(String title, LatLng location, String uid) { super(title, location); this.uid = uid; }

        public String getUid() { return uid; }
    }

    /** The road between two stations. */
    public static class BusStep extends RouteStep {
        BusStep(List<LatLng> wayPoints) { this.wayPoints = wayPoints; }
    }
}
