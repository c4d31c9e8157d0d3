package com.peltenia.ptphoto.utils;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.confusion.AdFactory;
import com.elvetor.ad.interfaces.NativeAdListener;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.main.YyAdManager;
import com.elvetor.ad.utils.ListUtils;
import com.elvetor.ad.utils.StringUtil;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.app.util.KeyValueStore;
import com.peltenia.ptphoto.commonfunction.antifraud.RepeatedClickMonitor;
import com.peltenia.ptphoto.data.model.bean.AdConfigBean;
import com.peltenia.ptphoto.data.model.bean.EcpmBean;
import com.peltenia.ptphoto.data.model.bean.ReportBehaviorBean;
import com.peltenia.ptphoto.ui.widget.dialog.PagLoadingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告工具类：加载、缓存原生广告，并上报广告请求、展示、点击、关闭等事件
 */
public class AdHelper {
    private static PagLoadingDialog loadingDialog;
    private static final String tag = StringDecoder.decode("", "");
    private static Map<Integer, YyAd> adCache = new HashMap<>();
    private static Map<Integer, Long> lastShowTimes = new HashMap<>();
    // 每次发起广告请求时，会把广告id作为key，此时的时间戳作为value存入该map(请求结束时重新设置为0)
    private static Map<Integer, Long> requestTimes = new HashMap<>();
    private static final Object lock = new Object();

    public interface EcpmAdListener {
        void onFailed(String message);

        void onEcpmResult(EcpmBean ecpm, boolean flag);

        void onClosed();

        void onEcpmLoaded(EcpmBean ecpm);

        void onFinished();
    }

    public interface AdLoadListener {
        void onLoaded();

        void onError(String message);
    }

