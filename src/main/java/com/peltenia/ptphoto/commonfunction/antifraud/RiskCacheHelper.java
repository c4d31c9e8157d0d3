/*
 * Returns a string held in a static field; when that field is null, it fills it from
 * KeyValueStore.
 */
package com.peltenia.ptphoto.commonfunction.antifraud;

import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.util.KeyValueStore;

// 简单缓存工具类
public class RiskCacheHelper {


    private static boolean loaded = false;
    private static String cachedValue = "";
    private static final String TAG = StringDecoder.decode("","");

    public static String getCachedValue() {
        if (cachedValue == null) {
            //从 KeyValueStore 获取
            if(KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode("",""))){
                // The stored string is read only when the boolean flag in KeyValueStore is true;
                // otherwise cachedValue stays null and is returned as null.
                cachedValue = KeyValueStore.INSTANCE.getStringOr(StringDecoder.decode("",""),"");
            }
        }
        return cachedValue;
    }
}
