// Stand-in for the Baidu Map SDK's com.baidu.mapapi.utils.AreaUtil (not served): area of a polygon in square metres.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;
import java.util.List;

public class AreaUtil {
    /** Spherical polygon area (sum over the edges of the longitude step times the sines of the latitudes). */
    public static double calculateArea(List<LatLng> points) {
        if (points == null || points.size() < 3) return 0;
        double sum = 0;
        int n = points.size();
        for (int i = 0; i < n; i++) {
            LatLng p1 = points.get(i), p2 = points.get((i + 1) % n);
            sum += Math.toRadians(p2.longitude - p1.longitude)
                    * (2 + Math.sin(Math.toRadians(p1.latitude)) + Math.sin(Math.toRadians(p2.latitude)));
        }
        double r = DistanceUtil.EARTH_RADIUS;
        return Math.abs(sum * r * r / 2.0);
    }
}
