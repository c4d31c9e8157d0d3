// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.BitmapDescriptorFactory (not served): icons from a resource or from a view (no bitmap is rendered).
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) { return new BitmapDescriptor(resourceId); }

    public static BitmapDescriptor fromView(View view) { return new BitmapDescriptor(0); }
}
