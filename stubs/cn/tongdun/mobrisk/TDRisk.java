// Stand-in for the TongDun risk SDK (cn.tongdun.mobrisk, private, not served): there is no TongDun service here, so no device black box is issued ("" is answered).
package cn.tongdun.mobrisk;

import android.content.Context;

public class TDRisk {
    public static final String COUNTRY_CN = "cn";

    public interface Callback {
        void onEvent(String blackBox);
    }

    private static Builder options;

    public static class Builder {
        String partnerCode, appName, appKey, country;

        public Builder partnerCode(String partnerCode) { this.partnerCode = partnerCode; return this; }

        public Builder appName(String appName) { this.appName = appName; return this; }

        public Builder appKey(String appKey) { this.appKey = appKey; return this; }

        public Builder country(String country) { this.country = country; return this; }
    }

    public static void initWithOptions(Context context, Builder builder) { options = builder; }

    public static void getBlackBox(Callback callback) { callback.onEvent(""); }
}
