/*
 * Initializes the TDRisk SDK at most once per process. A static flag guards it, the options are
 * built from decoded credentials with the CN country, and the SDK is started with the application
 * context.
 */
package com.peltenia.ptphoto.risk.init;

import android.content.Context;

import cn.tongdun.mobrisk.TDRisk;

import com.blankj.utilcode.util.LogUtils;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;

/**
 * 风控 SDK 初始化
 */
public class RiskSdkInitializer {

    private static boolean inited = false;

    public static void init(Context context) {
        LogUtils.i(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + inited);
        if (inited) {
            return;
        }
        // The flag is set before the SDK call, so a failed or skipped initialization is not
        // retried.
        inited = true;

        TDRisk.Builder builder = new TDRisk.Builder()
                .partnerCode(StringDecoder.decode("", ""))
                .appName(StringDecoder.decode("", ""))
                .appKey(StringDecoder.decode("", ""))
                .country(TDRisk.COUNTRY_CN);

        // Takes the context from YoYoApplication.instance. If that context is null, initialization
        // is skipped but inited stays true.
        Context applicationContext = YoYoApplication.instance.getApplicationContext();
        if (applicationContext != null) {
            TDRisk.initWithOptions(YoYoApplication.instance.getApplicationContext(), builder);
        }
    }
}
