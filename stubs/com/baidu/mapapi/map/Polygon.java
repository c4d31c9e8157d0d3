// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.Polygon (not served): a filled area on the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import java.util.List;

public class Polygon extends Overlay {
    private final List<LatLng> points;
    final int fillColor;
    final Stroke stroke;

    Polygon(List<LatLng> points, int fillColor, Stroke stroke) { this.points = points; this.fillColor = fillColor; this.stroke = stroke; }

    public List<LatLng> getPoints() { return points; }
}
