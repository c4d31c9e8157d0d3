// Stand-in for the Baidu Search SDK's com.baidu.mapapi.search.route.BikingRoutePlanOption (not served): start and end of a riding route search.
package com.baidu.mapapi.search.route;

public class BikingRoutePlanOption {
    PlanNode from, to;
    int ridingType;

    public BikingRoutePlanOption ridingType(int type) { ridingType = type; return this; }

    public BikingRoutePlanOption from(PlanNode n) { from = n; return this; }
    public BikingRoutePlanOption to(PlanNode n) { to = n; return this; }
}
