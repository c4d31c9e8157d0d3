// Stand-in for the Baidu Search SDK's com.baidu.mapapi.search.route.BikingRouteLine (not served): a riding route.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;

public class BikingRouteLine extends RouteLine<BikingRouteLine.BikingStep> {
    public static class BikingStep extends StraightStep {
        /** The data set has no roads: a straight leg has no road name. */
        public String getName() { return ""; }
        public String getTurnType() { return ""; }
        public String getEntranceInstructions() { return entrance.getTitle(); }
        public String getExitInstructions() { return exit.getTitle(); }
    }
}
