// Stand-in for com.android.nativelib.NativeLib, the vendor's JNI request/response cipher (not served):
// the cipher is not available, so text passes through unchanged both ways.
package com.android.nativelib;

import android.content.Context;

public final class NativeLib {
    private NativeLib() {}

    /** Decrypt: returns the text unchanged. */
    public static String d(Context context, String text, int mode) {
        return text;
    }

    /** Encrypt: returns the text unchanged. */
    public static String e(Context context, String text, int mode) {
        return text;
    }
}
