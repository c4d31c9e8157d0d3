// Stand-in for the Baidu Search SDK's com.baidu.mapapi.search.route.WalkingRouteResult (not served): the walking routes found.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;
import java.util.List;

public class WalkingRouteResult extends SearchResult {
    List<WalkingRouteLine> routeLines;

    public List<WalkingRouteLine> getRouteLines() { return routeLines; }
}
