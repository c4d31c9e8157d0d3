// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.track.TraceAnimationListener (not served): progress of a trace animation.
package com.baidu.mapapi.map.track;

import com.baidu.mapapi.model.LatLng;

public interface TraceAnimationListener {
    void onTraceAnimationUpdate(float percent);
    void onTraceUpdatePosition(LatLng position);
    void onTraceAnimationFinish();
}
