// Stand-in for the Baidu Search SDK's com.baidu.mapapi.search.poi.PoiResult (not served): one page of POIs found.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import java.util.List;

public class PoiResult extends SearchResult {
    List<PoiInfo> pois;
    int totalPoiNum, totalPageNum, currentPageNum, currentPageCapacity;

    public List<PoiInfo> getAllPoi() { return pois; }
    public int getTotalPoiNum() { return totalPoiNum; }
    public int getTotalPageNum() { return totalPageNum; }
    public int getCurrentPageNum() { return currentPageNum; }
    public int getCurrentPageCapacity() { return currentPageCapacity; }
    /** Other cities holding the keyword: the data set has one city. */
    public List<CityInfo> getSuggestCityList() { return null; }
}
