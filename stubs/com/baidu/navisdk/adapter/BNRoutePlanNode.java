// Stand-in for the Baidu navigation SDK's com.baidu.navisdk.adapter.BNRoutePlanNode (not served): a start or end point of a driving route plan.
package com.baidu.navisdk.adapter;

public class BNRoutePlanNode {
    private final String id, name, description;
    private final double latitude, longitude;

    BNRoutePlanNode(Builder b) { id = b.id; name = b.name; description = b.description; latitude = b.latitude; longitude = b.longitude; }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }

    /**
     * No coordinate type is kept, unlike the SDK's builder, which takes one, so latitude and
     * longitude are stored as given.
     */
    public static class Builder {
        String id, name, description;
        double latitude, longitude;

        public Builder id(String id) { this.id = id; return this; }
        public Builder name(String name) { this.name = name; return this; }
        public Builder description(String d) { this.description = d; return this; }
        public Builder latitude(double lat) { this.latitude = lat; return this; }
        public Builder longitude(double lng) { this.longitude = lng; return this; }
        public BNRoutePlanNode build() { return new BNRoutePlanNode(this); }
    }
}
