// Stand-in for the Baidu navigation SDK's com.baidu.navisdk.adapter.struct.BNMotorInfo (not served): a motorbike profile.
package com.baidu.navisdk.adapter.struct;

public class BNMotorInfo {
    public static class Builder {
        public Builder plate(String v) { return this; }
        public Builder plateType(int v) { return this; }
        public Builder motorType(int v) { return this; }
        public Builder displacement(String v) { return this; }
        public BNMotorInfo build() { return new BNMotorInfo(); }
    }
}
