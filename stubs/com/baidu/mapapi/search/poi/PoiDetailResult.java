// Stand-in for the Baidu Search SDK's com.baidu.mapapi.search.poi.PoiDetailResult (not served): old form of a POI's details (never sent by the stand-in).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
