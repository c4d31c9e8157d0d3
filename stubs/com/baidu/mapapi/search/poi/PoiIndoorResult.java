// Stand-in for the Baidu Search SDK's com.baidu.mapapi.search.poi.PoiIndoorResult (not served): indoor POIs (never sent: the data set has none).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
