// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.Stroke (not served): the outline of a polygon.
package com.baidu.mapapi.map;

public final class Stroke {
    public final int strokeWidth, color;

    public Stroke(int width, int color) { this.strokeWidth = width; this.color = color; }
}
