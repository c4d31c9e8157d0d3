// Stand-in for com.elvetor.yyplat.util.PlatformUtil (vendor platform lib, not served): environment checks.
// Primary: the app is not a debuggable build. Secondary: developer options are off.
package com.elvetor.yyplat.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.provider.Settings;

public final class PlatformUtil {
    private PlatformUtil() {}

    public static boolean isPrimaryCheckPassed(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
    }

    public static boolean isSecondaryCheckPassed(Context context) {
        return Settings.Global.getInt(context.getContentResolver(),
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 0;
    }
}
