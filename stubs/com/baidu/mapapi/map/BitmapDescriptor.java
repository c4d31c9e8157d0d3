// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.BitmapDescriptor (not served): an icon; keeps the drawable resource it was made from.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) { this.resourceId = resourceId; }

    public int getResourceId() { return resourceId; }

    public void recycle() {}
}
