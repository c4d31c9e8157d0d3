package com.peltenia.ptphoto.utils;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.confusion.AdFactory;
import com.elvetor.ad.interfaces.BannerAdListener;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.main.YyAdManager;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.commonfunction.antifraud.RepeatedClickMonitor;
import com.peltenia.ptphoto.data.model.bean.AdConfigBean;
import com.peltenia.ptphoto.data.model.bean.EcpmBean;
import com.peltenia.ptphoto.ui.widget.dialog.PagLoadingDialog;
import com.peltenia.ptphoto.viewmodel.request.AdReportViewModel;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class AdHelper {

    private static final String TAG = StringDecoder.decode("", "");
    private static PagLoadingDialog loadingDialog = null;
    private static Disposable disposable = null;

    //缓存记录广告
    private static Map<Integer, YyAd> cachedAds = new HashMap<>();
    private static Map<Integer, Long> adLoadTimes = new HashMap<>();
    private static Map<Integer, Long> adRequestTimes = new HashMap<>();//广告请求结束后置为0

    private static AdReportViewModel adReportViewModel;

    private static WeakReference<Activity> weakReference;

    private static final Object LOCK = new Object();

    // 按广告位记录结果：中断、获得奖励（同时设置 HomePress）或其他
    private static void trackAdResult(int adPlace, boolean rewarded, boolean aborted) {
        switch (adPlace) {
            case 5:
                if (aborted) {
                    EventReporter.report(StringDecoder.decode("", ""));
                } else if (rewarded) {
                    YoYoApplication.instance.setHomePress(HomePress.ad_level_interval);
                    EventReporter.report(StringDecoder.decode("", ""));
                } else {
                    EventReporter.report(StringDecoder.decode("", ""));
                }
                break;
            case 12:
                if (aborted) {
                    EventReporter.report(StringDecoder.decode("", ""));
                } else if (rewarded) {
                    YoYoApplication.instance.setHomePress(HomePress.ad_new_user_extract);
                    EventReporter.report(StringDecoder.decode("", ""));
                } else {
                    EventReporter.report(StringDecoder.decode("", ""));
                }
                break;
            case 21:
                if (aborted) {
                    EventReporter.report(StringDecoder.decode("", ""));
                } else if (rewarded) {
                    YoYoApplication.instance.setHomePress(HomePress.ad_lucky_yuanbao);
                    EventReporter.report(StringDecoder.decode("", ""));
                } else {
                    EventReporter.report(StringDecoder.decode("", ""));
                }
                break;
            case 106:
                if (aborted) {
                    EventReporter.report(StringDecoder.decode("", ""));
                } else if (rewarded) {
                    YoYoApplication.instance.setHomePress(HomePress.ad_check_in);
                    EventReporter.report(StringDecoder.decode("", ""));
                } else {
                    EventReporter.report(StringDecoder.decode("", ""));
                }
                break;
            case 7:
                if (aborted) {
                    EventReporter.report(StringDecoder.decode("", ""));
                } else if (rewarded) {
                    YoYoApplication.instance.setHomePress(HomePress.ad_task_pick_up);
                    EventReporter.report(StringDecoder.decode("", ""));
                } else {
                    EventReporter.report(StringDecoder.decode("", ""));
                }
                break;
            case 8:
                if (aborted) {
                    EventReporter.report(StringDecoder.decode("", ""));
                } else if (rewarded) {
                    YoYoApplication.instance.setHomePress(HomePress.ad_resurrection);
                    EventReporter.report(StringDecoder.decode("", ""));
                } else {
                    EventReporter.report(StringDecoder.decode("", ""));
                }
                break;
            case 9:
                if (aborted) {
                    EventReporter.report(StringDecoder.decode("", ""));
                } else if (rewarded) {
                    YoYoApplication.instance.setHomePress(HomePress.ad_level_double);
                    EventReporter.report(StringDecoder.decode("", ""));
                } else {
                    EventReporter.report(StringDecoder.decode("", ""));
                }
                break;
            case 18:
                if (aborted) {
                    EventReporter.report(StringDecoder.decode("", ""));
                } else if (rewarded) {
                    YoYoApplication.instance.setHomePress(HomePress.ad_wechat_welfare);
                    EventReporter.report(StringDecoder.decode("", ""));
                } else {
                    EventReporter.report(StringDecoder.decode("", ""));
                }
                break;
            case 19:
                if (aborted) {
                    EventReporter.report(StringDecoder.decode("", ""));
                } else if (rewarded) {
                    YoYoApplication.instance.setHomePress(HomePress.ad_short_video_red_packet);
                    EventReporter.report(StringDecoder.decode("", ""));
                } else {
                    EventReporter.report(StringDecoder.decode("", ""));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 按广告类型加载广告，类型 3、4 使用补位配置。
     */
    public static void loadAdWithFallback(Context mContext,
                                          final AdConfigBean bean, final AdConfigBean backupBean,
                                          final boolean showX, final AdLoadListener listener) {

        if (bean == null) {
            LogUtils.i(TAG, StringDecoder.decode("", ""));
            return;
        }
        int adType = bean.getAdType();
        switch (adType) {
            case 2:
                loadNativeAd(mContext, bean, listener, ScreenUtils.getScreenWidth());
                break;
            case 3:
            case 4:
                loadInteractionAdWithFallback(mContext, bean, backupBean, showX, listener);
                break;
            case 6:
                loadRewardAd(mContext, bean, showX, listener);
                break;
            default:
                LogUtils.i(TAG, StringDecoder.decode("", "") + adType);
                break;
        }
    }

    public static void loadAd(final Context mContext,
                              final AdConfigBean bean, final AdLoadListener listener) {
        loadAdForced(mContext, bean, false, listener);
    }

    public static void loadAdForced(final Context mContext,
                                    final AdConfigBean bean, final boolean isVideoPlayingAd, final AdLoadListener listener) {
        if (bean == null) {
            LogUtils.i(TAG, StringDecoder.decode("", ""));
            return;
        }
        int adType = bean.getAdType();
        switch (adType) {
            case 2:
                loadNativeAd(mContext, bean, listener, ScreenUtils.getScreenWidth());
                break;
            case 3:
            case 4:
                loadInteractionAd(mContext, bean, isVideoPlayingAd, listener);
                break;
            case 6:
                loadRewardAd(mContext, bean, isVideoPlayingAd, listener);
                break;
            default:
                LogUtils.i(TAG, StringDecoder.decode("", "") + adType);
                break;
        }
    }

    public static void loadBannerAd(Activity activity, ViewGroup mView, AdConfigBean bean, int width, boolean
            isForce, final AdLoadListener listener, final AdEventListener eventListener) {
        int reqid = bean.getAdId();
        LogUtils.d(TAG, StringDecoder.decode("", "") + reqid);
        if (isRecentlyLoaded(reqid) && !isForce) {
            LogUtils.d(TAG, StringDecoder.decode("", ""));
            if (listener != null) {
                listener.onError(StringDecoder.decode("", ""));
            }
            return;
        }
        int place = bean.getAdPlace();
        adRequestTimes.put(reqid, System.currentTimeMillis());
        AdFactory adFactory = YyAdManager.getAdFactory(activity);
        BannerAdListener adListener = new BannerAdListener() {
            @Override
            public void onAdShow(SdkInfo info) {
                AdConfigManager.getInstance().onAdShown(bean);
                LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + bean.getAdId());
                if (activity != null)
                    RepeatedClickMonitor.getInstance().onAdShown(bean.getAdType(), info);
                if (eventListener != null) {
                    eventListener.onDismissed();
                }

                reportAdShow(StringDecoder.decode("", ""), bean.getAdPlace(), StringDecoder.decode("", ""), "", "", info);
            }

            @Override
            public void onAdClick(SdkInfo info) {
                LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                RepeatedClickMonitor.getInstance().onAdClicked(bean.getAdType(), info);
                if (eventListener != null) {
                    eventListener.onClick();
                }

                reportAdClick(StringDecoder.decode("", ""), bean.getAdPlace(), StringDecoder.decode("", ""), "", "", info);
            }

            @Override
            public void onAdClose(SdkInfo info, boolean isFromBanner) {
                if (eventListener != null) {
                    eventListener.onLoaded(null, false);
                }
                if (info != null) {
                    reportAdClose(StringDecoder.decode("", ""), bean.getAdPlace(), "", StringDecoder.decode("", ""), "", "", info);
                }
            }

            @Override
            public void onAdDismiss(SdkInfo info) {

                if (eventListener != null) {
                    eventListener.onLoaded(null, false);
                }
            }

            @Override
            public void onAdError(SdkInfo info, String error) {
                adRequestTimes.put(reqid, 0L);
                LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + error);
                if (listener != null) {
                    listener.onError(error);
                }

                reportAdLoad(StringDecoder.decode("", ""), bean.getAdPlace(), StringDecoder.decode("", ""), "", error, info);
            }

            @Override
            public void onAdLoaded(SdkInfo info) {
                LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                adRequestTimes.put(reqid, 0L);
                if (listener != null) {
                    listener.onLoaded();
                }

                reportAdLoad(StringDecoder.decode("", ""), bean.getAdPlace(), StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""), "", info);
            }

            @Override
            public void onAdRender(SdkInfo info) {
            }


            @Override
            public Activity getActivity() {
                return activity;
            }

            @Override
            public void onAdRequest(SdkInfo info) {
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + (info != null ? info.getRequestTimes() : 1));
                try {
                    reportAdRequest(StringDecoder.decode("", ""), bean.getAdPlace(), info);
                } catch (Exception throwable) {
                    throwable.printStackTrace();
                }
            }
        };
        AdConfigManager.getInstance().onAdRequested(bean);

        adFactory.loadBannerAd(mView, new RequestAdInfo.Builder()
                .setPosition(reqid)
                .setRequestCode(reqid)
                .setWidth(width)
                .setHeight(width * 75 / 300)
                .setRequestPlace(place)
                .build(), adListener);
    }

    public static interface AdLoadListener {
        void onLoaded();

        void onError(String error);
    }

    public static interface AdEventListener {
        void onEcpmReady(EcpmBean ecpm);

        void onLoaded(EcpmBean ecpm, boolean isNativeSuccess);

        void onError(String error);

        void onClick();

        void onDismissed();
    }

}
