// Stand-in for the Baidu Search SDK's com.baidu.mapapi.search.route.DrivingRoutePlanOption (not served): start and end of a driving route search.
package com.baidu.mapapi.search.route;

public class DrivingRoutePlanOption {
    PlanNode from, to;
    java.util.List<PlanNode> passBy;

    public DrivingRoutePlanOption passBy(java.util.List<PlanNode> nodes) { passBy = nodes; return this; }

    public DrivingRoutePlanOption from(PlanNode n) { from = n; return this; }
    public DrivingRoutePlanOption to(PlanNode n) { to = n; return this; }
}
