// Stand-in for the vendor ad-aggregation library com.elvetor.ad (private, not served): its utils package.
package com.elvetor.ad.utils;

import com.blankj.utilcode.util.EncryptUtils;

public class MD5Util {
    /** Lower-case hex MD5 of the text. */
    public static String getMD5(String text) { return EncryptUtils.encryptMD5ToString(text).toLowerCase(); }
}
