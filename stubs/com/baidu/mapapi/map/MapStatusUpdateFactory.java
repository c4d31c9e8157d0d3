// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.MapStatusUpdateFactory (not served): map status changes (a given status; a box to show).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(current -> new MapStatus(status.target != null ? status.target : current.target,
                status.zoom, status.overlook, status.rotate));
    }

    /** Centres the box and picks the zoom at which its larger side fits about 800 pixels (256-pixel tiles). */
    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds) {
        return new MapStatusUpdate(current -> {
            LatLng c = bounds.getCenter();
            double span = Math.max(
                    DistanceUtil.getDistance(new LatLng(c.latitude, bounds.southwest.longitude), new LatLng(c.latitude, bounds.northeast.longitude)),
                    DistanceUtil.getDistance(new LatLng(bounds.southwest.latitude, c.longitude), new LatLng(bounds.northeast.latitude, c.longitude)));
            double metresPerPixelAtZero = 156543.03 * Math.cos(Math.toRadians(c.latitude));
            float zoom = span <= 0 ? 19f : (float) (Math.log(metresPerPixelAtZero * 800 / span) / Math.log(2));
            return new MapStatus(c, Math.max(4f, Math.min(21f, zoom)), current.overlook, current.rotate);
        });
    }
}
