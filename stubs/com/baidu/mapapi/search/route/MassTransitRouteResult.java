// Stand-in for the Baidu Search SDK's com.baidu.mapapi.search.route.MassTransitRouteResult (not served): the mass transit routes found.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;
import java.util.List;

public class MassTransitRouteResult extends SearchResult {
    List<MassTransitRouteLine> routeLines;

    public List<MassTransitRouteLine> getRouteLines() { return routeLines; }
}
