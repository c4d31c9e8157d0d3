// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.Overlay (not served): something drawn on the map (marker, line, polygon); removes itself from the map that holds it.
package com.baidu.mapapi.map;

public abstract class Overlay {
    BaiduMap map;

    public void remove() {
        if (map != null) map.removeOverlay(this);
        map = null;
    }

    public boolean isRemoved() { return map == null; }
}
