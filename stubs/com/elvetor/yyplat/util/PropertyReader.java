// Stand-in for com.elvetor.yyplat.util.PropertyReader (vendor platform lib, not served): system properties.
// isFlagSet()/isRestricted() mark vendor ROM variants; this host is none of them.
package com.elvetor.yyplat.util;

public final class PropertyReader {
    private PropertyReader() {}

    public static String get(String key, String def) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            return (String) c.getMethod("get", String.class, String.class).invoke(null, key, def);
        } catch (Exception e) {
            return def;
        }
    }

    public static boolean isFlagSet() {
        return false;
    }

    public static boolean isRestricted() {
        return false;
    }
}
