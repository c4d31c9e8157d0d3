// Stand-in for the Baidu navigation SDK's com.baidu.navisdk.adapter.struct.BNTruckInfo (not served): a truck profile.
package com.baidu.navisdk.adapter.struct;

public class BNTruckInfo {
    /**
     * Setters ignore their values and build returns an empty profile; the SDK's builder keeps
     * them.
     */
    public static class Builder {
        public Builder truckUsage(int v) { return this; }
        public Builder plate(String v) { return this; }
        public Builder axlesNumber(int v) { return this; }
        public Builder axlesWeight(float v) { return this; }
        public Builder emissionLimit(int v) { return this; }
        public Builder length(float v) { return this; }
        public Builder weight(float v) { return this; }
        public Builder loadWeight(float v) { return this; }
        public Builder oilCost(String v) { return this; }
        public Builder plateType(int v) { return this; }
        public Builder powerType(int v) { return this; }
        public Builder truckType(int v) { return this; }
        public Builder height(float v) { return this; }
        public Builder width(float v) { return this; }
        public BNTruckInfo build() { return new BNTruckInfo(); }
    }
}
