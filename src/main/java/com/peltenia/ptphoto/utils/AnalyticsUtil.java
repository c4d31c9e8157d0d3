/*
 * Static analytics helpers: install and first-open timestamps, a launch counter that counts at
 * most once per day, a derived channel id, a label for the attribute source, Umeng setup and event
 * tracking. The timestamps are cached in static fields and loaded lazily from KeyValueStore. The
 * first load with no stored value writes the current time and sets newUser. markSeen keeps a
 * bounded list of recent keys for de-duplication. trackEventWithParams converts a string map into
 * a JSONObject for the ThinkingData SDK.
 */
package com.peltenia.ptphoto.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.elvetor.ad.utils.XSystemUtil;
import com.elvetor.yyplat.util.DateUtil;
import com.umeng.commonsdk.UMConfigure;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.app.util.KeyValueStore;
import com.peltenia.ptphoto.data.model.bean.ReportBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AnalyticsUtil {
    private static final String TAG = StringDecoder.decode("", "");
    private static final boolean logEnabled = FlagChecker.checkPrimary();

    /**
     * 友盟打点是否初始化过
     */
    private static boolean umengInitialized = false;
    private static long installTime = 0;
    private static int channelId = 0;
    private static long firstOpenTime = 0;

    /**
     * Holds at most 100 keys in insertion order, oldest first; see markSeen.
     */
    private static List<String> recentKeys = new ArrayList<>();
    //用户第一次打开
    private static boolean firstLaunch = true;


    private static List<ReportBean> reportQueue = new ArrayList<>();
    private static Object lock = new Object();
    private static boolean newUser;


    private static boolean reported = false;

    /**
     * 获取启动次数（每天只计算一次）
     */

    public static long getLaunchCount() {
        // Branches on a stored timestamp. Zero means no record, so it stores the current time and
        // a count of 1. A timestamp from another day increments the stored count and stores a new
        // time. A timestamp from today returns the stored count unchanged.
        long value;
        String firstLaunchTimeString = StringDecoder.decode("", "");
        KeyValueStore keyValueStore = KeyValueStore.INSTANCE;
        long firstLaunchTime = keyValueStore.getLongOr(firstLaunchTimeString, 0);
        if (firstLaunchTime == 0) {
            keyValueStore.putLong(StringDecoder.decode("", ""), System.currentTimeMillis());
            keyValueStore.putInt(StringDecoder.decode("", ""), 1);
            value = 1;

        } else {
            boolean isSameDay = DateUtil.isToday(firstLaunchTime);
            if (!isSameDay) {
                value = keyValueStore.getIntOr(StringDecoder.decode("", ""), 0);
                value += 1;
                keyValueStore.putLong(StringDecoder.decode("", ""), System.currentTimeMillis());
                keyValueStore.putInt(StringDecoder.decode("", ""), (int) value);
            } else {
                value = keyValueStore.getIntOr(StringDecoder.decode("", ""), 0);
            }
        }
        // A missing count reads as 0 and is reported as 1, so the result is always at least 1.
        return value == 0 ? 1 : value;
    }

    /**
     * 获得安装天数，最低为1
     */
    public static long getInstallDays() {
        // Elapsed milliseconds are divided by one day (86,400,000 ms) and 1 is added, so the
        // install day counts as day 1. For example, 36 hours gives 129,600,000 / 86,400,000 = 1,
        // plus 1 = 2. abs keeps the result positive if the clock is set before the install time.
        return Math.abs(System.currentTimeMillis() - getInstallTime()) / 86400000L + 1;
    }

    /**
     * 获得安装时间
     */
    public static long getInstallTime() {
        loadInstallTime();
        return installTime;
    }

    /**
     * Sources -1 to 8 map to decoded labels. Any other value falls back to its decimal string; for
     * example, 12 returns 12.
     */
    public static String getNetworkTypeName() {
        int networkType = AdConfigManager.getInstance().getAttributeSource();
        String netType = String.valueOf(networkType);
        switch (networkType) {
            case -1:
                netType = StringDecoder.decode("", "");
                break;
            case 0:
                netType = StringDecoder.decode("", "");
                break;
            case 1:
                netType = StringDecoder.decode("", "");
                break;
            case 2:
                netType = StringDecoder.decode("", "");
                break;
            case 3:
                netType = StringDecoder.decode("", "");
                break;
            case 4:
                netType = StringDecoder.decode("", "");
                break;
            case 5:
                netType = StringDecoder.decode("", "");
                break;
            case 6:
                netType = StringDecoder.decode("", "");
                break;
            case 7:
                netType = StringDecoder.decode("", "");
                break;
            case 8:
                netType = StringDecoder.decode("", "");
                break;
        }
        return netType;
    }


    public static long getFirstOpenTime() {
        loadFirstOpenTime();
        return firstOpenTime;

    }


    /**
     * 获取渠道id
     */
    public static int getChannelId() {
        // When AppConfig is disabled it returns 0 and caches nothing, so a later call can still
        // compute an id.
        if (!AppConfig.INSTANCE.isEnabled()) {
            LogUtils.e(TAG, StringDecoder.decode("", ""));
            return 0;
        }
        // The formula below yields 1 to 12, so any positive cached value means the id was already
        // computed.
        if (channelId > 0) {
            return channelId;
        }

        // Requires YoYoApplication.instance to be set. The decoded suffix appended to the Android
        // ID is part of the hashed input, so it affects the channel.
        String androidId = XSystemUtil.getAndroidId(YoYoApplication.instance.getApplicationContext());
        androidId += StringDecoder.decode("", "");
        LogUtils.i(TAG, StringDecoder.decode("", "") + androidId);
        // abs of the hash modulo 12 gives 0 to 11, and adding 1 gives 1 to 12. For example, a hash
        // of -25 gives abs 25, 25 % 12 = 1, so the channel is 2.
        channelId = Math.abs(androidId.hashCode()) % 12 + 1;
        LogUtils.i(TAG, StringDecoder.decode("", "") + channelId);
        return channelId;
    }

    /**
     * 初始友盟打点
     */
    public static void initUmeng(Context context) {
        // Later calls only log; the flag is set only after UMConfigure.init returns.
        if (umengInitialized) {
            LogUtils.i(TAG, StringDecoder.decode("", ""));
            return;
        }
        LogUtils.i(TAG, StringDecoder.decode("", ""));
        UMConfigure.setLogEnabled(FlagChecker.checkPrimary());
        UMConfigure.init(context, AppConfig.getDeviceKey(), AppConfig.getAppKey(), UMConfigure.DEVICE_TYPE_PHONE, "");
        umengInitialized = true;
    }

    public static void loadInstallTime() {
        // Zero means not loaded in memory and not stored on disk. The first call with no stored
        // value records the current time as the install time and marks newUser.
        if (installTime == 0) {
            KeyValueStore keyValueStore = KeyValueStore.INSTANCE;
            installTime = keyValueStore.getLongOr(StringDecoder.decode("", ""), 0);
            if (installTime == 0) {
                newUser = true;
                installTime = System.currentTimeMillis();
                keyValueStore.putLong(StringDecoder.decode("", ""), installTime);
            }
        }
    }


    public static void loadFirstOpenTime() {
        // Same lazy pattern as loadInstallTime, under its own stored key; either method can set
        // newUser.
        if (firstOpenTime == 0) {
            KeyValueStore keyValueStore = KeyValueStore.INSTANCE;
            firstOpenTime = keyValueStore.getLongOr(StringDecoder.decode("", ""), 0);
            if (firstOpenTime == 0) {
                newUser = true;
                firstOpenTime = System.currentTimeMillis();
                keyValueStore.putLong(StringDecoder.decode("", ""), firstOpenTime);

            }
        }
    }

    /**
     * Stays true while the first open falls on today. Once a call finds another day, the flag
     * latches false for the life of the process, and later calls return early without a date
     * check.
     */
    public static boolean isFirstLaunch() {
        if (!firstLaunch) {
            return false;
        }

        if (!DateUtil.isToday(getFirstOpenTime())) {
            firstLaunch = false;
        }
        return firstLaunch;
    }

    /**
     * Synchronized, so the check, eviction and insert happen as one step. Returns true if the key
     * is among the recorded keys. Otherwise it records the key, evicting the oldest when 100 are
     * held, and returns false. Null or empty keys are never recorded and return false. For
     * example, after 101 distinct keys the first one reads as unseen again.
     */
    public static synchronized boolean markSeen(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        if (recentKeys.contains(key)) {
            return true;
        }

        if (recentKeys.size() >= 100) {
            recentKeys.remove(0);
        }

        recentKeys.add(key);
        return false;
    }

    /**
     * Calls Umeng's preInit with the same keys as initUmeng, but leaves umengInitialized
     * unchanged.
     */
    public static void preInitUmeng(Context context) {
        UMConfigure.preInit(context, AppConfig.getDeviceKey(), AppConfig.getAppKey());
    }

    public static void trackEvent(String eventId) {
        trackEventWithParams(eventId, null);
    }

    /**
     * 上报带参事件
     */
    public static void trackEventWithParams(String eventId, Map<String, String> extraParams) {
        JSONObject properties = new JSONObject();
        // Map.forEach needs API 24, and the track call sits inside the same check, so on older
        // devices nothing is sent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (extraParams != null) {
                extraParams.forEach((key, value) -> {
                    try {
                        // A failed put is printed and skipped, so the remaining pairs are still
                        // added. A null map sends an empty property object.
                        properties.put(key, value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
            cn.thinkingdata.analytics.TDAnalytics.track(eventId, properties);
        }
    }

}
