// Stand-in for the Baidu Map SDK's com.baidu.mapapi.SDKInitializer (not served): keeps the consent, key and init state.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static boolean agreed, initialized;
    private static String apiKey;

    public static void setAgreePrivacy(Context context, boolean agree) { agreed = agree; }

    /** Like the SDK, refuses to start before the privacy consent. */
    public static void initialize(Context context) {
        if (!agreed) throw new IllegalStateException("privacy not agreed");
        initialized = true;
    }

    public static void setApiKey(String key) { apiKey = key; }
}
