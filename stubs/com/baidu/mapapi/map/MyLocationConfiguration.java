// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.MyLocationConfiguration (not served): how the user's position is shown.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    public enum LocationMode { NORMAL, FOLLOWING, COMPASS }

    public final LocationMode locationMode;
    public final boolean enableDirection;
    final boolean animation, markerRotation;

    /**
     * Package-private here, so only the Builder makes one; the SDK also has public constructors
     * that take a custom icon.
     */
    MyLocationConfiguration(LocationMode mode, boolean enableDirection, boolean animation, boolean markerRotation) {
        this.locationMode = mode; this.enableDirection = enableDirection; this.animation = animation; this.markerRotation = markerRotation;
    }

    public static class Builder {
        private final LocationMode mode;
        private final boolean enableDirection;
        private boolean animation, markerRotation = true;

        public Builder(LocationMode mode, boolean enableDirection) { this.mode = mode; this.enableDirection = enableDirection; }

        public Builder setAnimation(boolean animation) { this.animation = animation; return this; }
        public Builder setMarkerRotation(boolean rotation) { this.markerRotation = rotation; return this; }
        public MyLocationConfiguration build() { return new MyLocationConfiguration(mode, enableDirection, animation, markerRotation); }
    }
}