    /**
    原生广告加载接口
    参数：1、发起请求的上下文对象；2、广告配置；3、广告的加载结果、错误信息回调；4、广告宽度
     */
    public static void loadNativeAd(
            final Context context,
            final AdConfigBean bean,
            final AdLoadListener listener,
            final int width) {
        final int adId = bean.getAdId();
        LogUtils.i(tag, StringDecoder.decode("", "") + adId
                + StringDecoder.decode("", "") + width);
        if (hasAd(adId)) {
            LogUtils.i(tag, StringDecoder.decode("", ""));
            if (listener != null) {
                listener.onLoaded();
            }
            return;
        }
        int requestCode = bean.getAdId();
        if (isRecentlyLoaded(requestCode)) {
            LogUtils.i(tag, StringDecoder.decode("", ""));
            if (listener != null) {
                listener.onError(StringDecoder.decode("", ""));
            }
            return;
        }
        final int adPlace = bean.getAdPlace();
        requestTimes.put(requestCode, System.currentTimeMillis());
        // YyAdManager是单例的管理器，内部会涉及广告的缓存
        final AdFactory adFactory = YyAdManager.getAdFactory(context);
        NativeAdListener listener2 = new NativeAdListener() {
            @Override
            public void onSdkLoaded(SdkInfo adInfo) {
                Map<String, String> params = new HashMap<>();
                params.put(StringDecoder.decode("", ""), String.valueOf(adId));
                params.put(StringDecoder.decode("", ""), String.valueOf(adPlace));
                int localRequestTimes = 1;
                if (adInfo != null) {
                    if (!StringUtil.isNull(adInfo.getSdkVersion())) {
                        params.put(StringDecoder.decode("", ""), adInfo.getSdkVersion());
                    }
                    localRequestTimes = adInfo.getRequestTimes();
                }
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + localRequestTimes);
                params.put(StringDecoder.decode("", ""), String.valueOf(localRequestTimes));
                AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), params);
                YoYoApplication.eventViewModelInstance.getReportBehaviorEvent().setValue(
                        new ReportBehaviorBean(
                                37,
                                String.valueOf(bean.getAdId()),
                                String.valueOf(bean.getAdPlace()),
                                ""
                        )
                );
                try {
                    reportAdEvent(StringDecoder.decode("", ""), bean.getAdPlace(), adInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdError(SdkInfo adInfo, String errorMsg) {
                // 广告加载失败
                requestTimes.put(requestCode, 0L);
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + errorMsg);
                if (listener != null) {
                    listener.onError(errorMsg);
                }

                Map<String, String> params = new HashMap<>();
                params.put(StringDecoder.decode("", ""), String.valueOf(adId));
                params.put(StringDecoder.decode("", ""), String.valueOf(adPlace));
                if (adInfo != null) {
                    if (!StringUtil.isNull(adInfo.getSdkVersion())) {
                        params.put(StringDecoder.decode("", ""), adInfo.getSdkVersion());
                    }
                }
                params.put(StringDecoder.decode("", ""), String.valueOf(false));
                params.put(StringDecoder.decode("", ""), String.valueOf(errorMsg));
                AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), params);
                YoYoApplication.eventViewModelInstance.getReportBehaviorEvent().setValue(
                        new ReportBehaviorBean(
                                39,
                                String.valueOf(bean.getAdId()),
                                String.valueOf(bean.getAdPlace()),
                                errorMsg
                        )
                );
                reportAdRequest(StringDecoder.decode("", ""), bean.getAdPlace(), StringDecoder.decode("", ""), "", errorMsg, adInfo);
            }

            @Override
            public void onAdLoaded(SdkInfo adInfo, List<YyAd> adList) {
                // 广告加载完成，列表为空时按失败处理
                Map<String, String> params = new HashMap<>();
                params.put(StringDecoder.decode("", ""), String.valueOf(adId));
                params.put(StringDecoder.decode("", ""), String.valueOf(adPlace));
                if (adInfo != null) {
                    if (!StringUtil.isNull(adInfo.getSdkVersion())) {
                        params.put(StringDecoder.decode("", ""), adInfo.getSdkVersion());
                    }
                }
                if (ListUtils.isEmpty(adList)) {
                    requestTimes.put(requestCode, 0L);
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    if (listener != null) {
                        listener.onError(StringDecoder.decode("", ""));
                    }
                    params.put(StringDecoder.decode("", ""), String.valueOf(false));
                    params.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), params);
                    return;
                }
                YyAd ad = adList.get(0);
                requestTimes.put(requestCode, 0L);
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ad);
                cacheAd(requestCode, ad);
                if (listener != null) {
                    listener.onLoaded();
                }
                params.put(StringDecoder.decode("", ""), String.valueOf(true));
                AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), params);
                YoYoApplication.eventViewModelInstance.getReportBehaviorEvent().setValue(
                        new ReportBehaviorBean(
                                38,
                                String.valueOf(bean.getAdId()),
                                String.valueOf(bean.getAdPlace()),
                                ""
                        )
                );
                reportAdRequest(StringDecoder.decode("", ""), bean.getAdPlace(), StringDecoder.decode("", ""), StringDecoder.decode("", ""), "", adInfo);
            }

            @Override
            public void onAdDismissed(SdkInfo adInfo) {
            }

            @Override
            public void onAdClick(SdkInfo adInfo) {
                // 用户点击广告
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                RepeatedClickMonitor.getInstance().checkRepeatedClick(bean.getAdType(), adInfo);
                Map<String, String> params = new HashMap<>();
                params.put(StringDecoder.decode("", ""), String.valueOf(adId));
                params.put(StringDecoder.decode("", ""), String.valueOf(adPlace));
                if (adInfo != null) {
                    if (!StringUtil.isNull(adInfo.getSdkVersion())) {
                        params.put(StringDecoder.decode("", ""), adInfo.getSdkVersion());
                    }
                    if (adInfo.getRequestTimes() > 0) {
                        params.put(StringDecoder.decode("", ""), String.valueOf(adInfo.getRequestTimes()));
                    }
                    params.put(StringDecoder.decode("", ""), String.valueOf(adInfo.getClickTimes()));
                }
                AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), params);
                if (adPlace == 23 || adPlace == 24 || adPlace == 25 || adPlace == 26 || adPlace == 27) {
                    AnalyticsUtil.trackEvent(StringConstants.NATIVE_AD_CLICK);  // 点击原生广告
                }
                YoYoApplication.eventViewModelInstance.getReportBehaviorEvent().setValue(
                        new ReportBehaviorBean(
                                41,
                                String.valueOf(bean.getAdId()),
                                String.valueOf(bean.getAdPlace()),
                                ""
                        )
                );
                reportAdClick(StringDecoder.decode("", ""), bean.getAdPlace(), StringDecoder.decode("", ""), "", "", adInfo);
            }

            @Override
            public void onAdClose(SdkInfo adInfo, boolean clickInstall) {
                // 用户关闭广告
                if (adInfo != null) {
                    reportAdEventExtended(StringDecoder.decode("", ""),
                            bean.getAdPlace(), "", StringDecoder.decode("", ""), "", "", adInfo);
                }
            }

            @Override
            public void onAdShow(SdkInfo adInfo) {
                // 广告开始展示
                AdConfigManager.getInstance().recordDisplay(bean);
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                AdConfigManager.getInstance().recordDisplay(bean);
                if (context != null) {
                    RepeatedClickMonitor.getInstance().recordClick(bean.getAdType(), adInfo);
                }
                Map<String, String> params = new HashMap<>();
                params.put(StringDecoder.decode("", ""), String.valueOf(adId));
                params.put(StringDecoder.decode("", ""), String.valueOf(adPlace));
                if (adInfo != null) {
                    if (!StringUtil.isNull(adInfo.getSdkVersion())) {
                        params.put(StringDecoder.decode("", ""), adInfo.getSdkVersion());
                    }
                }
                AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), params);
                if (adPlace == 23 || adPlace == 24 || adPlace == 25 || adPlace == 26 || adPlace == 27) {
                    AnalyticsUtil.trackEvent(StringConstants.NATIVE_AD_SHOW);  // 原生广告展示
                }
                YoYoApplication.eventViewModelInstance.getReportBehaviorEvent().setValue(
                        new ReportBehaviorBean(
                                40,
                                String.valueOf(bean.getAdId()),
                                String.valueOf(bean.getAdPlace()),
                                ""
                        )
                );
                reportAdEventWithEcpm(StringDecoder.decode("", ""), bean.getAdPlace(), StringDecoder.decode("", ""), "", "", adInfo);
                // 两个展示计数各加一，并更新用户属性
                KeyValueStore kv = KeyValueStore.INSTANCE;
                int firstCount = kv.getIntOr(StringDecoder.decode("", ""), 0) + 1;
                kv.putInt(StringDecoder.decode("", ""), firstCount);
                YoYoApplication.instance.setSSUserProperties();
                int secondCount = kv.getIntOr(StringDecoder.decode("", ""), 0) + 1;
                kv.putInt(StringDecoder.decode("", ""), secondCount);
                YoYoApplication.instance.setSSUserProperties();
            }
        };
        AdConfigManager.getInstance().recordRequestTime(bean);
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode("", ""), String.valueOf(adId));
        params.put(StringDecoder.decode("", ""), String.valueOf(adPlace));
        AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), params);
        RequestAdInfo info = new RequestAdInfo.Builder()
                .setPosition(adId)
                .setRequestCode(adId)
                .setRequestPlace(adPlace)
                .setWidth(width)
                .setAdCount(1)
                .build();
        adFactory.loadNativeAd(info, listener2);
    }

    private static void loadAdDefault(final Context context, final AdConfigBean bean,
                                      final AdLoadListener listener) {
        loadRewardAd(context, bean, false, listener);
    }

}
