package com.peltenia.ptphoto.utils;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.confusion.AdFactory;
import com.elvetor.ad.interfaces.RewardVideoAdListener;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.main.YyAdManager;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.app.util.KeyValueStore;
import com.peltenia.ptphoto.commonfunction.antifraud.RepeatedClickMonitor;
import com.peltenia.ptphoto.commonfunction.antifraud.RiskControlManager;
import com.peltenia.ptphoto.data.model.bean.AdConfigBean;
import com.peltenia.ptphoto.data.model.bean.EcpmBean;
import com.peltenia.ptphoto.data.model.bean.ReportBehaviorBean;
import com.peltenia.ptphoto.ui.widget.dialog.PagLoadingDialog;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class AdHelper {

    private static final String tag = StringDecoder.decode("", "");
    private static WeakReference<Activity> activityRef;
    private static PagLoadingDialog loadingDialog;
    private static Disposable timerDisposable;

    private static Map<Integer, YyAd> adCache = new HashMap<>();
    private static Map<Integer, Long> lastShowTimes = new HashMap<>();
    private static Map<Integer, Long> requestTimes = new HashMap<>();

    private static final Object lock = new Object();

    public static void cacheAd(int location, YyAd ad) {
        if (ad == null) return;

        synchronized (lock) {
            adCache.put(location, ad);
            lastShowTimes.put(location, System.currentTimeMillis());
        }

    }

    private static void loadRewardAd(Context context, AdConfigBean bean,
                                     boolean isInterstitialVideo, final AdLoadListener loadListener) {
        int adId = bean.getAdId();
        LogUtils.i(tag, StringDecoder.decode("", "") + adId);
        if (hasAd(adId)) {
            LogUtils.i(tag, StringDecoder.decode("", ""));
            if (loadListener != null) {
                loadListener.onLoaded();
            }
            return;
        }

        int locationKey = adId + (isInterstitialVideo ? 10000 : 0);
        if (isRecentlyLoaded(locationKey)) {
            LogUtils.i(tag, StringDecoder.decode("", ""));
            if (loadListener != null) {
                loadListener.onError(StringDecoder.decode("", ""));
            }
            return;
        }

        final boolean[] hasClickFlag = new boolean[]{true};

        int adPlace = bean.getAdPlace();
        requestTimes.put(locationKey, System.currentTimeMillis());

        AdFactory adFactory = YyAdManager.getAdFactory(context);
        RewardVideoAdListener rewardVideoAdListener = new RewardVideoAdListener() {
            @Override
            public void onAdStart(SdkInfo sdkInfo) {
            }

            @Override
            public void onAdSuccess(SdkInfo sdkInfo) {
                int retryCount = 1;
                if (sdkInfo != null) retryCount = sdkInfo.getRequestTimes();
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + retryCount);
                YoYoApplication.eventViewModelInstance.getReportBehaviorEvent()
                        .setValue(new ReportBehaviorBean(43,
                                String.valueOf(bean.getAdId()),
                                String.valueOf(bean.getAdPlace()),
                                ""));
                try {
                    reportAdLoadEvent(StringDecoder.decode("", ""), bean.getAdPlace(), sdkInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdError(SdkInfo sdkInfo, String errorMsg) {
                requestTimes.put(locationKey, 0L);
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + errorMsg);
                if (loadListener != null) {
                    loadListener.onError(errorMsg);
                }
                YoYoApplication.eventViewModelInstance.getReportBehaviorEvent()
                        .setValue(new ReportBehaviorBean(45,
                                String.valueOf(bean.getAdId()),
                                String.valueOf(bean.getAdPlace()),
                                errorMsg));
                reportAdRequest(StringDecoder.decode("", ""), bean.getAdPlace(), StringDecoder.decode("", ""), "", errorMsg, sdkInfo);
            }

            @Override
            public void onAdLoaded(SdkInfo sdkInfo, YyAd rewardVideoAd) {
                requestTimes.put(locationKey, 0L);
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + rewardVideoAd);

                cacheAd(locationKey, rewardVideoAd);

                if (loadListener != null) {
                    loadListener.onLoaded();
                }

                YoYoApplication.eventViewModelInstance.getReportBehaviorEvent()
                        .setValue(new ReportBehaviorBean(44,
                                String.valueOf(bean.getAdId()),
                                String.valueOf(bean.getAdPlace()),
                                ""));
                reportAdRequest(StringDecoder.decode("", ""), bean.getAdPlace(), StringDecoder.decode("", ""), "", "", sdkInfo);
            }

            @Override
            public void onAdShow(SdkInfo sdkInfo) {
                AdConfigManager.getInstance().recordDisplay(bean);
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

                RepeatedClickMonitor.getInstance().recordClick(6, sdkInfo);
                hasClickFlag[0] = true;

                KeyValueStore store = KeyValueStore.INSTANCE;
                String key = StringDecoder.decode("", "");
                int oldCount = store.getIntOr(key, 0);
                store.putInt(key, oldCount + 1);

                reportAdEventWithEcpm(StringDecoder.decode("", ""), bean.getAdPlace(), "", "", "", sdkInfo);

            }

            @Override
            public void onAdClick(SdkInfo sdkInfo) {
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

                RepeatedClickMonitor.getInstance().checkRepeatedClick(6, sdkInfo);
                YoYoApplication.eventViewModelInstance.getReportBehaviorEvent()
                        .setValue(new ReportBehaviorBean(47,
                                String.valueOf(bean.getAdId()),
                                String.valueOf(bean.getAdPlace()),
                                ""));
                if (hasClickFlag[0]) {
                    hasClickFlag[0] = false;
                    reportAdEvent(StringDecoder.decode("", ""), bean.getAdPlace(), "", "", "", sdkInfo);
                }
            }

            @Override
            public void onAdClose(SdkInfo sdkInfo, boolean isComplete) {
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

                RepeatedClickMonitor.getInstance().onAdExposure(6, sdkInfo);
                hasClickFlag[0] = false;
                KeyValueStore store = KeyValueStore.INSTANCE;

                String key = StringDecoder.decode("", "");
                int count = store.getIntOr(key, 0);

                if (count % 3 == 0 && context != null) {
                    AdConfigManager.getInstance().requestConfigFromServer(context, false);
                }

                YoYoApplication.eventViewModelInstance.getReportBehaviorEvent()
                        .setValue(new ReportBehaviorBean(48,
                                String.valueOf(bean.getAdId()),
                                String.valueOf(bean.getAdPlace()),
                                ""));
                reportAdEventExtended(StringDecoder.decode("", ""), bean.getAdPlace(), "", "", "", "", sdkInfo);
            }

            @Override
            public void onRewardVerify(SdkInfo sdkInfo) {
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

                YoYoApplication.eventViewModelInstance.getReportBehaviorEvent()
                        .setValue(new ReportBehaviorBean(49,
                                String.valueOf(bean.getAdId()),
                                String.valueOf(bean.getAdPlace()),
                                ""));

            }
        };


        AdConfigManager.getInstance().recordRequestTime(bean);


        Map<String, String> customParams = buildReportParams();
        customParams.put(StringDecoder.decode("", ""), String.valueOf(bean.getAdType()));
        customParams.put(StringDecoder.decode("", ""), String.valueOf(bean.getAdPlace()));
        customParams.put(StringDecoder.decode("", ""), String.valueOf(bean.getAdId()));
        customParams.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        adFactory.setCustomData(customParams);

        RequestAdInfo adInfo = new RequestAdInfo.Builder()
                .setPosition(adId)
                .setRequestCode(adId)
                .setRequestPlace(adPlace)
                .build();
        adFactory.loadRewardVideoAd(adInfo, rewardVideoAdListener);
    }

    public static void setActivityRef(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public static void showAd(Activity activity, int location, final AdEventListener listener) {
        AdConfigBean bean = AdConfigManager.getInstance()
                .getAdConfigForLocation(location);
        showAdForBean(activity, bean, listener);
    }

    public static void showAdForBean(Activity activity,
                                     AdConfigBean bean,
                                     final AdEventListener listener) {
        showAdInternal(activity, bean, false, "", new SpannableString(""), 0, listener);
    }

    public static void showAdInternal(Activity activity,
                                      AdConfigBean curAdConfig,
                                      boolean isInterstitialVideo,
                                      String placeNameForReport,
                                      SpannableString message,
                                      int gotoManualLimit,
                                      AdEventListener listener) {
        if (AdFactory.adRequestBlocked) {
            String tips = RiskControlManager.getInstance().getTips(7);
            if (TextUtils.isEmpty(tips)) {
                tips = StringDecoder.decode("", "");
            }
            ToastUtils.showLong(tips);

            if (listener != null) {
                listener.onError(StringDecoder.decode("", ""));
            }
            return;
        }

        if (curAdConfig != null) {
            int adTypeKind = curAdConfig.getAdType();
            boolean isRewardVideo = adTypeKind == 3 || adTypeKind == 4 || adTypeKind == 6;
            if (!isRewardVideo) {
                LogUtils.i(tag, StringDecoder.decode("", ""));
                return;
            }

            boolean needFallback = curAdConfig.getAdType() == 4 && curAdConfig.getAdPlace() != 257;
            if (!needFallback) {
                prepareAndShow(activity, curAdConfig, isInterstitialVideo, placeNameForReport, message, gotoManualLimit, listener);
            } else {
                try {
                    AdConfigBean callbackConfig = (AdConfigBean) curAdConfig.clone();
                    AdConfigBean backupConfig = AdConfigManager.getInstance().getAdConfigForLocation(35);
                    prepareFallbackAndShow(activity, backupConfig, callbackConfig,
                            isInterstitialVideo, placeNameForReport, message, gotoManualLimit, listener);
                } catch (Exception e) {
                    prepareAndShow(activity, curAdConfig, isInterstitialVideo, placeNameForReport, message, gotoManualLimit, listener);
                }
            }
        } else {
            if (listener != null) {
                listener.onError(StringDecoder.decode("", ""));
            }
            LogUtils.i(tag, StringDecoder.decode("", ""));
        }
    }

    public static void showLoading(Activity activity, int loadingType) {
        KeyValueStore store = KeyValueStore.INSTANCE;
        String key = StringDecoder.decode("", "");
        if (store.getBooleanOr(key, false)) {
            store.putBoolean(key, false);
            return;
        }
        release();

        loadingDialog = new PagLoadingDialog(activity,
                R.layout.custom_center_toast_reward_loading,
                loadingType);
        loadingDialog.show();
        long timeoutMs = 7000L;
        timerDisposable = RxTimers.timer(timeoutMs)
                .subscribe(aLong -> {
                    release();
                });
    }

    public interface AdEventListener {
        void onLoaded(EcpmBean ecpmBean, boolean result);

        void onEcpmReady(EcpmBean ecpmBean);

        void onDismissed();

        void onClick();

        void onError(String error);
    }

    public interface AdLoadListener {
        void onLoaded();

        void onError(String errorMsg);
    }

}
