// Stand-in for the Baidu Search SDK's com.baidu.mapapi.search.route.DrivingRouteLine (not served): a driving route.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;

public class DrivingRouteLine extends RouteLine<DrivingRouteLine.DrivingStep> {
    public int getLightNum() { return 0; }
    public int getCongestionDistance() { return 0; }

    public static class DrivingStep extends StraightStep {
        /** The data set has no roads: a straight leg has no road name. */
        public String getRoadName() { return ""; }
    }
}
