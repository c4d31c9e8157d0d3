// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.InfoWindow (not served): a bubble shown over a point of the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {
    public interface OnInfoWindowClickListener { void onInfoWindowClick(); }

    final BitmapDescriptor bitmap;
    final LatLng position;
    final int yOffset;
    final OnInfoWindowClickListener listener;

    public InfoWindow(BitmapDescriptor bitmap, LatLng position, int yOffset, OnInfoWindowClickListener listener) {
        this.bitmap = bitmap; this.position = position; this.yOffset = yOffset; this.listener = listener;
    }

    public LatLng getPosition() { return position; }
}
