// Stand-in for the Baidu Search SDK's com.baidu.mapapi.search.route.WalkingRouteLine (not served): a walking route.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;

public class WalkingRouteLine extends RouteLine<WalkingRouteLine.WalkingStep> {
    public static class WalkingStep extends StraightStep {
        public String getEntranceInstructions() { return entrance.getTitle(); }
        public String getExitInstructions() { return exit.getTitle(); }
    }
}
