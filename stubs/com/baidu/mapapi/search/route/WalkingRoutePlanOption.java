// Stand-in for the Baidu Search SDK's com.baidu.mapapi.search.route.WalkingRoutePlanOption (not served): start and end of a walking route search.
package com.baidu.mapapi.search.route;

public class WalkingRoutePlanOption {
    PlanNode from, to;

    public WalkingRoutePlanOption from(PlanNode n) { from = n; return this; }
    public WalkingRoutePlanOption to(PlanNode n) { to = n; return this; }
}
