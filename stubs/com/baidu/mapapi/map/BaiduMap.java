// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.BaiduMap (not served): the map controller. No renderer: it keeps what the code puts on the map (overlays, info window, map type, status, my-location layer, listeners) so the code runs and a test can read it back.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;
import com.baidu.mapapi.map.track.TraceAnimationListener;
import com.baidu.mapapi.map.track.TraceOptions;
import com.baidu.mapapi.map.track.TraceOverlay;
import com.baidu.mapapi.model.LatLng;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NONE = 3;

    public interface OnMapLoadedCallback { void onMapLoaded(); }
    public interface OnMapRenderCallback { void onMapRenderFinished(); }
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
    public interface OnMapClickListener {
        void onMapClick(LatLng point);
        void onMapPoiClick(MapPoi poi);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private final List<TraceOverlay> traces = new ArrayList<>();
    private final List<OnMarkerClickListener> markerClickListeners = new ArrayList<>();
    private MapStatus status = new MapStatus(new LatLng(39.915446, 116.403869), 12f, 0f, 0f);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled, heatMapEnabled, buildingsEnabled = true;
    private MyLocationData myLocationData;
    private MyLocationConfiguration myLocationConfiguration;
    private InfoWindow infoWindow;
    private OnMapClickListener mapClickListener;
    private boolean loaded;
    private OnMapLoadedCallback loadedCallback;

    /** Called by the map view once it is attached: the "map" is then loaded. */
    void onViewAttached() {
        if (loaded) return;
        loaded = true;
        if (loadedCallback != null) loadedCallback.onMapLoaded();
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay o = options.create();
        o.map = this;
        overlays.add(o);
        return o;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions o : options) added.add(addOverlay(o));
        return added;
    }

    void removeOverlay(Overlay o) { overlays.remove(o); }

    /** What is on the map now (read-back for tests; the SDK itself offers no such list). */
    public List<Overlay> getOverlays() { return Collections.unmodifiableList(new ArrayList<>(overlays)); }

    public List<TraceOverlay> getTraceOverlays() { return Collections.unmodifiableList(new ArrayList<>(traces)); }

    public void clear() {
        traces.clear();
        for (Overlay o : new ArrayList<>(overlays)) o.map = null;
        overlays.clear();
        infoWindow = null;
    }

    public TraceOverlay addTraceOverlay(TraceOptions options, TraceAnimationListener listener) {
        TraceOverlay[] added = new TraceOverlay[1];
        added[0] = new TraceOverlay(options, listener, () -> traces.remove(added[0]));
        traces.add(added[0]);
        return added[0];
    }

    public void setMapStatus(MapStatusUpdate update) { if (update != null) status = update.change.apply(status); }
    public void animateMapStatus(MapStatusUpdate update) { setMapStatus(update); }
    public void animateMapStatus(MapStatusUpdate update, int durationMs) { setMapStatus(update); }
    public MapStatus getMapStatus() { return status; }

    public void setMapType(int type) { mapType = type; }
    public int getMapType() { return mapType; }
    public void setBaiduHeatMapEnabled(boolean on) { heatMapEnabled = on; }
    public boolean isBaiduHeatMapEnabled() { return heatMapEnabled; }
    public void setBuildingsEnabled(boolean on) { buildingsEnabled = on; }
    public boolean isBuildingsEnabled() { return buildingsEnabled; }

    public void setMyLocationEnabled(boolean on) { myLocationEnabled = on; }
    public boolean isMyLocationEnabled() { return myLocationEnabled; }
    public void setMyLocationData(MyLocationData data) { myLocationData = data; }
    public MyLocationData getLocationData() { return myLocationData; }
    public void setMyLocationConfiguration(MyLocationConfiguration c) { myLocationConfiguration = c; }
    public MyLocationConfiguration getLocationConfiguration() { return myLocationConfiguration; }

    public void showInfoWindow(InfoWindow window) { infoWindow = window; }
    public void showInfoWindow(InfoWindow window, boolean trans) { infoWindow = window; }
    public void hideInfoWindow() { infoWindow = null; }
    public void hideInfoWindow(InfoWindow window) { if (infoWindow == window) infoWindow = null; }
    public InfoWindow getInfoWindow() { return infoWindow; }

    /** Called once the map has loaded: at once if it has, else when the view is attached. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded && callback != null) main.post(callback::onMapLoaded);
    }

    /** The SDK's own spelling. A placeholder is "rendered" as soon as it is asked for. */
    public void setOnMapRenderCallbadk(OnMapRenderCallback callback) {
        if (callback != null) main.post(callback::onMapRenderFinished);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener l) { if (l != null && !markerClickListeners.contains(l)) markerClickListeners.add(l); }
    public void removeMarkerClickListener(OnMarkerClickListener l) { markerClickListeners.remove(l); }
    public void setOnMapClickListener(OnMapClickListener l) { mapClickListener = l; }

    /** A tap: on a marker, the marker listeners; elsewhere, the map click listener. */
    public void performClick(Marker marker) {
        for (OnMarkerClickListener l : new ArrayList<>(markerClickListeners)) if (l.onMarkerClick(marker)) return;
    }

    public void performClick(LatLng point) { if (mapClickListener != null) mapClickListener.onMapClick(point); }
}
