// Stand-in for the Baidu Search SDK's com.baidu.mapapi.search.poi.PoiCitySearchOption (not served): a search within a city.
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {
    String city, keyword, tag;
    int pageNum, pageCapacity = 10, scope = 1;
    boolean cityLimit = true;

    public PoiCitySearchOption city(String c) { city = c; return this; }
    public PoiCitySearchOption keyword(String k) { keyword = k; return this; }
    public PoiCitySearchOption tag(String t) { tag = t; return this; }
    public PoiCitySearchOption pageNum(int n) { pageNum = n; return this; }
    public PoiCitySearchOption pageCapacity(int c) { pageCapacity = c; return this; }
    public PoiCitySearchOption scope(int s) { scope = s; return this; }
    public PoiCitySearchOption cityLimit(boolean limit) { cityLimit = limit; return this; }
}
