// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.TextureMapView (not served): the texture map view: a plain view drawing a placeholder, holding one BaiduMap.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapViewSupport {
    public TextureMapView(Context context) { super(context, null); }
    public TextureMapView(Context context, AttributeSet attrs) { super(context, attrs); }
    public TextureMapView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs); }
}
