// Stand-in for the Baidu Search SDK's com.baidu.mapapi.search.route.IndoorRouteResult (not served): a kind of route answer the stand-in never sends.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class IndoorRouteResult extends SearchResult {
}
