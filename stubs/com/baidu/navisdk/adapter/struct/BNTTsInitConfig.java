// Stand-in for the Baidu navigation SDK's com.baidu.navisdk.adapter.struct.BNTTsInitConfig (not served): the navigation voice's keys.
package com.baidu.navisdk.adapter.struct;

import android.content.Context;

public class BNTTsInitConfig {
    public static class Builder {
        public Builder context(Context c) { return this; }
        public Builder appId(String id) { return this; }
        public Builder appKey(String key) { return this; }
        public Builder secretKey(String key) { return this; }
        public Builder authSn(String sn) { return this; }
        public BNTTsInitConfig build() { return new BNTTsInitConfig(); }
    }
}
