// Stand-in for the Baidu Search SDK's com.baidu.mapapi.search.poi.PoiDetailSearchResult (not served): the details of the POIs asked for.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.core.SearchResult;
import java.util.List;

public class PoiDetailSearchResult extends SearchResult {
    List<PoiDetailInfo> details;

    public List<PoiDetailInfo> getPoiDetailInfoList() { return details; }
}
