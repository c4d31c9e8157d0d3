package com.peltenia.ptphoto.utils;
import android.content.Context;
import com.blankj.utilcode.util.LogUtils;
import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.confusion.AdFactory;
import com.elvetor.ad.interfaces.InteractionAdListener;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.main.YyAdManager;
import com.elvetor.ad.utils.StringUtil;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.commonfunction.antifraud.RepeatedClickMonitor;
import com.peltenia.ptphoto.data.model.bean.AdConfigBean;
import com.peltenia.ptphoto.data.model.bean.EcpmBean;
import com.peltenia.ptphoto.data.model.bean.ReportBehaviorBean;
import com.peltenia.ptphoto.ui.widget.dialog.PagLoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class AdHelper {
    private static PagLoadingDialog loadingDialog;
    private static final String tag = StringDecoder.decode("", "");
    private static Map<Integer, YyAd> adCache = new HashMap<>();
    private static Map<Integer,Long> lastShowTimes = new HashMap<>();
    private static Map<Integer,Long> requestTimes = new HashMap<>();
    private static final Object lock = new Object();

    // 广告事件监听器
    public interface AdEventListener {
        void onLoaded(EcpmBean ecpmBean, boolean isPreload);
        void onEcpmReady(EcpmBean ecpmBean);
        void onClick();
        void onError(String error);
        void onDismissed();
    }

    // 广告加载回调
    public interface AdLoadListener {
        void onLoaded();
        void onError(String error);
    }

    private static void loadInteractionAdWithFallback(Context context, AdConfigBean configBean, AdConfigBean mMasterConfigBean, boolean isPreload, AdLoadListener listener) {
        int adId = configBean.getAdId();
        LogUtils.i(tag, StringDecoder.decode("", "") + adId);
        if (hasAd(adId)) {
            LogUtils.i(tag, StringDecoder.decode("", ""));
            if (listener != null) {
                listener.onLoaded();
            }
            return;
        }
        int loadAdId = adId;
        if (isPreload) {
            loadAdId += 10000;
        }
        if (isRecentlyLoaded(loadAdId)) {
            LogUtils.i(tag, StringDecoder.decode("", ""));
            if (listener != null) {
                listener.onError(StringDecoder.decode("", ""));
            }
            return;
        }
        final int cacheMarking = loadAdId;

        final boolean[] isVideoAdClose = {true};
        int adPlace = configBean.getAdPlace();
        // 记录请求时间
        requestTimes.put(loadAdId, System.currentTimeMillis());
        AdFactory adFactory = YyAdManager.getAdFactory(context);
        InteractionAdListener interactionAdListener = new InteractionAdListener() {
            @Override
            public void onAdRequest(SdkInfo adInfo) {
                Map<String, String> eventMap = new HashMap<>();
                eventMap.put(StringDecoder.decode("", ""), String.valueOf(adId));
                eventMap.put(StringDecoder.decode("", ""), String.valueOf(adPlace));
                int requestCount;
                if (adInfo != null) {
                    requestCount = adInfo.getRequestTimes();
                    if (!StringUtil.isNull(adInfo.getSdkVersion())){
                        eventMap.put(StringDecoder.decode("", ""), adInfo.getSdkVersion());
                    }
                } else {
                    requestCount = 1;
                }
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + requestCount);
                eventMap.put(StringDecoder.decode("", ""), String.valueOf(requestCount));
                AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), eventMap);
                YoYoApplication.eventViewModelInstance.reportBehaviorEvent().setValue(new ReportBehaviorBean(50, String.valueOf(configBean.getAdId()), String.valueOf(configBean.getAdPlace()), ""));
                //广告请求开始日志上报
                try {
                    reportAdRequestStart(StringDecoder.decode("", ""), configBean.getAdPlace(), adInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdError(SdkInfo adInfo, String errMsg) {
                requestTimes.put(cacheMarking, (long) 0);
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + errMsg);
                if (listener != null) {
                    listener.onError(errMsg);
                }
                Map<String, String> eventMap = new HashMap<>();
                eventMap.put(StringDecoder.decode("", ""), String.valueOf(adId));
                eventMap.put(StringDecoder.decode("", ""), String.valueOf(adPlace));
                if (adInfo != null){
                    if (!StringUtil.isNull(adInfo.getSdkVersion())){
                        eventMap.put(StringDecoder.decode("", ""), adInfo.getSdkVersion());
                    }
                    if (!StringUtil.isNull(adInfo.getSource())){
                        eventMap.put(StringDecoder.decode("", ""), adInfo.getSource());
                    }
                }
                eventMap.put(StringDecoder.decode("", ""), String.valueOf(false));
                eventMap.put(StringDecoder.decode("", ""), String.valueOf(errMsg));
                AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), eventMap);
                YoYoApplication.eventViewModelInstance.reportBehaviorEvent().setValue(new ReportBehaviorBean(52, String.valueOf(configBean.getAdId()), String.valueOf(configBean.getAdPlace()), errMsg));
                //广告请求失败日志上报
                reportAdRequest(StringDecoder.decode("", ""), mMasterConfigBean.getAdPlace(),
                        StringDecoder.decode("", ""), "", errMsg, adInfo);

            }
            @Override
            public void onInterstitialAdLoaded(SdkInfo adInfo, YyAd yyAd) {
                requestTimes.put(cacheMarking, (long) 0);
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + yyAd);
                cacheAd(cacheMarking,yyAd);
                if (listener != null) {
                    listener.onLoaded();
                }
                Map<String, String> eventMap = new HashMap<>();
                eventMap.put(StringDecoder.decode("", ""), String.valueOf(adId));
                eventMap.put(StringDecoder.decode("", ""), String.valueOf(adPlace));
                if (adInfo != null && !StringUtil.isNull(adInfo.getSdkVersion())){
                    eventMap.put(StringDecoder.decode("", ""), adInfo.getSdkVersion());
                }
                eventMap.put(StringDecoder.decode("", ""), String.valueOf(true));
                AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), eventMap);
                YoYoApplication.eventViewModelInstance.reportBehaviorEvent().setValue(new ReportBehaviorBean(51, String.valueOf(configBean.getAdId()), String.valueOf(configBean.getAdPlace()),""));
                //广告请求成功日志上报
                reportAdRequest(StringDecoder.decode("", ""), configBean.getAdPlace(),
                        StringDecoder.decode("", ""),  "", "", adInfo);

            }

            @Override
            public void onAdShow(SdkInfo adInfo) {
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                AdConfigManager.getInstance().recordDisplay(configBean);
                if (context != null){
                    RepeatedClickMonitor.getInstance().recordClick(configBean.getAdType(),adInfo);
                    YoYoApplication.eventViewModelInstance.reportBehaviorEvent().setValue(new ReportBehaviorBean(53, String.valueOf(configBean.getAdId()), String.valueOf(configBean.getAdPlace()), ""));
                }
                isVideoAdClose[0] = true;
                //广告展示日志上报
                reportAdEventWithEcpm(StringDecoder.decode("", ""), mMasterConfigBean.getAdPlace(),
                        "","", "", adInfo);
            }

            @Override
            public void onAdClick(SdkInfo adInfo) {
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                RepeatedClickMonitor.getInstance().checkRepeatedClick(configBean.getAdType(),adInfo);
                YoYoApplication.eventViewModelInstance.reportBehaviorEvent().setValue(new ReportBehaviorBean(54, String.valueOf(configBean.getAdId()), String.valueOf(configBean.getAdPlace()), ""));
                if (isVideoAdClose[0]) {
                    isVideoAdClose[0] = false;
                    //广告点击日志上报
                    reportAdEvent(StringDecoder.decode("", ""), mMasterConfigBean.getAdPlace(),
                            "", "", "", adInfo);
                }
            }

            @Override
            public void onAdClose(SdkInfo adInfo, boolean b) {
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                // 检测广告曝光
                RepeatedClickMonitor.getInstance().onAdExposure(configBean.getAdType(),adInfo);
                YoYoApplication.eventViewModelInstance.reportBehaviorEvent().setValue(new ReportBehaviorBean(55, String.valueOf(configBean.getAdId()), String.valueOf(configBean.getAdPlace()), ""));
                isVideoAdClose[0] = false;
                //广告关闭日志上报
                reportAdEventExtended(StringDecoder.decode("", ""), mMasterConfigBean.getAdPlace(),
                        "", "", "", "", adInfo);
            }

            @Override
            public void onInDownloadComplete(SdkInfo adInfo) {

            }
        };
        AdConfigManager.getInstance().recordRequestTime(configBean);
        Map<String, String> eventMaps = new HashMap<>();
        eventMaps.put(StringDecoder.decode("", ""), String.valueOf(adId));
        eventMaps.put(StringDecoder.decode("", ""), String.valueOf(adPlace));
        AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), eventMaps);
        RequestAdInfo requestAdInfo = new RequestAdInfo
                .Builder()
                .setPosition(adId)
                .setRequestCode(adId)
                .setRequestPlace(adPlace)
                .build();
        if (configBean.getAdType() == 4){
            adFactory.loadNewInteractionAd(requestAdInfo, interactionAdListener);
        }else {
            adFactory.loadInteractionAd(requestAdInfo, interactionAdListener);
        }
    }

    private static void loadInteractionAd(Context context, AdConfigBean configBean, boolean isPreload, AdLoadListener listener) {
        int adId = configBean.getAdId();
        LogUtils.i(tag, StringDecoder.decode("", "") + adId);
        if (hasAd(adId)) {
            LogUtils.i(tag, StringDecoder.decode("", ""));
            if (listener != null) {
                listener.onLoaded();
            }
            return;
        }
        int loadAdId = configBean.getAdId();
        if (isPreload) {
            loadAdId += 10000;
        }
        if (isRecentlyLoaded(loadAdId)) {
            LogUtils.i(tag, StringDecoder.decode("", ""));
            if (listener != null) {
                listener.onError(StringDecoder.decode("", ""));
            }
            return;
        }
        final int cacheMarking = loadAdId;


        final boolean[] isVideoAdClose = {true};
        int adPlace = configBean.getAdPlace();
        // 记录请求时间
        requestTimes.put(loadAdId, System.currentTimeMillis());
        AdFactory adFactory = YyAdManager.getAdFactory(context);
        InteractionAdListener interactionAdListener = new InteractionAdListener() {
            @Override
            public void onAdRequest(SdkInfo adInfo) {
                Map<String, String> eventMap = new HashMap<>();
                eventMap.put(StringDecoder.decode("", ""), String.valueOf(adId));
                eventMap.put(StringDecoder.decode("", ""), String.valueOf(adPlace));
                int requestCount;
                if (adInfo != null) {
                    if (!StringUtil.isNull(adInfo.getSdkVersion())){
                        eventMap.put(StringDecoder.decode("", ""), adInfo.getSdkVersion());
                    }
                    requestCount = adInfo.getRequestTimes();
                } else {
                    requestCount = 1;
                }
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + requestCount);
                eventMap.put(StringDecoder.decode("", ""), String.valueOf(requestCount));
                AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), eventMap);
                YoYoApplication.eventViewModelInstance.reportBehaviorEvent().setValue(new ReportBehaviorBean(50, String.valueOf(configBean.getAdId()), String.valueOf(configBean.getAdPlace()), ""));
                //广告请求开始日志上报
                try {
                    reportAdRequestStart(StringDecoder.decode("", ""), configBean.getAdPlace(), adInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdError(SdkInfo adInfo, String errMsg) {
                requestTimes.put(cacheMarking, (long) 0);
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + errMsg);
                if (listener != null) {
                    listener.onError(errMsg);
                }
                Map<String, String> eventMap = new HashMap<>();
                eventMap.put(StringDecoder.decode("", ""), String.valueOf(adId));
                eventMap.put(StringDecoder.decode("", ""), String.valueOf(adPlace));
                if (adInfo != null && !StringUtil.isNull(adInfo.getSdkVersion())){
                    eventMap.put(StringDecoder.decode("", ""), adInfo.getSdkVersion());
                }
                eventMap.put(StringDecoder.decode("", ""), String.valueOf(false));
                eventMap.put(StringDecoder.decode("", ""), String.valueOf(errMsg));
                AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), eventMap);
                YoYoApplication.eventViewModelInstance.reportBehaviorEvent().setValue(new ReportBehaviorBean(52, String.valueOf(configBean.getAdId()), String.valueOf(configBean.getAdPlace()), errMsg));
                //广告请求失败日志上报
                reportAdRequest(StringDecoder.decode("", ""), configBean.getAdPlace(),
                        StringDecoder.decode("", ""), "", errMsg, adInfo);
            }

            @Override
            public void onInterstitialAdLoaded(SdkInfo adInfo, YyAd yyAd) {
                requestTimes.put(cacheMarking, (long) 0);
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + yyAd);
                cacheAd(cacheMarking,yyAd);
                if (listener != null) {
                    listener.onLoaded();
                }
                Map<String, String> eventMap = new HashMap<>();
                eventMap.put(StringDecoder.decode("", ""), String.valueOf(adId));
                eventMap.put(StringDecoder.decode("", ""), String.valueOf(adPlace));
                if (adInfo != null) {
                    if (!StringUtil.isNull(adInfo.getSdkVersion())){
                        eventMap.put(StringDecoder.decode("", ""), adInfo.getSdkVersion());
                    }
                    if (!StringUtil.isNull(adInfo.getSource())){
                        eventMap.put(StringDecoder.decode("", ""), adInfo.getSource());
                    }
                }
                eventMap.put(StringDecoder.decode("", ""), String.valueOf(true));
                AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), eventMap);
                YoYoApplication.eventViewModelInstance.reportBehaviorEvent().setValue(new ReportBehaviorBean(51, String.valueOf(configBean.getAdId()), String.valueOf(configBean.getAdPlace()),""));
                //广告请求成功日志上报
                reportAdRequest(StringDecoder.decode("", ""), configBean.getAdPlace(),
                        StringDecoder.decode("", ""),  "", "", adInfo);
            }

            @Override
            public void onAdShow(SdkInfo adInfo) {
                AdConfigManager.getInstance().recordDisplay(configBean);
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                AdConfigManager.getInstance().recordDisplay(configBean);
                if (context != null){
                    RepeatedClickMonitor.getInstance().recordClick(configBean.getAdType(),adInfo);
                    YoYoApplication.eventViewModelInstance.reportBehaviorEvent().setValue(new ReportBehaviorBean(53, String.valueOf(configBean.getAdId()), String.valueOf(configBean.getAdPlace()), ""));
                }
                isVideoAdClose[0] = true;
                //广告展示日志上报
                reportAdEventWithEcpm(StringDecoder.decode("", ""), configBean.getAdPlace(),
                        "","", "", adInfo);

            }

            @Override
            public void onAdClick(SdkInfo adInfo) {
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                RepeatedClickMonitor.getInstance().checkRepeatedClick(configBean.getAdType(),adInfo);
                YoYoApplication.eventViewModelInstance.reportBehaviorEvent().setValue(new ReportBehaviorBean(54, String.valueOf(configBean.getAdId()), String.valueOf(configBean.getAdPlace()), ""));
                if (isVideoAdClose[0]) {
                    isVideoAdClose[0] = false;
                    //广告点击日志上报
                    reportAdEvent(StringDecoder.decode("", ""), configBean.getAdPlace(),
                            "", "", "", adInfo);
                }

            }

            @Override
            public void onAdClose(SdkInfo adInfo, boolean b) {
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                // 检测广告曝光
                RepeatedClickMonitor.getInstance().onAdExposure(configBean.getAdType(),adInfo);
                YoYoApplication.eventViewModelInstance.reportBehaviorEvent().setValue(new ReportBehaviorBean(55, String.valueOf(configBean.getAdId()), String.valueOf(configBean.getAdPlace()), ""));
                isVideoAdClose[0] = false;
                //广告关闭日志上报
                reportAdEventExtended(StringDecoder.decode("", ""), configBean.getAdPlace(),
                        "", "", "", "", adInfo);
            }

            @Override
            public void onInDownloadComplete(SdkInfo adInfo) {

            }
        };
        AdConfigManager.getInstance().recordRequestTime(configBean);
        Map<String, String> eventMaps = new HashMap<>();
        eventMaps.put(StringDecoder.decode("", ""), String.valueOf(adId));
        eventMaps.put(StringDecoder.decode("", ""), String.valueOf(adPlace));
        AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), eventMaps);
        RequestAdInfo requestAdInfo = new RequestAdInfo
                .Builder()
                .setPosition(adId)
                .setRequestCode(adId)
                .setRequestPlace(adPlace)
                .build();
        if (configBean.getAdType() == 4){
            adFactory.loadNewInteractionAd(requestAdInfo, interactionAdListener);
        }else {
            adFactory.loadInteractionAd(requestAdInfo, interactionAdListener);
        }
    }

}
