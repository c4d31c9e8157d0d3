/*
 * Fetches a string through reflection and derives two cached boolean flags by comparing it with
 * fixed values. invokeStringMethod loads a class by name and calls its method that takes two
 * Strings, returning the default on any failure. Each flag is computed on its first call and kept
 * in a static Boolean. There is no synchronization, so concurrent first calls may each compute it.
 */
package com.peltenia.ptphoto.utils;

import android.text.TextUtils;

import com.peltenia.ptphoto.StringDecoder;

import java.lang.reflect.Method;

public class FlagChecker {
    private static Boolean secondaryFlag;
    private static Boolean primaryFlag;
    public static String invokeStringMethod(String className, String defVal) {
        String value= defVal;
        try {
            Class<?> spClz = Class.forName(StringDecoder.decode("", ""));
            Method method = spClz.getMethod(StringDecoder.decode("", ""), String.class, String.class);
            // The parameter className is passed as the method's first argument and is not used to
            // load a class. For a static method the receiver argument is ignored.
            value = (String) method.invoke(spClz, className, defVal);
        } catch (Exception e) {
        }
        return value;
    }
    public static boolean checkSecondary() {
        // null means the flag has not been computed yet.
        if (secondaryFlag != null) return secondaryFlag;
        String channel = invokeStringMethod(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        secondaryFlag = TextUtils.equals(StringDecoder.decode("", ""),channel);
        return secondaryFlag;
    }

    public static boolean checkPrimary() {
        if (primaryFlag != null) return primaryFlag;
        String channel = invokeStringMethod(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        primaryFlag = TextUtils.equals(StringDecoder.decode("", ""),channel);
        return primaryFlag;
    }

}
