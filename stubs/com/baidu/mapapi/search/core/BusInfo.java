// Stand-in for the Baidu Search SDK's com.baidu.mapapi.search.core.BusInfo (not served): the bus of a transit step.
package com.baidu.mapapi.search.core;

public class BusInfo extends VehicleInfo {
    int stopNum, type;
    String directText;

    /** Filled by the route search stand-in. */
    public BusInfo(String name, String from, String to, int stopNum, String directText, double price) {
        this.name = name; this.departureStation = from; this.arriveStation = to; this.stopNum = stopNum;
        this.directText = directText; this.price = price;
    }

    public int getStopNum() { return stopNum; }
    public String getDirectText() { return directText; }
    public int getType() { return type; }
}
