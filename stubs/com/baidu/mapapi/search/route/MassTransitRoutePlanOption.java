// Stand-in for the Baidu Search SDK's com.baidu.mapapi.search.route.MassTransitRoutePlanOption (not served): start and end of a mass transit route search.
package com.baidu.mapapi.search.route;

public class MassTransitRoutePlanOption {
    PlanNode from, to;

    public MassTransitRoutePlanOption from(PlanNode n) { from = n; return this; }
    public MassTransitRoutePlanOption to(PlanNode n) { to = n; return this; }
}
