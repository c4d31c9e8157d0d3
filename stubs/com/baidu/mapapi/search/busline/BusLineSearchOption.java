// Stand-in for the Baidu Search SDK's com.baidu.mapapi.search.busline.BusLineSearchOption (not served): a bus line asked for by uid (in a city).
package com.baidu.mapapi.search.busline;

public class BusLineSearchOption {
    String uid, city;

    public BusLineSearchOption uid(String uid) { this.uid = uid; return this; }
    public BusLineSearchOption city(String city) { this.city = city; return this; }
}
