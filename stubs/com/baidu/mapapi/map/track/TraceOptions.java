// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.track.TraceOptions (not served): how a trace (an animated track) is drawn; the options are kept.
package com.baidu.mapapi.map.track;

import com.baidu.mapapi.map.BM3DModelOptions;
import com.baidu.mapapi.model.LatLng;
import java.util.ArrayList;
import java.util.List;

public class TraceOptions {
    public enum TraceAnimateType { TraceOverlayAnimationEasingCurveLinear, TraceOverlayAnimationEasingCurveQuadratic }

    /**
     * TraceOverlay reads only points, animate and animationTime; the rest are kept but change
     * nothing here, whereas the SDK draws the trace with them.
     */
    List<LatLng> points = new ArrayList<>();
    int animationTime = 300, width = 14, color;
    boolean animate = true, trackMove, pointMove, rotateWhenTrack, dataSmooth = true, trackBloom;
    float bloomSpeed;
    TraceAnimateType animationType = TraceAnimateType.TraceOverlayAnimationEasingCurveLinear;
    BM3DModelOptions icon3D;

    public TraceOptions points(List<LatLng> points) { this.points = new ArrayList<>(points); return this; }
    public TraceOptions animationTime(int ms) { animationTime = ms; return this; }
    public TraceOptions animate(boolean on) { animate = on; return this; }
    public TraceOptions animationType(TraceAnimateType type) { animationType = type; return this; }
    public TraceOptions color(int color) { this.color = color; return this; }
    public TraceOptions width(int width) { this.width = width; return this; }
    public TraceOptions setTrackMove(boolean on) { trackMove = on; return this; }
    public TraceOptions setPointMove(boolean on) { pointMove = on; return this; }
    public TraceOptions setRotateWhenTrack(boolean on) { rotateWhenTrack = on; return this; }
    public TraceOptions setDataSmooth(boolean on) { dataSmooth = on; return this; }
    public TraceOptions setTrackBloom(boolean on) { trackBloom = on; return this; }
    public TraceOptions setBloomSpeed(float speed) { bloomSpeed = speed; return this; }
    public TraceOptions icon3D(BM3DModelOptions model) { icon3D = model; return this; }
}
