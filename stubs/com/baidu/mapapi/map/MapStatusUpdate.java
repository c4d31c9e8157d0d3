// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.MapStatusUpdate (not served): a change of the map status.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    interface Change { MapStatus apply(MapStatus current); }

    final Change change;

    MapStatusUpdate(Change change) { this.change = change; }
}
