// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.Polyline (not served): a line on the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import java.util.List;

public class Polyline extends Overlay {
    private final List<LatLng> points;
    final int width, color;
    final boolean dotted;

    Polyline(List<LatLng> points, int width, int color, boolean dotted) {
        this.points = points; this.width = width; this.color = color; this.dotted = dotted;
    }

    public List<LatLng> getPoints() { return points; }
    public int getColor() { return color; }
}
