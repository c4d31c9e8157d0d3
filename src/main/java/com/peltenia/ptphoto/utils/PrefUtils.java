/*
 * Reads string values from a single private SharedPreferences file and exposes the keys as
 * constants from StringDecoder. It also starts DemoGuideActivity from any Context. The key
 * constants are decoded once, when the class initializes, while the key getters decode their value
 * again on every call.
 */
package com.peltenia.ptphoto.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.nav.activity.DemoGuideActivity;

public class PrefUtils {
    private static final String PREFS_NAME = StringDecoder.decode("", "");
    public static final  String PREF_KEY_B = StringDecoder.decode("", "");
    public static final  String PREF_KEY_C = StringDecoder.decode("", "");
    public static final  String PREF_KEY_D = StringDecoder.decode("", "");
    public static final  String PREF_KEY_E = StringDecoder.decode("", "");
    public static final  String PREF_KEY_F = StringDecoder.decode("", "");
    public static final  String PREF_KEY_G = StringDecoder.decode("", "");
    public static final  String PREF_KEY_H = StringDecoder.decode("", "");
    public static final  String PREF_KEY_I = StringDecoder.decode("", "");
    public static final  String PREF_KEY_J = StringDecoder.decode("", "");
    public static final  String PREF_KEY_K = StringDecoder.decode("", "");
    public static final  String PREF_KEY_L = StringDecoder.decode("", "");
    public static final  String PREF_KEY_M = StringDecoder.decode("", "");
    public static final  String PREF_KEY_N = StringDecoder.decode("", "");
    public static final  String PREF_KEY_O = StringDecoder.decode("", "");
    public static final  String PREF_KEY_P = StringDecoder.decode("", "");
    public static final  String PREF_KEY_Q = StringDecoder.decode("", "");
    public static final  String PREF_KEY_R = StringDecoder.decode("", "");
    public static final  String PREF_KEY_S = StringDecoder.decode("", "");

    public static String getPref(Context context, String key){
        // MODE_PRIVATE limits the file to this app. A missing key yields "" rather than null.
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getString(key, "");
    }

    /**
     * getMapKey, getNaviKey, getRouteKey and getAppKey each return a fresh StringDecoder result,
     * with no caching.
     */
    public static String getMapKey() {
        return StringDecoder.decode("", "");
    }

    public static String getNaviKey() {
        return StringDecoder.decode("", "");
    }

    public static String getRouteKey() {
        return StringDecoder.decode("", "");
    }
    public static void startDemoGuide(Context context) {
        Intent intent = new Intent(context, DemoGuideActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as the
        // application context; without it Android throws from startActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    public static String getAppKey() {
       return StringDecoder.decode("", "");
    }
}
