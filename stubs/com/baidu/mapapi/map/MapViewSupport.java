// Part of the stand-in for the Baidu Map SDK's map views (not served): the placeholder both MapView and TextureMapView draw.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

abstract class MapViewSupport extends FrameLayout {
    private final BaiduMap map = new BaiduMap();
    private String customStylePath;
    private boolean customStyleEnabled, zoomControls = true;

    MapViewSupport(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BaiduMap getMap() { return map; }

    public void showZoomControls(boolean show) { zoomControls = show; }
    /**
     * The argument is ignored here, unlike the SDK's map view, which shows or hides its scale bar
     * with it.
     */
    public void showScaleControl(boolean show) {}
    public void setMapCustomStylePath(String path) { customStylePath = path; }
    public void setMapCustomStyleEnable(boolean on) { customStyleEnabled = on; }

    public void onResume() {}
    public void onPause() {}
    public void onDestroy() { map.clear(); }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(map::onViewAttached);
    }

    @Override protected void onDraw(Canvas canvas) {
        canvas.drawColor(map.getMapType() == BaiduMap.MAP_TYPE_SATELLITE ? Color.rgb(90, 110, 90) : Color.rgb(235, 232, 225));
    }
}
