// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.PolylineOptions (not served): how a line is made; the SDK needs at least two points.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    private List<LatLng> points;
    private int width = 5, color = 0xFF000000;
    private boolean dotted;

    public PolylineOptions points(List<LatLng> points) {
        if (points == null || points.size() < 2) throw new IllegalArgumentException("BDMapSDKException: points count can not less than 2");
        this.points = new ArrayList<>(points);
        return this;
    }

    public PolylineOptions width(int width) { this.width = width; return this; }
    public PolylineOptions color(int color) { this.color = color; return this; }
    public PolylineOptions dottedLine(boolean dotted) { this.dotted = dotted; return this; }

    @Override Overlay create() { return new Polyline(points, width, color, dotted); }
}
