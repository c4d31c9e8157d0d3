// Stand-in for Umeng's UMConfigure (com.umeng.umsdk:common, served): its classes have their stack map frames
// stripped, so this host's JVM refuses to load them (VerifyError), and its init reports to Umeng's servers. Here
// pre-init and init are written to the log (when logging is enabled); no statistics are collected.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String appKey, String channel) {
        if (logEnabled) Log.i("UMConfigure", "preInit " + appKey + " " + channel);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        if (logEnabled) Log.i("UMConfigure", "init " + appKey + " " + channel + " device " + deviceType);
    }
}
