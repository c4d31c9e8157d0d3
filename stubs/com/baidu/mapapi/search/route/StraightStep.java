// Stand-in for the Baidu Search SDK's com.baidu.mapapi.search.route.StraightStep (not served): a helper of the stand-ins: the fields a straight-line step of a walking, riding or driving route has.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;

public abstract class StraightStep extends RouteStep {
    int direction;
    String instructions;
    RouteNode entrance, exit;

    public int getDirection() { return direction; }
    public String getInstructions() { return instructions; }
    public RouteNode getEntrance() { return entrance; }
    public RouteNode getExit() { return exit; }
}
