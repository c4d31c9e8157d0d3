// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.MapStatus (not served): the camera of the map (centre, zoom, overlook, rotation).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {
    public final LatLng target;
    public final float zoom, overlook, rotate;

    MapStatus(LatLng target, float zoom, float overlook, float rotate) {
        this.target = target; this.zoom = zoom; this.overlook = overlook; this.rotate = rotate;
    }

    public static final class Builder {
        private LatLng target;
        private Float zoom, overlook, rotate;

        public Builder() {}

        public Builder target(LatLng target) { this.target = target; return this; }
        public Builder zoom(float zoom) { this.zoom = zoom; return this; }
        public Builder overlook(float overlook) { this.overlook = overlook; return this; }
        public Builder rotate(float rotate) { this.rotate = rotate; return this; }

        public MapStatus build() { return new MapStatus(target, zoom == null ? 12f : zoom, overlook == null ? 0f : overlook, rotate == null ? 0f : rotate); }

        /** Applies only what this builder set onto another status. */
        MapStatus over(MapStatus s) {
            return new MapStatus(target != null ? target : s.target, zoom != null ? zoom : s.zoom,
                    overlook != null ? overlook : s.overlook, rotate != null ? rotate : s.rotate);
        }
    }
}
