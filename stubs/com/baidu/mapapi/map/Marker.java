// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.Marker (not served): a point marker on the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.map.bmsdk.ui.RichView;
import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    private LatLng position;
    private BitmapDescriptor icon;
    private String title;
    private RichView richView;
    final int zIndex, yOffset;
    final boolean draggable, clickable;

    Marker(MarkerOptions o) {
        position = o.position; icon = o.icon; zIndex = o.zIndex; yOffset = o.yOffset; draggable = o.draggable; clickable = o.clickable;
        title = o.titleOptions != null ? o.titleOptions.text : null;
    }

    public LatLng getPosition() { return position; }
    /**
     * Null is kept here and in setIcon, while the SDK throws IllegalArgumentException for both.
     */
    public void setPosition(LatLng position) { this.position = position; }
    public BitmapDescriptor getIcon() { return icon; }
    public void setIcon(BitmapDescriptor icon) { this.icon = icon; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public void addRichView(RichView view) { this.richView = view; }
    public RichView getRichView() { return richView; }
}
