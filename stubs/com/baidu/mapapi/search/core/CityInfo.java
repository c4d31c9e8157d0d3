// Stand-in for the Baidu Search SDK's com.baidu.mapapi.search.core.CityInfo (not served): a city holding results.
package com.baidu.mapapi.search.core;

public class CityInfo {
    public String city;
    public int num;
}
