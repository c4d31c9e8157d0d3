// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.MarkerOptions (not served): how a marker is made; the SDK refuses a marker without position or icon.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    LatLng position;
    BitmapDescriptor icon;
    TitleOptions titleOptions;
    int zIndex, yOffset;
    boolean draggable, clickable = true;

    public MarkerOptions position(LatLng p) {
        if (p == null) throw new IllegalArgumentException("BDMapSDKException: position can not be null");
        position = p;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        if (icon == null) throw new IllegalArgumentException("BDMapSDKException: marker's icon can not be null");
        this.icon = icon;
        return this;
    }

    public MarkerOptions zIndex(int z) { zIndex = z; return this; }
    public MarkerOptions yOffset(int y) { yOffset = y; return this; }
    public MarkerOptions draggable(boolean d) { draggable = d; return this; }
    public MarkerOptions clickable(boolean c) { clickable = c; return this; }
    public MarkerOptions titleOptions(TitleOptions t) { titleOptions = t; return this; }

    @Override Overlay create() {
        if (position == null) throw new IllegalStateException("BDMapSDKException: when you add marker, you must set the position");
        if (icon == null) throw new IllegalStateException("BDMapSDKException: when you add marker, you must set the icon");
        return new Marker(this);
    }
}
