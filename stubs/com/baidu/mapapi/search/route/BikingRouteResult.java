// Stand-in for the Baidu Search SDK's com.baidu.mapapi.search.route.BikingRouteResult (not served): the riding routes found.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;
import java.util.List;

public class BikingRouteResult extends SearchResult {
    List<BikingRouteLine> routeLines;

    public List<BikingRouteLine> getRouteLines() { return routeLines; }
}
