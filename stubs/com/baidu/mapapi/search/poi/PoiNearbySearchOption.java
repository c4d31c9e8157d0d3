// Stand-in for the Baidu Search SDK's com.baidu.mapapi.search.poi.PoiNearbySearchOption (not served): a search around a point.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

public class PoiNearbySearchOption {
    String keyword, tag;
    LatLng location;
    int radius = 1000, pageNum, pageCapacity = 10, scope = 1;
    boolean radiusLimit;

    public PoiNearbySearchOption keyword(String k) { keyword = k; return this; }
    public PoiNearbySearchOption tag(String t) { tag = t; return this; }
    public PoiNearbySearchOption location(LatLng l) { location = l; return this; }
    public PoiNearbySearchOption radius(int r) { radius = r; return this; }
    public PoiNearbySearchOption pageNum(int n) { pageNum = n; return this; }
    public PoiNearbySearchOption pageCapacity(int c) { pageCapacity = c; return this; }
    public PoiNearbySearchOption radiusLimit(boolean limit) { radiusLimit = limit; return this; }
    public PoiNearbySearchOption scope(int s) { scope = s; return this; }
}
