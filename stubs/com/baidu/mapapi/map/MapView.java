// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.MapView (not served): the map view: a plain view drawing a placeholder, holding one BaiduMap.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;

public class MapView extends MapViewSupport {
    public MapView(Context context) { super(context, null); }
    public MapView(Context context, AttributeSet attrs) { super(context, attrs); }
    public MapView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs); }
}
