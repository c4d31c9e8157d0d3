/*
 * Collects app, device, network and channel details into one labelled text record for anti-fraud
 * reporting, and hands the record to a native routine for encryption. getDeviceInfo opens the
 * record with buildHeader (a server-time stamp), then appends each value after a decoded label.
 * The Android ID and IMEI are cached in KeyValueStore so later calls reuse them. Nothing is
 * gathered unless AppConfig allows it.
 */
package com.peltenia.ptphoto.commonfunction.antifraud;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.nativelib.NativeLib;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.elvetor.ad.utils.XSystemUtil;
import com.elvetor.yyplat.channel.ChannelInfo;
import com.elvetor.yyplat.util.NetworkUtils2;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.app.util.AppChannelHelper;
import com.peltenia.ptphoto.app.util.KeyValueStore;
import com.peltenia.ptphoto.utils.AdConfigManager;
import com.peltenia.ptphoto.utils.AnalyticsUtil;
import com.peltenia.ptphoto.utils.AppConfig;
import com.peltenia.ptphoto.utils.FlagChecker;

public class DeviceInfo {
    /**
     * Holds the version code once it has been read; zero means not read yet, so a non-positive
     * result is fetched again on the next call.
     */
    private static int cachedVersionCode;

    public static int getVersionCode() {
        if (cachedVersionCode > 0) {
            return cachedVersionCode;
        }
        cachedVersionCode = AppUtils.getAppVersionCode();
        // Codes above 100000000 lose their last two digits, e.g. 123456789 becomes 1234567.
        if (cachedVersionCode > 100000000) {
            cachedVersionCode = cachedVersionCode / 100;
        }
        return cachedVersionCode;
    }

    /**
     * Zero means no timestamp and gives 0; abs keeps future times positive, and the integer
     * division floors, so 129600000 ms (1.5 days) gives 1.
     */
    public static long daysSince(long ms) {
        if (ms != 0) {
            return Math.abs(System.currentTimeMillis() - ms) / (24 * 3600 * 1000);
        }
        return 0;
    }

    public static StringBuilder buildHeader()
    {
        // Every record starts with this decoded prefix followed by the server time in seconds.
        StringBuilder s = new StringBuilder();
        s.append(StringDecoder.decode("", ""));
        s.append(getTimestampSeconds());
        return s;
    }
    public static StringBuilder getDeviceInfo(Context context) {
        // The default rand of 1 is positive, so the rand segment is always appended on this path.
        return getDeviceInfo(context, 1);
    }

