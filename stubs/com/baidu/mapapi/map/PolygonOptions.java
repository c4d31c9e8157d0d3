// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.PolygonOptions (not served): how an area is made; the SDK needs at least three points.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions extends OverlayOptions {
    private List<LatLng> points;
    private int fillColor;
    private Stroke stroke;

    public PolygonOptions points(List<LatLng> points) {
        if (points == null || points.size() <= 2) throw new IllegalArgumentException("BDMapSDKException: points count can not less than or equal to 2");
        this.points = new ArrayList<>(points);
        return this;
    }

    public PolygonOptions fillColor(int color) { fillColor = color; return this; }
    public PolygonOptions stroke(Stroke stroke) { this.stroke = stroke; return this; }

    @Override Overlay create() { return new Polygon(points, fillColor, stroke); }
}
