// Stand-in for com.yoyo.common.utils.TypeUtils (vendor helper, not served): string to boolean.
package com.yoyo.common.utils;

public final class TypeUtils {
    private TypeUtils() {}

    /** "true" (any case) or a non-zero number reads as true; anything else, null included, as false. */
    public static boolean getBoolean(String value) {
        if (value == null) return false;
        String v = value.trim();
        if (Boolean.parseBoolean(v)) return true;
        try {
            return Long.parseLong(v) != 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
