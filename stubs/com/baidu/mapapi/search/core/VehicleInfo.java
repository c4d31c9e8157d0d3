// Stand-in for the Baidu Search SDK's com.baidu.mapapi.search.core.VehicleInfo (not served): what a transit step rides (base of bus, coach, plane and train info).
package com.baidu.mapapi.search.core;


public class VehicleInfo {
    String name, departureStation, arriveStation, departureTime, arriveTime;
    double price;

    public String getName() { return name; }
    public String getDepartureStation() { return departureStation; }
    public String getArriveStation() { return arriveStation; }
    public String getDepartureTime() { return departureTime; }
    public String getArriveTime() { return arriveTime; }
    public double getPrice() { return price; }
}