    /*
     * 获取系统信息
     */
    public static StringBuilder getDeviceInfo(Context context, int rand)
    {
        // Without permission the caller gets an empty builder and no identifiers are read.
        if(! AppConfig.INSTANCE.isAllowed()){
            LogUtils.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return new StringBuilder();
        }
        KeyValueStore prefs = KeyValueStore.INSTANCE;
        String androidId;
        // The Android ID is read once and stored, so later records reuse the stored value.
        if (prefs.isAbsent(StringDecoder.decode("", "")))
        {
            // 没有手机标识,创建一个新的
            androidId = XSystemUtil.getAndroidId(context);
            prefs.putString(StringDecoder.decode("", ""), androidId);
        }
        else
        {
            androidId = prefs.getString(StringDecoder.decode("", ""), "");
        }


        String imei;
        // Unlike the Android ID, the IMEI is re-read whenever the stored value is empty, so an
        // empty result is retried on each call.
        if (prefs.getString(StringDecoder.decode("", ""), "").equals(""))
        {
            // 没有就缓存IMEI
            imei = XSystemUtil.getIMEI(context);
            prefs.putString(StringDecoder.decode("", ""), imei);
        }
        else
        {
            imei = prefs.getString(StringDecoder.decode("", ""), "");
        }
        StringBuilder s = buildHeader();
        s.append(StringDecoder.decode("", "")).append("");
        // Runs before getFirstOpenTime is read further down, which this order relies on.
        AnalyticsUtil.loadFirstOpenTime();
        s.append(StringDecoder.decode("", ""));
        s.append(AppUtils.getAppVersionName());
        s.append(StringDecoder.decode("", ""));
        s.append(getVersionCode());
        s.append(StringDecoder.decode("", ""));
        s.append(Build.VERSION.SDK_INT + "");
        s.append(StringDecoder.decode("", ""));
        s.append(Build.MODEL);

        s.append(StringDecoder.decode("", ""));
        s.append(Build.BRAND);
        s.append(StringDecoder.decode("", ""));
        s.append(StringDecoder.decode("", ""));
        s.append(StringDecoder.decode("", "") + AppConfig.getScreenWidth());

        s.append(StringDecoder.decode("", ""));
        s.append(AppConfig.getScreenHeight());
        s.append(StringDecoder.decode("", ""));
        s.append(FlagChecker.invokeStringMethod(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        s.append(StringDecoder.decode("", ""));
        s.append(YoYoApplication.instance.getOAID() + "");
        s.append(StringDecoder.decode("", ""));
        s.append(imei);
        s.append(StringDecoder.decode("", ""));


        s.append(Math.abs(daysSince(AnalyticsUtil.getFirstOpenTime())));
        // Each of these segments is a decoded label followed by one of two decoded markers chosen
        // by the condition.
        s.append(StringDecoder.decode("", "") + (prefs.isAbsent(StringDecoder.decode("", "")) ? StringDecoder.decode("", "") : StringDecoder.decode("", "")));
        s.append(StringDecoder.decode("", "")+(NetworkUtils2.isNetworkAvailable(context) ? StringDecoder.decode("", "") : StringDecoder.decode("", "")));
        s.append(StringDecoder.decode("", "")+(NetworkUtils2.isWifi(context) ? StringDecoder.decode("", "") : StringDecoder.decode("", "")));
        s.append(StringDecoder.decode("", "")+(AppChannelHelper.INSTANCE.isFlagOneEnabled() ? StringDecoder.decode("", "") : StringDecoder.decode("", "")));
        s.append(StringDecoder.decode("", "")+(AppChannelHelper.INSTANCE.isFlagTwoEnabled()? StringDecoder.decode("", "") : StringDecoder.decode("", "")));
        s.append(StringDecoder.decode("", "")).append(androidId);

        if(FlagChecker.checkSecondary()) {
            s.append(StringDecoder.decode("", ""));
        }

        //进入应用次数
        if(AnalyticsUtil.getLaunchCount() > 0){
            s.append(StringDecoder.decode("", "") + AnalyticsUtil.getLaunchCount());
        }

        if (rand > 0) {
            s.append(StringDecoder.decode("", "") + rand);
        }

        String channelPackageId = ChannelInfo.getPackageId();
        // The channel package segment is skipped for a null or empty ID.
        if (!TextUtils.isEmpty(channelPackageId)) {
            s.append(StringDecoder.decode("", ""));
            s.append(channelPackageId);
        }

        String ttid = prefs.getString(StringDecoder.decode("", ""), "");
        // The label is appended even when the stored value is empty.
        s.append(StringDecoder.decode("", "")).append(ttid);
        return s;
    }

    public static String encrypt(final StringBuilder srcInfo) {
        // Uses mode 1 by default.
        return encrypt(srcInfo, 1);
    }
    public static String encrypt(final StringBuilder srcInfo, int t) {

        // Encrypts the record's full text with the application context and the mode t, and returns
        // the native result unchanged.
        return NativeLib.e(YoYoApplication.instance.getApplicationContext(), srcInfo.toString(), t);

    }

    public static String getTimestampSeconds() {
        // Converts server milliseconds to whole seconds, e.g. 5999 ms becomes 5, then formats them
        // with a decoded pattern.
        long ts = AdConfigManager.getServerTime()/1000L;
        return String.format(StringDecoder.decode("", ""),ts);
    }
}
