package com.peltenia.ptphoto.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.os.Build;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.utils.ActivityManager;
import com.elvetor.yyplat.util.PlatformUtil;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.app.util.AppInfoUtil;
import com.peltenia.ptphoto.commonfunction.antifraud.AntiFraudStatus;
import com.peltenia.ptphoto.commonfunction.antifraud.AntiFraudToken;
import com.peltenia.ptphoto.data.model.bean.EcpmBean;

import java.util.HashMap;
import java.util.Map;

public class AdHelper {

    private static final String tag = StringDecoder.decode("", "");
    private static Map<Integer, YyAd> adCache = new HashMap<>();
    private static Map<Integer, Long> lastShowTimes = new HashMap<>();
    private static Map<Integer, Long> requestTimes = new HashMap<>();
    private static final Object lock = new Object();

    public interface AdEventListener {
        void onLoaded(EcpmBean bean, boolean isOnShow);

        void onError(String errorMessage);

        void onClick();

        void onEcpmReady(EcpmBean bean);

        void onDismissed();
    }

    public interface AdLoadListener {
        void onLoaded();

        void onError(String errorMessage);
    }

    private static Map<String, String> buildReportParams() {
        Map<String, String> params = new HashMap<>();
        String primaryInfoKey = StringDecoder.decode("", "");
        AppInfoUtil appInfo = AppInfoUtil.INSTANCE;
        params.put(primaryInfoKey, appInfo.getPrimaryInfo());
        String secondaryInfoKey = StringDecoder.decode("", "");
        params.put(secondaryInfoKey, appInfo.getSecondaryInfo());
        String serverTimeKey = StringDecoder.decode("", "");
        params.put(serverTimeKey, String.valueOf(AdConfigManager.getServerTime() / 1000L));
        String utilValueKey = StringDecoder.decode("", "");
        params.put(utilValueKey, com.blankj.utilcode.util.AppUtils.getAppVersionName());
        String antiFraudStatusKey = StringDecoder.decode("", "");
        params.put(antiFraudStatusKey, String.valueOf(AntiFraudStatus.getStatus()));
        String sdkIntKey = StringDecoder.decode("", "");
        params.put(sdkIntKey, String.valueOf(Build.VERSION.SDK_INT));
        String modelKey = StringDecoder.decode("", "");
        params.put(modelKey, Build.MODEL);
        String brandKey = StringDecoder.decode("", "");
        params.put(brandKey, Build.BRAND);
        String primaryMetricKey = StringDecoder.decode("", "");
        params.put(primaryMetricKey, String.valueOf(ReportMetrics.getPrimaryMetric()));
        String secondaryMetricKey = StringDecoder.decode("", "");
        params.put(secondaryMetricKey, String.valueOf(ReportMetrics.getSecondaryMetric()));
        String oaidKey = StringDecoder.decode("", "");
        params.put(oaidKey, YoYoApplication.instance.getOAID());
        String featureKey = StringDecoder.decode("", "");
        String featureVal = AppConfig.INSTANCE.isEnabled(StringDecoder.decode("", "")) ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
        params.put(featureKey, featureVal);
        String antiFraudTokenKey = StringDecoder.decode("", "");
        params.put(antiFraudTokenKey, AntiFraudToken.getToken());
        String primaryCheckKey = StringDecoder.decode("", "");
        String primaryCheckVal = PlatformUtil.isPrimaryCheckPassed(YoYoApplication.instance.getApplicationContext()) ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
        params.put(primaryCheckKey, primaryCheckVal);
        String secondaryCheckKey = StringDecoder.decode("", "");
        String secondaryCheckVal = PlatformUtil.isSecondaryCheckPassed(YoYoApplication.instance.getApplicationContext()) ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
        params.put(secondaryCheckKey, secondaryCheckVal);
        if (AdConfigManager.getInstance().getAttributeSource() > 0) {
            String attrSrc = StringDecoder.decode("", "");
            params.put(attrSrc, String.valueOf(AdConfigManager.getInstance().getAttributeSource()));
        }
        String extraKey = StringDecoder.decode("", "");
        String extraVal = StringDecoder.decode("", "");
        params.put(extraKey, extraVal);
        return params;
    }

    public static boolean isExcludedActivityShowing() {
        try {
            Activity act = ActivityManager.getInstance().getCurrentActivity();
            if (act == null) return false;
            ComponentName comp = act.getComponentName();
            String clsName = comp != null ? comp.getClassName() : null;
            if (clsName == null) return false;
            if (clsName.startsWith(StringDecoder.decode("", ""))) return true;
            if (clsName.startsWith(StringDecoder.decode("", ""))) return true;
            if (clsName.startsWith(StringDecoder.decode("", ""))) return true;
            if (clsName.startsWith(StringDecoder.decode("", ""))) return true;
            if (clsName.startsWith(StringDecoder.decode("", ""))) return true;
            if (clsName.startsWith(StringDecoder.decode("", ""))) return true;
        } catch (Exception ignored) {
        }
        return false;
    }

    public static boolean hasAd(int adType) {
        return getAd(adType) != null;
    }

    // True when a request for this ad type was made within the last minute.
    private static boolean isRecentlyLoaded(int adType) {
        if (requestTimes.containsKey(adType)) {
            long elapsed = System.currentTimeMillis() - requestTimes.get(adType);
            return Math.abs(elapsed) < 60000L;
        }
        return false;
    }

    public static YyAd getValidAdWithDefaultAge(int adType) {
        return getValidAd(adType, true, 1800000L);
    }

    private static int mapAdType(int item) {
        switch (item) {
        case 1:
            return 1;
        case 2:
            return 2;
        case 3:
            return 5;
        case 4:
            return 3;
        case 5:
            return 4;
        case 6:
            return 6;
        default:
            return 0;
        }
    }

}
