/*
 * Wraps the YyAdManager ad factory in static helpers that load native, banner, interstitial and
 * reward-video ads, cache the loaded YyAd objects and show them with callbacks that report each
 * stage to analytics and to the backend. Load methods check the cache (hasAd) and a one-minute
 * request throttle (requestTimes) before asking AdFactory for an ad. Their SDK listeners clear the
 * throttle and put the result in adCache, keyed by the ad id, or by the ad id plus 10000 for
 * forced or preloaded requests. showAdInternal picks prepareAndShow or showAdWithChecks, which
 * take a cached ad or load one. The private showAd overloads then attach a YyAd.Callback that
 * bumps KeyValueStore counters, fires AdEventListener hooks and uploads AdReportBean records.
 * adCache, lastShowTimes and requestTimes are static state shared by every caller, and the report
 * helpers turn SdkInfo into JSON and string maps for TDAnalytics, ReportManager and AnalyticsUtil.
 */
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
import com.elvetor.ad.interfaces.InteractionAdListener;
import com.elvetor.ad.utils.StringUtil;
import com.peltenia.ptphoto.data.model.bean.ReportBehaviorBean;
import com.elvetor.ad.interfaces.NativeAdListener;
import com.elvetor.ad.utils.ListUtils;
import com.peltenia.ptphoto.app.util.KeyValueStore;
import java.util.List;
import android.text.SpannableString;
import android.text.TextUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elvetor.ad.interfaces.RewardVideoAdListener;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.commonfunction.antifraud.RiskControlManager;
import android.view.View;
import android.widget.ImageView;
import com.elvetor.ad.utils.ActivityManager;
import com.elvetor.ad.utils.DensityUtil;
import com.peltenia.ptphoto.app.util.SoundPlayer;
import com.peltenia.ptphoto.data.model.bean.AdReportBean;
import com.peltenia.ptphoto.commonfunction.notification.NotificationTimeUtil;
import report.analytics.ReportManager;
import org.json.JSONObject;
import android.view.Gravity;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;
import com.blankj.utilcode.util.SizeUtils;
import com.elvetor.yyplat.util.JsonUtils;
import com.peltenia.ptphoto.data.model.bean.AdReportResponse;
import android.graphics.Color;
import android.widget.TextView;
import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.OnCountDownTimerListener;
import android.content.ComponentName;
import android.os.Build;
import com.elvetor.yyplat.util.PlatformUtil;
import com.peltenia.ptphoto.app.util.ValueCache;
import com.peltenia.ptphoto.commonfunction.antifraud.AntiFraudStatus;
import com.peltenia.ptphoto.commonfunction.antifraud.RiskCacheHelper;

public class AdHelper {

    /**
     * Log tag for the helper's own LogUtils messages; many listener callbacks pass a decoded tag
     * inline instead of this one.
     */
    private static final String tag = StringDecoder.decode("", "");
    /**
     * Held weakly so this static field does not keep an activity from being garbage collected.
     * setActivityRef fills it, and getActivity2 reads it when a show method is handed a null
     * activity.
     */
    private static WeakReference<Activity> activityRef;
    /**
     * The single loading dialog shown by showLoading. release dismisses it and clears the field,
     * and showLoading calls release first, so a new dialog replaces an old one instead of stacking
     * on it.
     */
    private static PagLoadingDialog loadingDialog;
    /**
     * Seven-second timeout started by showLoading that calls release; release disposes it when a
     * load callback finishes first. The field is not cleared after disposal, so later release
     * calls rely on isDisposed.
     */
    private static Disposable timerDisposable;

    //缓存记录广告
    private static Map<Integer, YyAd> adCache = new HashMap<>();
    /**
     * Maps a cache key to the time cacheAd stored the ad, not the time the ad was shown.
     * getValidAd measures an entry's age from this value and evicts the entry from both maps once
     * the age reaches the timeout. Its keys match adCache: an ad id, or an ad id plus 10000.
     */
    private static Map<Integer, Long> lastShowTimes = new HashMap<>();
    // 每次发起广告请求时，会把广告id作为key，此时的时间戳作为value存入该map(请求结束时重新设置为0)
    private static Map<Integer, Long> requestTimes = new HashMap<>();
    /**
     * Created lazily on first use by reportAdStatus, uploadAdReport and uploadAdReportIfEnabled,
     * then shared by all three.
     */
    private static AdReportViewModel reportViewModel;

    /**
     * Monitor for the adCache and lastShowTimes updates in cacheAd and getValidAd. getValidAd's
     * first containsKey and get on lastShowTimes run before it takes this lock.
     */
    private static final Object lock = new Object();

    // 按广告位记录结果：中断、获得奖励（同时设置 HomePress）或其他
    private static void trackAdResult(int adPlace, boolean rewarded, boolean aborted) {
        // Each listed ad place has three outcomes, checked in order: aborted first, then rewarded,
        // then neither. Callers pass (false, false) just before a show starts, (true, false) from
        // onAdShow, and (false, true) from onAdClose once a reward or eCPM was delivered. Places
        // not listed fall to default and record nothing. Example: trackAdResult(8, true, false)
        // sets HomePress.ad_resurrection and tracks the rewarded event for place 8.
        switch (adPlace) {
            case 5:
                if (aborted) {
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""));
                } else if (rewarded) {
                    // Only the rewarded branch changes application state: it sets the HomePress
                    // value tied to this place before tracking. The aborted and plain branches
                    // just track an event.
                    YoYoApplication.instance.setHomePress(HomePress.ad_level_interval);
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""));
                } else {
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""));
                }
                break;
            case 12:
                if (aborted) {
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""));
                } else if (rewarded) {
                    YoYoApplication.instance.setHomePress(HomePress.ad_new_user_extract);
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""));
                } else {
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""));
                }
                break;
            case 21:
                if (aborted) {
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""));
                } else if (rewarded) {
                    YoYoApplication.instance.setHomePress(HomePress.ad_lucky_yuanbao);
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""));
                } else {
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""));
                }
                break;
            case 106:
                if (aborted) {
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""));
                } else if (rewarded) {
                    YoYoApplication.instance.setHomePress(HomePress.ad_check_in);
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""));
                } else {
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""));
                }
                break;
            case 7:
                if (aborted) {
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""));
                } else if (rewarded) {
                    YoYoApplication.instance.setHomePress(HomePress.ad_task_pick_up);
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""));
                } else {
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""));
                }
                break;
            case 8:
                if (aborted) {
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""));
                } else if (rewarded) {
                    YoYoApplication.instance.setHomePress(HomePress.ad_resurrection);
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""));
                } else {
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""));
                }
                break;
            case 9:
                if (aborted) {
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""));
                } else if (rewarded) {
                    YoYoApplication.instance.setHomePress(HomePress.ad_level_double);
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""));
                } else {
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""));
                }
                break;
            case 18:
                if (aborted) {
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""));
                } else if (rewarded) {
                    YoYoApplication.instance.setHomePress(HomePress.ad_wechat_welfare);
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""));
                } else {
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""));
                }
                break;
            case 19:
                if (aborted) {
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""));
                } else if (rewarded) {
                    YoYoApplication.instance.setHomePress(HomePress.ad_short_video_red_packet);
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""));
                } else {
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""));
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

        // A null config logs and returns without touching the listener, so a caller waiting on
        // AdLoadListener gets neither onLoaded nor onError.
        if (bean == null) {
            LogUtils.i(tag, StringDecoder.decode("", ""));
            return;
        }
        int adType = bean.getAdType();
        // Type 2 loads a native ad sized to the screen width, types 3 and 4 load an interstitial
        // that reports some stages against the backup config, and type 6 loads a reward video.
        // showX becomes the preload flag for 3 and 4 and the interstitial-video flag for 6. Either
        // flag shifts the cache and throttle key by 10000. Other types are logged and the listener
        // is not called.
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
                LogUtils.i(tag, StringDecoder.decode("", "") + adType);
                break;
        }
    }

    /**
     * Shorthand for loadAdForced with the flag off. Interaction and reward ads then land in the
     * cache under their plain ad id, the key that prepareAndShow and showAdWithChecks look up
     * first.
     */
    public static void loadAd(final Context mContext,
                              final AdConfigBean bean, final AdLoadListener listener) {
        loadAdForced(mContext, bean, false, listener);
    }

    /**
     * Same dispatch as loadAdWithFallback, except that types 3 and 4 go to loadInteractionAd,
     * which reports every stage against bean itself. With isVideoPlayingAd true, the interaction
     * or reward ad is throttled and cached under adId + 10000, the key the no-fallback showAd
     * reads in its onLoaded.
     */
    public static void loadAdForced(final Context mContext,
                                    final AdConfigBean bean, final boolean isVideoPlayingAd, final AdLoadListener listener) {
        if (bean == null) {
            LogUtils.i(tag, StringDecoder.decode("", ""));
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
                LogUtils.i(tag, StringDecoder.decode("", "") + adType);
                break;
        }
    }

    /**
     * Loads a banner straight into mView. Unlike the other loaders, it checks no cache and caches
     * nothing; it applies the one-minute request throttle, which isForce skips. bean must not be
     * null, because its id is read first. Load results go to listener, while show, click and close
     * go to eventListener.
     */
    public static void loadBannerAd(Activity activity, ViewGroup mView, AdConfigBean bean, int width, boolean
            isForce, final AdLoadListener listener, final AdEventListener eventListener) {
        int reqid = bean.getAdId();
        LogUtils.d(tag, StringDecoder.decode("", "") + reqid);
        // A request for this id made less than 60 seconds ago, and not yet cleared by a load or
        // error callback, is rejected through onError unless isForce is set.
        if (isRecentlyLoaded(reqid) && !isForce) {
            LogUtils.d(tag, StringDecoder.decode("", ""));
            if (listener != null) {
                listener.onError(StringDecoder.decode("", ""));
            }
            return;
        }
        int place = bean.getAdPlace();
        // The timestamp is written before the SDK call, so a second call arriving while this one
        // is in flight is throttled. onAdError and onAdLoaded set it back to 0, which makes
        // isRecentlyLoaded false again.
        requestTimes.put(reqid, System.currentTimeMillis());
        AdFactory adFactory = YyAdManager.getAdFactory(activity);
        BannerAdListener adListener = new BannerAdListener() {
            @Override
            public void onAdShow(SdkInfo info) {
                // Records the display with AdConfigManager, then calls eventListener.onDismissed.
                // That is the same AdEventListener hook the full-screen showAd callbacks call when
                // their ad appears.
                AdConfigManager.getInstance().recordDisplay(bean);
                LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + bean.getAdId());
                // The click monitor's show record is skipped when no activity was supplied.
                if (activity != null)
                    RepeatedClickMonitor.getInstance().recordClick(bean.getAdType(), info);
                if (eventListener != null) {
                    eventListener.onDismissed();
                }

                reportAdEvent(StringDecoder.decode("", ""), bean.getAdPlace(), StringDecoder.decode("", ""), "", "", info);
            }

            @Override
            public void onAdClick(SdkInfo info) {
                LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                RepeatedClickMonitor.getInstance().checkRepeatedClick(bean.getAdType(), info);
                if (eventListener != null) {
                    eventListener.onClick();
                }

                reportAdEvent(StringDecoder.decode("", ""), bean.getAdPlace(), StringDecoder.decode("", ""), "", "", info);
            }

            @Override
            public void onAdClose(SdkInfo info, boolean isFromBanner) {
                // A close reaches the host as onLoaded(null, false): no eCPM bean and no reward
                // flag. The close report is sent only when the SDK supplied info.
                if (eventListener != null) {
                    eventListener.onLoaded(null, false);
                }
                if (info != null) {
                    reportAdEventExtended(StringDecoder.decode("", ""), bean.getAdPlace(), "", StringDecoder.decode("", ""), "", "", info);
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
                // Clearing the timestamp to 0 lifts the throttle at once, so a retry after a
                // failure need not wait out the 60 seconds.
                requestTimes.put(reqid, 0L);
                LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + error);
                if (listener != null) {
                    listener.onError(error);
                }

                reportAdEvent(StringDecoder.decode("", ""), bean.getAdPlace(), StringDecoder.decode("", ""), "", error, info);
            }

            @Override
            public void onAdLoaded(SdkInfo info) {
                LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                // The throttle is lifted before the listener runs, so the listener may start
                // another banner request for the same id.
                requestTimes.put(reqid, 0L);
                if (listener != null) {
                    listener.onLoaded();
                }

                reportAdEvent(StringDecoder.decode("", ""), bean.getAdPlace(), StringDecoder.decode("", ""),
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
                // When the SDK passes no info, the log shows a request count of 1. The
                // three-argument reportAdEvent declares a checked exception, which is why this
                // call has its own try.
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + (info != null ? info.getRequestTimes() : 1));
                try {
                    reportAdEvent(StringDecoder.decode("", ""), bean.getAdPlace(), info);
                } catch (Exception throwable) {
                    throwable.printStackTrace();
                }
            }
        };
        // AdConfigManager is told about the request before the SDK call; the display is recorded
        // later, in onAdShow.
        AdConfigManager.getInstance().recordRequestTime(bean);

        // Position and request code are both the ad id. The height keeps a 300:75 ratio in integer
        // arithmetic, multiplying before dividing. Width 1080 gives 1080 * 75 / 300 = 270, and
        // width 1001 gives 75075 / 300 = 250.
        adFactory.loadBannerAd(mView, new RequestAdInfo.Builder()
                .setPosition(reqid)
                .setRequestCode(reqid)
                .setWidth(width)
                .setHeight(width * 75 / 300)
                .setRequestPlace(place)
                .build(), adListener);
    }

    /**
     * Load-side callback. onLoaded means the ad is now cached, or a cached one was already
     * present. onError carries the SDK message, or a fixed text for throttled or empty loads. Some
     * early returns, such as a null config, call neither method.
     */
    public static interface AdLoadListener {
        void onLoaded();

        void onError(String error);
    }

    /**
     * Show-side callback used by the show paths here. onEcpmReady receives an AdReportBean, passed
     * where an EcpmBean is expected, at most once per show call. onLoaded arrives after the close
     * upload, with that bean and the delivered flag. onDismissed is called from the show hooks,
     * and onError reports missing activities, missing configs and show failures.
     */
    public static interface AdEventListener {
        void onEcpmReady(EcpmBean ecpm);

        void onLoaded(EcpmBean ecpm, boolean isNativeSuccess);

        void onError(String error);

        void onClick();

        void onDismissed();
    }

    /**
     * Interstitial loader used when a backup config is involved. The ad is requested and cached
     * for configBean, but the error, show, click and close reports use mMasterConfigBean's place,
     * so that bean must not be null by the time those callbacks run. isPreload shifts the throttle
     * and cache key by 10000, while the opening hasAd check uses the unshifted id.
     */
    private static void loadInteractionAdWithFallback(Context context, AdConfigBean configBean, AdConfigBean mMasterConfigBean, boolean isPreload, AdLoadListener listener) {
        int adId = configBean.getAdId();
        LogUtils.i(tag, StringDecoder.decode("", "") + adId);
        // An ad already cached under the plain id ends the call with onLoaded, and no new request
        // is sent.
        if (hasAd(adId)) {
            LogUtils.i(tag, StringDecoder.decode("", ""));
            if (listener != null) {
                listener.onLoaded();
            }
            return;
        }
        // The preload flag gives a separate slot. Ad id 123 with isPreload set uses key 10123 for
        // the throttle, the cache and the resets in the callbacks, so a preload and a plain load
        // of 123 neither block nor overwrite each other.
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
        // A final copy of the shifted key. loadAdId is reassigned above, so it cannot be captured
        // by the anonymous listener.
        final int cacheMarking = loadAdId;

        // A one-element array so the anonymous listener can change it. It starts true and is set
        // true again on show. The first click after that reports and clears it, and close clears
        // it too, so repeated clicks within one show are reported once.
        final boolean[] isVideoAdClose = {true};
        int adPlace = configBean.getAdPlace();
        // 记录请求时间
        requestTimes.put(loadAdId, System.currentTimeMillis());
        AdFactory adFactory = YyAdManager.getAdFactory(context);
        InteractionAdListener interactionAdListener = new InteractionAdListener() {
            @Override
            public void onAdRequest(SdkInfo adInfo) {
                // Request-start hook. It tracks the ad id, the place, the SDK version when present
                // and the SDK's request count (1 without info), posts behavior event 50 and sends
                // the request-start report.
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
                    reportAdEvent(StringDecoder.decode("", ""), configBean.getAdPlace(), adInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdError(SdkInfo adInfo, String errMsg) {
                // Failure lifts the throttle on the shifted key before the listener runs, so a
                // retry started from onError is not rejected.
                requestTimes.put(cacheMarking, (long) 0);
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + errMsg);
                if (listener != null) {
                    listener.onError(errMsg);
                }
                Map<String, String> eventMap = new HashMap<>();
                eventMap.put(StringDecoder.decode("", ""), String.valueOf(adId));
                eventMap.put(StringDecoder.decode("", ""), String.valueOf(adPlace));
                // SDK version and source are added only when info exists and StringUtil does not
                // judge the strings null.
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
                // After behavior event 52, the failure report is sent under mMasterConfigBean's
                // place, while the success report below uses configBean's place.
                YoYoApplication.eventViewModelInstance.reportBehaviorEvent().setValue(new ReportBehaviorBean(52, String.valueOf(configBean.getAdId()), String.valueOf(configBean.getAdPlace()), errMsg));
                //广告请求失败日志上报
                reportAdRequest(StringDecoder.decode("", ""), mMasterConfigBean.getAdPlace(),
                        StringDecoder.decode("", ""), "", errMsg, adInfo);

            }
            @Override
            public void onInterstitialAdLoaded(SdkInfo adInfo, YyAd yyAd) {
                // Success lifts the throttle, then caches the ad under the shifted key before
                // calling onLoaded, so a listener that looks the ad up straight away finds it.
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
                // Records the display, then the click-monitor entry and behavior event 53 when a
                // context was given. It re-arms the click flag for this show and sends the show
                // report, with eCPM, under the backup config's place.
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
                // Only the first click while the flag is set is reported. Later clicks still reach
                // the click monitor and behavior event 54.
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
                // Exposure has just gone to the click monitor; behavior event 55, a cleared click
                // flag and the close report under the backup place follow.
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
        // Request bookkeeping and a pre-request event are sent before the SDK call. Position and
        // request code stay the plain ad id even when the cache key was shifted.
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
        // Type 4 uses the factory's loadNewInteractionAd; every other type reaching here uses
        // loadInteractionAd.
        if (configBean.getAdType() == 4){
            adFactory.loadNewInteractionAd(requestAdInfo, interactionAdListener);
        }else {
            adFactory.loadInteractionAd(requestAdInfo, interactionAdListener);
        }
    }

    /**
     * Interstitial loader without a backup config. It follows the same flow as
     * loadInteractionAdWithFallback, but every report uses configBean's place. isPreload, which
     * loadAdForced fills from its own flag, shifts the throttle and cache key by 10000.
     */
    private static void loadInteractionAd(Context context, AdConfigBean configBean, boolean isPreload, AdLoadListener listener) {
        int adId = configBean.getAdId();
        LogUtils.i(tag, StringDecoder.decode("", "") + adId);
        // hasAd looks under the plain id, so a cached plain-id ad ends even a request that would
        // have used the shifted key.
        if (hasAd(adId)) {
            LogUtils.i(tag, StringDecoder.decode("", ""));
            if (listener != null) {
                listener.onLoaded();
            }
            return;
        }
        int loadAdId = configBean.getAdId();
        // Example: id 88 with isPreload set is throttled and cached under 10088, the key the
        // no-fallback showAd reads after its forced load.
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
        // Final copy of the shifted key for the anonymous listener.
        final int cacheMarking = loadAdId;


        // Click-report flag: true at the start and after each show, cleared by the first reported
        // click and by close.
        final boolean[] isVideoAdClose = {true};
        int adPlace = configBean.getAdPlace();
        // 记录请求时间
        requestTimes.put(loadAdId, System.currentTimeMillis());
        AdFactory adFactory = YyAdManager.getAdFactory(context);
        InteractionAdListener interactionAdListener = new InteractionAdListener() {
            @Override
            public void onAdRequest(SdkInfo adInfo) {
                // Request-start hook: it builds an event map with the id, the place, the SDK
                // version and the request count (1 without info), then posts behavior event 50 and
                // sends the request-start report.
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
                    reportAdEvent(StringDecoder.decode("", ""), configBean.getAdPlace(), adInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdError(SdkInfo adInfo, String errMsg) {
                // Failure lifts the throttle and forwards the message, then tracks the failure
                // with the SDK version, posts behavior event 52 and sends the failure report.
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
                // Caches under the shifted key before onLoaded, then tracks success with the
                // version and source, posts behavior event 51 and sends the success report.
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
                // On show it records the display, adds the click-monitor entry and behavior event
                // 53 when a context exists, re-arms the click flag and sends the show report with
                // eCPM.
                AdConfigManager.getInstance().recordDisplay(configBean);
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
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
                // Reports just the first click after each show; the monitor and behavior event 54
                // see every click.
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
                // Exposure was handed to the click monitor just above. Behavior event 55 is
                // posted, and the flag is cleared so clicks after close are not reported.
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
        // Bookkeeping and a pre-request event come before the SDK call. Type 4 then uses
        // loadNewInteractionAd, and others use loadInteractionAd.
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

    public interface EcpmAdListener {
        void onFailed(String message);

        void onEcpmResult(EcpmBean ecpm, boolean flag);

        void onClosed();

        void onEcpmLoaded(EcpmBean ecpm);

        void onFinished();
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
        // Native loader. The cache and throttle key is the plain ad id with no shift, and the
        // request asks for one ad at the given width. The first ad of the returned list is cached,
        // and show, click and close tracking come from this listener.
        final int adId = bean.getAdId();
        LogUtils.i(tag, StringDecoder.decode("", "") + adId
                + StringDecoder.decode("", "") + width);
        // A still-valid cached ad ends the call with onLoaded, and no request is made.
        if (hasAd(adId)) {
            LogUtils.i(tag, StringDecoder.decode("", ""));
            if (listener != null) {
                listener.onLoaded();
            }
            return;
        }
        int requestCode = bean.getAdId();
        // Throttled when a request for this id started less than 60 seconds ago and no callback
        // has cleared it.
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
                // Serves as the request-start hook. It tracks the id, the place, the SDK version
                // and the request count (1 without info), posts behavior event 37 and sends the
                // request-start report.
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
                // The throttle was lifted just above. The listener hears the error before the
                // failure tracking, behavior event 39 and the failure report run.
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
                // An empty list counts as a failure: the throttle is lifted, a fixed error text
                // goes to the listener and a failed tracking event is sent. Unlike onAdError, this
                // branch posts no behavior event and sends no failure report.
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
                // Only the first ad is kept; setAdCount(1) below asks for one. Caching comes
                // before onLoaded, so the listener can fetch the ad at once.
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
                    // The request count is added only when positive, while the click count is
                    // added whenever info exists.
                    if (adInfo.getRequestTimes() > 0) {
                        params.put(StringDecoder.decode("", ""), String.valueOf(adInfo.getRequestTimes()));
                    }
                    params.put(StringDecoder.decode("", ""), String.valueOf(adInfo.getClickTimes()));
                }
                AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), params);
                // Places 23 to 27 also fire the dedicated native click event, on top of the
                // parameterised one.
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
                reportAdEvent(StringDecoder.decode("", ""), bean.getAdPlace(), StringDecoder.decode("", ""), "", "", adInfo);
            }

            @Override
            public void onAdClose(SdkInfo adInfo, boolean clickInstall) {
                // 用户关闭广告
                if (adInfo != null) {
                    // A close is reported only when the SDK supplies info; no listener is told
                    // about it.
                    reportAdEventExtended(StringDecoder.decode("", ""),
                            bean.getAdPlace(), "", StringDecoder.decode("", ""), "", "", adInfo);
                }
            }

            @Override
            public void onAdShow(SdkInfo adInfo) {
                // 广告开始展示
                AdConfigManager.getInstance().recordDisplay(bean);
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                // The click monitor's show record needs a context; the tracking below runs either
                // way.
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
                // Places 23 to 27 also fire the dedicated native show event.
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
                // Two stored counters go up by one each, and user properties are pushed after each
                // write. Stored values 4 and 9 become 5 and 10, and a missing key reads as 0, so
                // the first show writes 1.
                int firstCount = kv.getIntOr(StringDecoder.decode("", ""), 0) + 1;
                kv.putInt(StringDecoder.decode("", ""), firstCount);
                YoYoApplication.instance.setSSUserProperties();
                int secondCount = kv.getIntOr(StringDecoder.decode("", ""), 0) + 1;
                kv.putInt(StringDecoder.decode("", ""), secondCount);
                YoYoApplication.instance.setSSUserProperties();
            }
        };
        // Bookkeeping and a pre-request event go out before the SDK call.
        AdConfigManager.getInstance().recordRequestTime(bean);
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode("", ""), String.valueOf(adId));
        params.put(StringDecoder.decode("", ""), String.valueOf(adPlace));
        AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), params);
        // The request is for a single ad at the caller's width, with the ad id as both position
        // and request code.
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

    /**
     * Stores ad under location and stamps the current time. This replaces any earlier ad under
     * that key and restarts its 30-minute age. A null ad is ignored and leaves any existing entry
     * in place.
     */
    public static void cacheAd(int location, YyAd ad) {
        if (ad == null) return;

        synchronized (lock) {
            adCache.put(location, ad);
            lastShowTimes.put(location, System.currentTimeMillis());
        }

    }

    /**
     * Reward-video loader. The flag shifts the throttle and cache key by 10000, while the opening
     * hasAd check uses the plain id. Before requesting, it sets the factory's custom data to
     * buildReportParams plus the type, the place, the id and one more fixed entry.
     */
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

        // Example: id 200 with the flag set uses key 10200, which the fallback and forced show
        // paths look up after loading. Without the flag, it uses 200.
        int locationKey = adId + (isInterstitialVideo ? 10000 : 0);
        if (isRecentlyLoaded(locationKey)) {
            LogUtils.i(tag, StringDecoder.decode("", ""));
            if (loadListener != null) {
                loadListener.onError(StringDecoder.decode("", ""));
            }
            return;
        }

        // A one-element array the listener can change: true after a show, cleared by the first
        // reported click and by close.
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
                // Serves as the request-start hook. It logs the request count (1 without info),
                // posts behavior event 43 and sends the request-start report.
                int retryCount = 1;
                if (sdkInfo != null) retryCount = sdkInfo.getRequestTimes();
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + retryCount);
                YoYoApplication.eventViewModelInstance.getReportBehaviorEvent()
                        .setValue(new ReportBehaviorBean(43,
                                String.valueOf(bean.getAdId()),
                                String.valueOf(bean.getAdPlace()),
                                ""));
                try {
                    reportAdEvent(StringDecoder.decode("", ""), bean.getAdPlace(), sdkInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdError(SdkInfo sdkInfo, String errorMsg) {
                // Failure lifts the throttle, forwards the message, posts behavior event 45 and
                // sends the failure report.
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
                // The ad is cached under the shifted key before onLoaded, so the listener can take
                // it straight away. Behavior event 44 and the success report follow.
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

                // The click monitor gets a fixed type 6 here rather than bean's type.
                RepeatedClickMonitor.getInstance().recordClick(6, sdkInfo);
                hasClickFlag[0] = true;

                // A stored show counter goes up by one per show, starting from 0 when unset.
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

                // Close hands exposure to the click monitor and clears the click flag, so clicks
                // after close are not reported.
                RepeatedClickMonitor.getInstance().onAdExposure(6, sdkInfo);
                hasClickFlag[0] = false;
                KeyValueStore store = KeyValueStore.INSTANCE;

                String key = StringDecoder.decode("", "");
                int count = store.getIntOr(key, 0);

                // The config is refreshed from the server when the stored count read here is a
                // multiple of 3 and a context exists. A count of 0, 3 or 6 triggers it; 4 does
                // not.
                if (count % 3 == 0 && context != null) {
                    AdConfigManager.getInstance().requestConfigFromServer(context, false);
                }

                YoYoApplication.eventViewModelInstance.getReportBehaviorEvent()
                        .setValue(new ReportBehaviorBean(48,
                                String.valueOf(bean.getAdId()),
                                String.valueOf(bean.getAdPlace()),
                                ""));
                // Behavior event 48 and the close report follow. This listener's onRewardVerify
                // just posts behavior event 49; rewards are handled by the show callbacks.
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


        // The request time is recorded before the custom data is attached and the request is sent.
        AdConfigManager.getInstance().recordRequestTime(bean);


        // The custom data is rebuilt on each call and set on the factory before the request, so
        // values such as server time and anti-fraud status reflect the moment of this load.
        Map<String, String> customParams = buildReportParams();
        customParams.put(StringDecoder.decode("", ""), String.valueOf(bean.getAdType()));
        customParams.put(StringDecoder.decode("", ""), String.valueOf(bean.getAdPlace()));
        customParams.put(StringDecoder.decode("", ""), String.valueOf(bean.getAdId()));
        customParams.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        adFactory.setCustomData(customParams);

        // Position and request code are the plain ad id even when the cache key carries the 10000
        // shift.
        RequestAdInfo adInfo = new RequestAdInfo.Builder()
                .setPosition(adId)
                .setRequestCode(adId)
                .setRequestPlace(adPlace)
                .build();
        adFactory.loadRewardVideoAd(adInfo, rewardVideoAdListener);
    }

    /**
     * Replaces the fallback activity used by getActivity2. The reference is weak, so it does not
     * keep the activity alive.
     */
    public static void setActivityRef(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Resolves the config for a location and shows it with default options. A location without a
     * config ends in showAdInternal's onError.
     */
    public static void showAd(Activity activity, int location, final AdEventListener listener) {
        AdConfigBean bean = AdConfigManager.getInstance()
                .getAdConfigForLocation(location);
        showAdForBean(activity, bean, listener);
    }

    public static void showAdForBean(Activity activity,
                                     AdConfigBean bean,
                                     final AdEventListener listener) {
        // Defaults: no reload after close, an empty event name, an empty message and source type
        // 0, which runs neither the on-show nor the on-verify source tracking.
        showAdInternal(activity, bean, false, "", new SpannableString(""), 0, listener);
    }

    /**
     * Entry point for full-screen ads. It refuses while the SDK blocks requests, accepts ad types
     * 3, 4 and 6, and chooses the path. Type 4 outside place 257 goes through showAdWithChecks,
     * with the location-35 config as primary and a clone of curAdConfig as fallback. Other
     * accepted configs go through prepareAndShow.
     */
    public static void showAdInternal(Activity activity,
                                      AdConfigBean curAdConfig,
                                      boolean isInterstitialVideo,
                                      String placeNameForReport,
                                      SpannableString message,
                                      int gotoManualLimit,
                                      AdEventListener listener) {
        // While AdFactory's block flag is set, the user sees risk-control tip 7, or a fixed text
        // when the tip is empty, and the listener gets onError; nothing is loaded.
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
            // Types other than 3, 4 and 6 are logged and dropped without calling the listener.
            if (!isRewardVideo) {
                LogUtils.i(tag, StringDecoder.decode("", ""));
                return;
            }

            // Example: type 4 at place 12 takes the fallback route. Type 4 at place 257, and types
            // 3 and 6 at any place, go straight to prepareAndShow.
            boolean needFallback = curAdConfig.getAdType() == 4 && curAdConfig.getAdPlace() != 257;
            if (!needFallback) {
                prepareAndShow(activity, curAdConfig, isInterstitialVideo, placeNameForReport, message, gotoManualLimit, listener);
            } else {
                try {
                    // The clone becomes the fallback config used for reporting and reloading. Any
                    // exception in this block drops back to prepareAndShow with the original
                    // config. That includes the one showAdWithChecks raises when the location-35
                    // config is null and its id is read.
                    AdConfigBean callbackConfig = (AdConfigBean) curAdConfig.clone();
                    AdConfigBean backupConfig = AdConfigManager.getInstance().getAdConfigForLocation(35);
                    showAdWithChecks(activity, backupConfig, callbackConfig,
                            isInterstitialVideo, placeNameForReport, message, gotoManualLimit, listener);
                } catch (Exception e) {
                    prepareAndShow(activity, curAdConfig, isInterstitialVideo, placeNameForReport, message, gotoManualLimit, listener);
                }
            }
        } else {
            // No config: the listener hears onError and the call ends.
            if (listener != null) {
                listener.onError(StringDecoder.decode("", ""));
            }
            LogUtils.i(tag, StringDecoder.decode("", ""));
        }
    }

    /**
     * Shows a loading dialog with a 7-second cap, unless a stored boolean is set.
     */
    public static void showLoading(Activity activity, int loadingType) {
        KeyValueStore store = KeyValueStore.INSTANCE;
        String key = StringDecoder.decode("", "");
        // A set flag is consumed: it is written back as false and this one call skips the dialog.
        if (store.getBooleanOr(key, false)) {
            store.putBoolean(key, false);
            return;
        }
        release();

        loadingDialog = new PagLoadingDialog(activity,
                R.layout.custom_center_toast_reward_loading,
                loadingType);
        loadingDialog.show();
        // Cap on how long the dialog stays up when no load callback calls release sooner.
        long timeoutMs = 7000L;
        timerDisposable = RxTimers.timer(timeoutMs)
                .subscribe(aLong -> {
                    release();
                });
    }

    /**
     * 展示广告（带容错）
     */
    private static void showAd(Activity activity, AdConfigBean placeBean, AdConfigBean placeBeanFallback, boolean hasFallback,
                               String itemId, SpannableString spannableString, int itemType, YyAd ad, AdEventListener listener) {
        // Show path that carries a fallback config. With an ad in hand, it attaches a callback and
        // shows the ad. With none, it shows a loading dialog for listed places, loads through
        // loadAdWithFallback with the flag on, and calls itself again with the ad found under id +
        // 10000. A null activity falls back to getActivity2.
        Activity showActivity;
        if (activity == null) {
            showActivity = getActivity2();
        } else {
            showActivity = activity;
        }
        // No usable activity: onError, and the call returns before any load or show.
        if (showActivity == null) {
            LogUtils.i(AdHelper.tag, StringDecoder.decode("", ""));
            if (listener != null) {
                listener.onError(StringDecoder.decode("", ""));
            }
            return;
        }

        // Everything inside this branch runs from the ad's callbacks; the show call itself comes
        // after the callback is attached.
        if (ad != null) {
            // 记录是否已回调过 ECPM/奖励，避免重复回调
            boolean[] rewarded = {false};
            // Status image built with the application context. onAdShow adds it to the current
            // activity 500 ms after the show, and onAdClose hides it.
            ImageView statusView = new ImageView(YoYoApplication.instance.getApplicationContext());
            ad.addCallback(new YyAd.Callback() {
                @Override
                public void onAdClick(SdkInfo info) {
                    // A click tells the host first, then tracks the id, the place, the SDK version
                    // and the click count when it is positive.
                    if (listener != null) {
                        listener.onClick();
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put(StringDecoder.decode("", ""), String.valueOf(placeBean.getAdId()));
                    map.put(StringDecoder.decode("", ""), String.valueOf(placeBean.getAdPlace()));
                    if (info != null) {
                        if (!StringUtil.isNull(info.getSdkVersion())) {
                            map.put(StringDecoder.decode("", ""), info.getSdkVersion());
                        }
                        if (info.getClickTimes() > 0) {
                            map.put(StringDecoder.decode("", ""), String.valueOf(info.getClickTimes()));
                        }
                    }
                    String cipherText;
                    String cipherKey;
                    if (placeBean.getAdType() == 6) {
                        cipherText = "";
                        cipherKey = "";
                    } else {
                        cipherText = "";
                        cipherKey = "";
                    }
                    AnalyticsUtil.trackEventWithParams(StringDecoder.decode(cipherText, cipherKey), map);
                    // Places 28 to 38 and 44 also fire the group A click event.
                    if (placeBean.getAdPlace() == 28 || placeBean.getAdPlace() == 29 || placeBean.getAdPlace() == 30
                            || placeBean.getAdPlace() == 31 || placeBean.getAdPlace() == 32 || placeBean.getAdPlace() == 33
                            || placeBean.getAdPlace() == 34 || placeBean.getAdPlace() == 35 || placeBean.getAdPlace() == 36
                            || placeBean.getAdPlace() == 44 || placeBean.getAdPlace() == 37 || placeBean.getAdPlace() == 38) {
                        AnalyticsUtil.trackEvent(StringConstants.AD_CLICK_GROUP_A);
                    }
                    // A stored boolean is cleared on click; onAdClose and onAdShowFailed clear a
                    // stored boolean too.
                    KeyValueStore.INSTANCE.putBoolean(StringDecoder.decode("", ""), false);
                }

                @Override
                public void onAdShow(SdkInfo info) {
                    // A show reported for request place 35 starts a fresh interstitial load for
                    // placeBean, with the fallback config and no listener, and sends a show report
                    // under the fallback's place. info is read here without a null check, so this
                    // callback expects the SDK to pass one.
                    if (info.getRequestPlace() == 35) {
                        AdHelper.loadInteractionAdWithFallback(YoYoApplication.instance.getApplicationContext(), placeBean,
                                placeBeanFallback, false, null);
                        AdHelper.reportAdEventWithEcpm(StringDecoder.decode("", ""), placeBeanFallback.getAdPlace(),
                                StringDecoder.decode("", ""), "", "", info);
                    }
                    KeyValueStore store = KeyValueStore.INSTANCE;
                    // A stored show counter goes up by one, and user properties are pushed.
                    int showCount = store.getInt(StringDecoder.decode("", ""), 0) + 1;
                    store.putInt(StringDecoder.decode("", ""), showCount);
                    YoYoApplication.instance.setSSUserProperties();
                    // Reward videos play sound 17 and report status 46 with the config's getId
                    // rather than its ad id.
                    if (placeBean.getAdType() == 6) {
                        SoundPlayer.INSTANCE.playSound(17, false);
                        AdHelper.reportAdStatus(46, String.valueOf(placeBean.getId()), String.valueOf(placeBean.getAdPlace()));
                    }
                    // The info overlay is scheduled with the SDK's gromore source number;
                    // showAdOverlay decides 500 ms later whether to draw it.
                    AdHelper.showAdOverlay(placeBean, info.getGromoreSourceInt());
                    // 延迟 500ms 后在当前页面顶部加上激励广告状态图
                    RxTimers.timer(500L).subscribe(tick -> {
                        LogUtils.e(StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                                + (ActivityManager.getInstance().getCurrentActivity() != null
                                ? ActivityManager.getInstance().getCurrentActivity().getComponentName() : null));
                        // The status image is added for reward videos when a current activity
                        // exists, 60 dp from the top of its content view. Errors while adding it
                        // are logged and swallowed.
                        if (placeBean.getAdType() == 6 && statusView != null) {
                            try {
                                if (ActivityManager.getInstance().getCurrentActivity() != null) {
                                    statusView.setImageResource(R.drawable.ad_stauts_3);
                                    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    params.topMargin = DensityUtil.dp2px(ActivityManager.getInstance()
                                            .getCurrentActivity(), 60.0F);
                                    ViewGroup group = (ViewGroup) ActivityManager.getInstance().getCurrentActivity()
                                            .findViewById(android.R.id.content);
                                    if (group != null) {
                                        group.addView(statusView, params);
                                    }
                                }
                            } catch (Exception e2) {
                                LogUtils.i(StringDecoder.decode("", ""), e2.toString());
                            }
                        }
                    });
                    // A second stored counter is bumped, and user properties are pushed again.
                    int totalShowCount = store.getInt(StringDecoder.decode("", ""), 0) + 1;
                    store.putInt(StringDecoder.decode("", ""), totalShowCount);
                    YoYoApplication.instance.setSSUserProperties();
                    // Built before setShowStartTime runs below, so this show-time bean carries no
                    // exposure time from this show.
                    AdReportBean bean = AdHelper.buildAdReport(info, placeBean);
                    if (listener != null) {
                        listener.onDismissed();
                    }
                    // Source types above 0 other than 2 hand out their reward at show time, while
                    // type 2 waits for onRewardVerify.
                    if (itemType > 0 && itemType != 2) {
                        RewardHandler.INSTANCE.onAdReward(itemId, spannableString, itemType);
                    }
                    // For types 3 and 4, the eCPM bean goes out at show time and a third counter
                    // is bumped. Setting the flag keeps onRewardVerify from sending it again and
                    // tells onAdClose that a result was delivered.
                    if (!rewarded[0] && (placeBean.getAdType() == 3 || placeBean.getAdType() == 4)) {
                        rewarded[0] = true;
                        if (listener != null) {
                            listener.onEcpmReady(bean);
                        }
                        int rewardCount = store.getInt(StringDecoder.decode("", ""), 0) + 1;
                        store.putInt(StringDecoder.decode("", ""), rewardCount);
                        YoYoApplication.instance.setSSUserProperties();
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put(StringDecoder.decode("", ""), String.valueOf(placeBean.getAdId()));
                    map.put(StringDecoder.decode("", ""), String.valueOf(placeBean.getAdPlace()));
                    if (!StringUtil.isNull(info.getSdkVersion())) {
                        map.put(StringDecoder.decode("", ""), info.getSdkVersion());
                    }
                    String cipherText;
                    String cipherKey;
                    if (placeBean.getAdType() == 6) {
                        cipherText = "";
                        cipherKey = "";
                    } else {
                        cipherText = "";
                        cipherKey = "";
                    }
                    AnalyticsUtil.trackEventWithParams(StringDecoder.decode(cipherText, cipherKey), map);
                    // Show upload (status 1) with no listener. Punish records in the server
                    // response go to RiskControlManager.
                    AdHelper.uploadAdReport(bean, 1, null, null, false);
                    // The show report bean is persisted in KeyValueStore.
                    store.putObject(StringDecoder.decode("", ""), bean);
                    // Stamps the show start so the close-time buildAdReport can fill in exposure
                    // duration; closing 30 seconds later gives about 30000 ms.
                    info.setShowStartTime(System.currentTimeMillis());
                    // The show counts as rewarded for trackAdResult, which sets the place's
                    // HomePress for the places it lists.
                    trackAdResult(placeBean.getAdPlace(), true, false);
                    // Places outside group A (28 to 38 and 44) set a stored flag and start
                    // scheduleAdReport's 60-second background watch. Group A places fire their
                    // show event instead.
                    if (placeBean.getAdPlace() != 28 && placeBean.getAdPlace() != 29 && placeBean.getAdPlace() != 30
                            && placeBean.getAdPlace() != 31 && placeBean.getAdPlace() != 32 && placeBean.getAdPlace() != 33
                            && placeBean.getAdPlace() != 34 && placeBean.getAdPlace() != 35 && placeBean.getAdPlace() != 36
                            && placeBean.getAdPlace() != 44 && placeBean.getAdPlace() != 37 && placeBean.getAdPlace() != 38) {
                        store.putBoolean(StringDecoder.decode("", ""), true);
                        AdHelper.scheduleAdReport();
                    } else {
                        AnalyticsUtil.trackEvent(StringConstants.AD_SHOW_GROUP_A);
                    }
                    // Places 39 to 43 also fire the group B show event.
                    if (placeBean.getAdPlace() == 39 || placeBean.getAdPlace() == 40 || placeBean.getAdPlace() == 41
                            || placeBean.getAdPlace() == 42 || placeBean.getAdPlace() == 43) {
                        AnalyticsUtil.trackEvent(StringConstants.AD_SHOW_GROUP_B);
                    }
                }

                @Override
                public void onAdClose(SdkInfo info, boolean closeFlag) {
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""));
                    // The close report bean now includes exposure time, and the status image is
                    // hidden.
                    AdReportBean bean = AdHelper.buildAdReport(info, placeBean);
                    if (statusView != null) {
                        statusView.setVisibility(View.GONE);
                    }
                    if (listener != null) {
                        // The close upload (status 2) calls listener.onLoaded with the bean and
                        // the delivered flag, whether the server answers or fails. It runs only
                        // when a listener exists, since the upload calls back into it.
                        AdHelper.uploadAdReport(bean, 2, listener, bean, rewarded[0]);
                        if (placeBean.getAdType() == 6 && rewarded[0]) {
                            YoYoApplication.eventViewModelInstance.getReportBehaviorEvent()
                                    .setValue(new ReportBehaviorBean(49, String.valueOf(placeBean.getAdId()),
                                            String.valueOf(placeBean.getAdPlace()), ""));
                        }
                        // A close after a delivered result goes to trackAdResult with aborted set,
                        // and places 39 to 43 also fire the group B close event.
                        if (rewarded[0]) {
                            trackAdResult(placeBean.getAdPlace(), false, true);
                            if (placeBean.getAdPlace() == 39 || placeBean.getAdPlace() == 40 || placeBean.getAdPlace() == 41
                                    || placeBean.getAdPlace() == 42 || placeBean.getAdPlace() == 43) {
                                AnalyticsUtil.trackEvent(StringConstants.AD_REWARD_CLOSE_GROUP_B);
                            }
                        }
                    }
                    // With hasFallback set, a plain load of placeBean starts after close and
                    // caches under the unshifted id.
                    if (hasFallback) {
                        loadAd(YoYoApplication.instance.getApplicationContext(), placeBean, null);
                    }
                    KeyValueStore store = KeyValueStore.INSTANCE;
                    store.putBoolean(StringDecoder.decode("", ""), false);
                    // eCPM is added to a stored running total after truncating to an int, dividing
                    // by 100 and rounding. "1234.5" gives 1234, then 12.34, then 12, so a total of
                    // 5.0 becomes 17.0. A null or empty eCPM leaves the total untouched.
                    Double totalEcpm = store.getDouble(StringDecoder.decode("", ""), 0.0);
                    if (info.getECPM() != null && !TextUtils.isEmpty(info.getECPM())) {
                        int ecpm = (int) Double.parseDouble(info.getECPM());
                        Double newTotal = totalEcpm + Math.round(ecpm / 100.0F);
                        store.putObject(StringDecoder.decode("", ""), newTotal);
                        YoYoApplication.instance.setSSUserProperties();
                    }
                }

                @Override
                public void onAdShowFailed(SdkInfo info, String errorMsg) {
                    // A show failure reaches the host as onError; the stored flag is cleared only
                    // when a listener exists.
                    if (listener != null) {
                        listener.onError(errorMsg);
                        KeyValueStore.INSTANCE.putBoolean(StringDecoder.decode("", ""), false);
                    }
                }

                @Override
                public void onRewardVerify(SdkInfo info) {
                    // Source type 2 hands out its reward here rather than at show time.
                    if (itemType == 2) {
                        RewardHandler.INSTANCE.onAdReward(itemId, spannableString, itemType);
                    }
                    // Whichever comes first, the show (types 3 and 4) or reward verification,
                    // delivers the eCPM bean; the flag stops the second.
                    if (!rewarded[0] && listener != null) {
                        rewarded[0] = true;
                        AdReportBean bean = AdHelper.buildAdReport(info, placeBean);
                        listener.onEcpmReady(bean);
                    }
                }
            });
            // Exceptions from show are logged and swallowed, and the listener is not told.
            try {
                ad.show(showActivity);
            } catch (Exception e1) {
                LogUtils.i(AdHelper.tag, e1.toString());
            }
        } else {
            // No ad yet: reward videos and the listed places get a loading dialog, style 1 for
            // place 150 and style 2 otherwise. Other places load without a dialog.
            if (placeBean.getAdType() == 6 || placeBean.getAdPlace() == 46 ||
                    placeBean.getAdPlace() == 7 || placeBean.getAdPlace() == 19 ||
                    placeBean.getAdPlace() == 22 || placeBean.getAdPlace() == 50 ||
                    placeBean.getAdPlace() == 72 || placeBean.getAdPlace() == 74 ||
                    placeBean.getAdPlace() == 8 || placeBean.getAdPlace() == 9 ||
                    placeBean.getAdPlace() == 12 || placeBean.getAdPlace() == 106 ||
                    placeBean.getAdPlace() == 18 || placeBean.getAdPlace() == 21 ||
                    placeBean.getAdPlace() == 41 || placeBean.getAdPlace() == 42 ||
                    placeBean.getAdPlace() == 13 || placeBean.getAdPlace() == 63 ||
                    placeBean.getAdPlace() == 64 || placeBean.getAdPlace() == 65 ||
                    placeBean.getAdPlace() == 66 || placeBean.getAdPlace() == 67 ||
                    placeBean.getAdPlace() == 68 || placeBean.getAdPlace() == 77 ||
                    placeBean.getAdPlace() == 73 || placeBean.getAdPlace() == 69 ||
                    placeBean.getAdPlace() == 76 || placeBean.getAdPlace() == 77 ||
                    placeBean.getAdPlace() == 150 || placeBean.getAdPlace() == 151 ||
                    placeBean.getAdPlace() == 152 || placeBean.getAdPlace() == 163 ||
                    placeBean.getAdPlace() == 167) {

                if (placeBean.getAdPlace() == 150) {
                    showLoading(showActivity, 1);
                } else {
                    showLoading(showActivity, 2);
                }
            }

            // 依据广告id请求数据
            Activity finalActivity = showActivity;
            // Loads with the flag on, so interaction and reward ads are cached under id + 10000,
            // where onLoaded looks.
            loadAdWithFallback(showActivity, placeBean, placeBeanFallback, true, new AdHelper.AdLoadListener() {
                @Override
                public void onLoaded() {
                    // The dialog is dismissed first, whatever happens next.
                    AdHelper.release();
                    // 加载完成的广告以广告id+10000为键
                    int cacheKey = placeBean.getAdId() + 10000;
                    // If an ad sits under the shifted key but the app is in the background, or the
                    // activity's string form contains a fixed substring, the show is skipped. No
                    // listener is called, and the ad stays cached.
                    if (AdHelper.hasAd(cacheKey) && (YoYoApplication.instance.isBackground()
                            || finalActivity.toString().contains(StringDecoder.decode("", "")))) {
                        LogUtils.d(StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""));
                        return;
                    }
                    // A removing lookup, so the same cached ad cannot be shown twice; a miss ends
                    // in onError.
                    YyAd loadedAd = getValidAdWithDefaultAge(cacheKey);
                    if (loadedAd != null) {
                        // The recursive call takes the ad-in-hand branch.
                        AdHelper.showAd(finalActivity, placeBean, placeBeanFallback, hasFallback, itemId, spannableString,
                                itemType, loadedAd, listener);
                    } else {
                        if (listener != null) {
                            listener.onError(StringDecoder.decode("", ""));
                        }
                    }
                }

                @Override
                public void onError(String s) {
                    // On load failure, the host hears the message, the dialog is released and
                    // reward videos show the failure toast layout.
                    if (listener != null) {
                        listener.onError(s);
                    }
                    AdHelper.release();
                    if (placeBean.getAdType() == 6) {
                        com.hjq.toast.Toaster.setView(R.layout.custom_center_toast_reward_failed);
                        com.hjq.toast.Toaster.show(StringDecoder.decode("", ""));
                    }
                }
            });
        }
    }

    /**
     * 极简广告展示
     */
    private static void showAdWithChecks(Activity activity, AdConfigBean placeBean, AdConfigBean placeBeanFallback, boolean hasFallback,
                                         String itemId, SpannableString spannableString, int itemType, AdEventListener listener) {
        // Uses the passed activity, or getActivity2 when it is null. It refuses to show when an ad
        // is cached and the app is backgrounded or the activity matches. Otherwise it takes the
        // cached ad under the plain id, records the pre-show outcome and hands off to the fallback
        // showAd, which loads when the ad is null.
        Activity showActivity = activity;
        int adId = placeBean.getAdId();
        LogUtils.i(tag, StringDecoder.decode("", "") + adId + StringDecoder.decode("", "") + activity);
        if (activity == null) {
            showActivity = getActivity2();
        }
        // No activity: onError, and the call stops.
        if (showActivity == null) {
            LogUtils.i(tag, StringDecoder.decode("", ""));
            if (listener != null) {
                listener.onError(StringDecoder.decode("", ""));
            }
            return;
        }

        // 已有广告时，若应用在后台或当前页面匹配则不展示
        if (hasAd(adId) && (YoYoApplication.instance.isBackground()
                || showActivity.toString().contains(StringDecoder.decode("", "")))) {
            // An ad cached under the plain id while the app is backgrounded, or while the
            // activity's string form contains a fixed substring, stops the call. The listener is
            // not notified, and the ad stays cached.
            LogUtils.d(tag,
                    StringDecoder.decode("",
                    ""));
            return;
        }

        // Removes the ad from the cache. The result is null when nothing valid was cached, which
        // sends showAd down its load branch.
        YyAd ad = getValidAdWithDefaultAge(adId);
        // Records the neither-aborted-nor-rewarded outcome before the show starts.
        trackAdResult(placeBean.getAdPlace(), false, false);
        // 展示广告，极简
        showAd(showActivity, placeBean, placeBeanFallback, hasFallback, itemId, spannableString, itemType, ad, listener);
    }

    /**
     * Show path without a fallback config. adPlaceFromSource is tracked as an event name: at show
     * time for source types above 0 other than 2, or at reward verification for type 2. isReload
     * starts a plain reload after close. Without an ad, it loads through loadAdForced with the
     * flag on and calls itself again with the ad cached under id + 10000.
     */
    private static void showAd(Activity activity, AdConfigBean adConfigBean, boolean isReload, String adPlaceFromSource, SpannableString spannableString, int sourceType, YyAd yyAd, AdEventListener adEventListener) {
        Activity currentActivity = activity;
        if (currentActivity == null) {
            currentActivity = getActivity2();
        }
        // No activity: onError, and the call returns.
        if (currentActivity == null) {
            LogUtils.i(tag, StringDecoder.decode("", ""));
            if (adEventListener != null) {
                adEventListener.onError(StringDecoder.decode("", ""));
            }
            return;
        }
        if (yyAd != null) {
            boolean[] ecpmReported = {false};
            // Reward status image: added 500 ms after the show and hidden on close.
            ImageView imageView = new ImageView(YoYoApplication.instance.getApplicationContext());
            yyAd.addCallback(new YyAd.Callback() {
                @Override
                public void onAdShow(SdkInfo sdkInfo) {

                    // The first stored show counter is bumped, and user properties are pushed.
                    KeyValueStore.INSTANCE.putInt(StringDecoder.decode("", ""), 1 + KeyValueStore.INSTANCE.getIntOr(StringDecoder.decode("", ""), 0));
                    YoYoApplication.instance.setSSUserProperties();
                    // Reward videos play sound 17 and report status 46 with the config's getId.
                    if (adConfigBean.getAdType() == 6) {

                        SoundPlayer.INSTANCE.playSound(17, false);
                        AdHelper.reportAdStatus(46, String.valueOf(adConfigBean.getId()), String.valueOf(adConfigBean.getAdPlace()));
                    }


                    // After 500 ms, reward videos get the status image 60 dp from the top of the
                    // current activity's content view. Errors while adding it are logged.
                    RxTimers.timer(500).subscribe(it -> {
                        LogUtils.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + (ActivityManager.getInstance().getCurrentActivity() != null ? ActivityManager.getInstance().getCurrentActivity().getComponentName() : null));

                        if (adConfigBean.getAdType() == 6) {
                            if (imageView != null) {

                                try {
                                    if (ActivityManager.getInstance().getCurrentActivity() != null) {
                                        imageView.setImageResource(R.drawable.ad_stauts_3);

                                        ViewGroup.MarginLayoutParams marginLayoutParams2 = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                                        marginLayoutParams2.topMargin = DensityUtil.dp2px(ActivityManager.getInstance().getCurrentActivity(), 60f);

                                        ViewGroup rootView = ActivityManager.getInstance().getCurrentActivity().findViewById(android.R.id.content);
                                        if (rootView != null)
                                            rootView.addView(imageView, marginLayoutParams2);
                                    }
                                } catch (Exception exception) {
                                    LogUtils.i(StringDecoder.decode("", ""), exception.toString());
                                }

                            }
                        }
                    });

                    // The second stored counter is bumped and pushed.
                    KeyValueStore.INSTANCE.putInt(StringDecoder.decode("", ""), 1 + KeyValueStore.INSTANCE.getIntOr(StringDecoder.decode("", ""), 0));
                    YoYoApplication.instance.setSSUserProperties();
                    // Built before setShowStartTime, so it carries no exposure time from this
                    // show.
                    AdReportBean buildAdReport = AdHelper.buildAdReport(sdkInfo, adConfigBean);
                    if (adEventListener != null) {
                        adEventListener.onDismissed();
                    }
                    // Source types above 0 other than 2 track the caller's event name at show
                    // time.
                    if (sourceType > 0 && sourceType != 2)
                        AnalyticsUtil.trackEvent(adPlaceFromSource);
                    // Types 3 and 4 deliver eCPM at show time and bump a third counter; the flag
                    // keeps onRewardVerify from delivering it again.
                    if (!ecpmReported[0] && (adConfigBean.getAdType() == 3 || adConfigBean.getAdType() == 4)) {
                        ecpmReported[0] = true;
                        if (adEventListener != null) {
                            adEventListener.onEcpmReady(buildAdReport);
                        }

                        KeyValueStore.INSTANCE.putInt(StringDecoder.decode("", ""), 1 + KeyValueStore.INSTANCE.getIntOr(StringDecoder.decode("", ""), 0));
                        YoYoApplication.instance.setSSUserProperties();
                    }

                    Map<String, String> paramMap = new HashMap<>();
                    paramMap.put(StringDecoder.decode("", ""), String.valueOf(adConfigBean.getAdId()));
                    paramMap.put(StringDecoder.decode("", ""), String.valueOf(adConfigBean.getAdPlace()));
                    if (sdkInfo != null && !StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        paramMap.put(StringDecoder.decode("", ""), sdkInfo.getSdkVersion());
                    }

                    // Show tracking uses one event name for reward videos and another for other
                    // types.
                    if (adConfigBean.getAdType() == 6) {
                        AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), paramMap);
                    } else {
                        AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), paramMap);
                    }

                    // Show upload (status 1) without a listener; punish records in the response go
                    // to RiskControlManager.
                    AdHelper.uploadAdReport(buildAdReport, 1, null, null, false);


                    // Persists the show report bean in KeyValueStore.
                    KeyValueStore.INSTANCE.putObject(StringDecoder.decode("", ""), buildAdReport);
                    // The show start stamp is later read by buildAdReport for exposure duration.
                    // sdkInfo must not be null here.
                    sdkInfo.setShowStartTime(System.currentTimeMillis());


                    // Records the rewarded outcome for trackAdResult.
                    trackAdResult(adConfigBean.getAdPlace(), true, false);
                    // Places outside group A set a stored flag and start the 60-second background
                    // report watch; group A places fire FEATURE_AD_SHOW.
                    if (adConfigBean.getAdPlace() != 28 && adConfigBean.getAdPlace() != 29 && adConfigBean.getAdPlace() != 30
                            && adConfigBean.getAdPlace() != 31 && adConfigBean.getAdPlace() != 32 && adConfigBean.getAdPlace() != 33
                            && adConfigBean.getAdPlace() != 34 && adConfigBean.getAdPlace() != 35 && adConfigBean.getAdPlace() != 36
                            && adConfigBean.getAdPlace() != 44 && adConfigBean.getAdPlace() != 37 && adConfigBean.getAdPlace() != 38
                    ) {

                        KeyValueStore.INSTANCE.putBoolean(StringDecoder.decode("", ""), true);

                        AdHelper.scheduleAdReport();
                    } else {
                        AnalyticsUtil.trackEvent(StringConstants.FEATURE_AD_SHOW);
                    }


                    // Places 39 to 43 fire REWARD_PLACE_AD_SHOW.
                    if (adConfigBean.getAdPlace() == 39 || adConfigBean.getAdPlace() == 40 || adConfigBean.getAdPlace() == 41
                            || adConfigBean.getAdPlace() == 42 || adConfigBean.getAdPlace() == 43
                    )
                        AnalyticsUtil.trackEvent(StringConstants.REWARD_PLACE_AD_SHOW);

                }

                @Override
                public void onAdClose(SdkInfo sdkInfo, boolean newValue) {
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""));

                    // The close bean includes exposure time, and the image is hidden.
                    AdReportBean buildAdReport = AdHelper.buildAdReport(sdkInfo, adConfigBean);
                    if (imageView != null)
                        imageView.setVisibility(View.GONE);
                    if (adEventListener != null) {
                        // The close upload runs only with a listener; its callback reaches
                        // listener.onLoaded whether the server succeeds or fails.
                        AdHelper.uploadAdReport(buildAdReport, 2, adEventListener, buildAdReport, ecpmReported[0]);

                        // A reward video with a delivered result posts behavior event 49.
                        if (adConfigBean.getAdType() == 6 && ecpmReported[0]) {
                            YoYoApplication.eventViewModelInstance.getReportBehaviorEvent().setValue(new ReportBehaviorBean(49, String.valueOf(adConfigBean.getAdId()), String.valueOf(adConfigBean.getAdPlace()), ""));
                        }
                        if (ecpmReported[0]) {

                            // A close after a delivered result takes trackAdResult's aborted
                            // branch, and places 39 to 43 fire REWARD_PLACE_AD_REWARDED.
                            trackAdResult(adConfigBean.getAdPlace(), false, true);


                            if (adConfigBean.getAdPlace() == 39 || adConfigBean.getAdPlace() == 40
                                    || adConfigBean.getAdPlace() == 41 || adConfigBean.getAdPlace() == 42
                                    || adConfigBean.getAdPlace() == 43
                            )
                                AnalyticsUtil.trackEvent(StringConstants.REWARD_PLACE_AD_REWARDED);

                        }


                    }
                    // isReload starts a plain-id reload after close.
                    if (isReload)
                        loadAd(YoYoApplication.instance.getApplicationContext(), adConfigBean, null);


                    // A stored boolean is cleared on close, with or without a listener.
                    KeyValueStore.INSTANCE.putBoolean(StringDecoder.decode("", ""), false);

                    // Adds the shown ad's eCPM, divided by 100, to the stored running total
                    Double dAmountEarned = KeyValueStore.INSTANCE.getDoubleOr(StringDecoder.decode("", ""), 0.0);
                    // Example: eCPM "850" gives 850, then 8.5, which Math.round rounds half up to
                    // 9, so a total of 3.0 becomes 12.0. Nothing is stored when the eCPM is null
                    // or empty.
                    if (sdkInfo.getECPM() != null && !TextUtils.isEmpty(sdkInfo.getECPM())) {
                        dAmountEarned += Math.round(((int) Double.parseDouble(sdkInfo.getECPM())) / 100f);

                        KeyValueStore.INSTANCE.putDouble(StringDecoder.decode("", ""), dAmountEarned);
                        YoYoApplication.instance.setSSUserProperties();
                    }


                }

                @Override
                public void onAdClick(SdkInfo sdkInfo) {
                    // A click tells the host first, then tracks the id, the place, the SDK version
                    // and the click count when it is positive.
                    if (adEventListener != null) {
                        adEventListener.onClick();
                    }

                    Map<String, String> paramMap = new HashMap<>();
                    paramMap.put(StringDecoder.decode("", ""), String.valueOf(adConfigBean.getAdId()));
                    paramMap.put(StringDecoder.decode("", ""), String.valueOf(adConfigBean.getAdPlace()));
                    if (sdkInfo != null) {
                        if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                            paramMap.put(StringDecoder.decode("", ""), sdkInfo.getSdkVersion());
                        }
                        if (sdkInfo.getClickTimes() > 0) {
                            paramMap.put(StringDecoder.decode("", ""), String.valueOf(sdkInfo.getClickTimes()));
                        }
                    }
                    // The click tracking name depends on whether the ad is a reward video.
                    if (adConfigBean.getAdType() == 6) {
                        AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), paramMap);
                    } else {
                        AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), paramMap);
                    }

                    // Group A places also fire FEATURE_AD_CLICK.
                    if (adConfigBean.getAdPlace() == 28 || adConfigBean.getAdPlace() == 29 || adConfigBean.getAdPlace() == 30
                            || adConfigBean.getAdPlace() == 31 || adConfigBean.getAdPlace() == 32 || adConfigBean.getAdPlace() == 33
                            || adConfigBean.getAdPlace() == 34 || adConfigBean.getAdPlace() == 35 || adConfigBean.getAdPlace() == 36
                            || adConfigBean.getAdPlace() == 44 || adConfigBean.getAdPlace() == 37 || adConfigBean.getAdPlace() == 38
                    )
                        AnalyticsUtil.trackEvent(StringConstants.FEATURE_AD_CLICK);

                    // A stored boolean is cleared on click.
                    KeyValueStore.INSTANCE.putBoolean(StringDecoder.decode("", ""), false);
                }

                @Override
                public void onRewardVerify(SdkInfo sdkInfo) {
                    // Source type 2 tracks the caller's event name at reward verification.
                    if (sourceType == 2) {
                        AnalyticsUtil.trackEvent(adPlaceFromSource);
                    }
                    // Delivers eCPM for reward videos. It is skipped when the show already
                    // delivered it or when there is no listener.
                    if (!ecpmReported[0] && adEventListener != null) {
                        ecpmReported[0] = true;
                        AdReportBean buildAdReport = AdHelper.buildAdReport(sdkInfo, adConfigBean);
                        adEventListener.onEcpmReady(buildAdReport);
                    }
                }

                @Override
                public void onAdShowFailed(SdkInfo sdkInfo, String str) {
                    // A show failure raises onError and clears a stored flag, both only when a
                    // listener exists.
                    if (adEventListener != null) {
                        adEventListener.onError(str);

                        KeyValueStore.INSTANCE.putBoolean(StringDecoder.decode("", ""), false);
                    }
                }
            });
            try {
                // Exceptions from show are logged and swallowed.
                yyAd.show(currentActivity);
            } catch (Exception exception) {
                LogUtils.i(tag, exception.toString());
            }
        } else {
            // No ad yet: reward videos and the listed places get a loading dialog, and both
            // branches below use style 1.
            if (adConfigBean.getAdType() == 6 || adConfigBean.getAdPlace() == 46 || adConfigBean.getAdPlace() == 7 || adConfigBean.getAdPlace() == 19 || adConfigBean.getAdPlace() == 22
                    || adConfigBean.getAdPlace() == 12 || adConfigBean.getAdPlace() == 106 || adConfigBean.getAdPlace() == 18
                    || adConfigBean.getAdPlace() == 21 || adConfigBean.getAdPlace() == 41 || adConfigBean.getAdPlace() == 42 || adConfigBean.getAdPlace() == 13
                    || adConfigBean.getAdPlace() == 63 || adConfigBean.getAdPlace() == 64 || adConfigBean.getAdPlace() == 65 || adConfigBean.getAdPlace() == 66
                    || adConfigBean.getAdPlace() == 67 || adConfigBean.getAdPlace() == 68 || adConfigBean.getAdPlace() == 77 || adConfigBean.getAdPlace() == 73
                    || adConfigBean.getAdPlace() == 69 || adConfigBean.getAdPlace() == 76 || adConfigBean.getAdPlace() == 77 || adConfigBean.getAdPlace() == 150
                    || adConfigBean.getAdPlace() == 151 || adConfigBean.getAdPlace() == 152 || adConfigBean.getAdPlace() == 163 || adConfigBean.getAdPlace() == 167
            ) {

                if (adConfigBean.getAdPlace() == 150) {
                    AdHelper.showLoading(currentActivity, 1);
                } else {
                    AdHelper.showLoading(currentActivity, 1);
                }

            }
            Activity finalCurrentActivity = currentActivity;
            // A forced load with the flag on caches interaction and reward ads under id + 10000,
            // where onLoaded looks.
            AdHelper.loadAdForced(currentActivity, adConfigBean, true, new AdLoadListener() {
                @Override
                public void onError(String str) {
                    // A load error reaches the host, the dialog is released and reward videos show
                    // the failure toast.
                    if (adEventListener != null) {
                        adEventListener.onError(str);
                    }
                    AdHelper.release();
                    if (adConfigBean.getAdType() == 6) {
                        com.hjq.toast.Toaster.setView(R.layout.custom_center_toast_reward_failed);
                        com.hjq.toast.Toaster.show(StringDecoder.decode("", ""));
                    }


                }

                @Override
                public void onLoaded() {
                    // The dialog is released before anything else is decided.
                    AdHelper.release();
                    // Ads loaded through this path are looked up under the ad id plus 10000
                    int adId = adConfigBean.getAdId() + 10000;
                    // A cached ad while the app is backgrounded, or while the activity's string
                    // form matches, returns quietly and keeps the ad.
                    if (AdHelper.hasAd(adId) && (YoYoApplication.instance.isBackground() || finalCurrentActivity.toString().contains(StringDecoder.decode("", "")))) {
                        LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        return;
                    }
                    // A removing lookup; the recursive call below takes the ad-in-hand branch, and
                    // a miss ends in onError.
                    YyAd yyAd = getValidAdWithDefaultAge(adId);
                    if (yyAd != null) {
                        AdHelper.showAd(finalCurrentActivity, adConfigBean, isReload, adPlaceFromSource, spannableString, sourceType, yyAd, adEventListener);
                    } else if (adEventListener != null) {
                        adEventListener.onError(StringDecoder.decode("", ""));
                    }
                }
            });
        }
    }

    /**
     * Plain show path. It resolves the activity, using getActivity2 when it is null, and refuses
     * when a cached ad exists and the app is backgrounded or the activity matches. Otherwise it
     * removes the cached ad under the plain id, records the pre-show outcome and calls the
     * no-fallback showAd, which loads when no ad was cached.
     */
    private static void prepareAndShow(Activity activity, AdConfigBean adConfigBean, boolean isReload, String adPlaceFromSource, SpannableString spannableString, int sourceType, AdEventListener adEventListener) {
        Activity currentActivity = activity;
        int adId = adConfigBean.getAdId();
        LogUtils.i(tag, StringDecoder.decode("", "") + adId + StringDecoder.decode("", "") + activity);
        if (activity == null) {
            currentActivity = AdHelper.getActivity2();
        }
        // No activity: onError, and the call returns.
        if (currentActivity == null) {
            LogUtils.i(tag, StringDecoder.decode("", ""));
            if (adEventListener != null) {
                adEventListener.onError(StringDecoder.decode("", ""));
            }
            return;
        }
        // Returns without a listener call and leaves the ad cached.
        if (AdHelper.hasAd(adId) && (YoYoApplication.instance.isBackground() || currentActivity.toString().contains(StringDecoder.decode("", "")))) {
            LogUtils.d(tag, StringDecoder.decode("", ""));
            return;
        }
        // null when nothing valid is cached; showAd then takes its load branch.
        YyAd yyAd = getValidAdWithDefaultAge(adId);

        trackAdResult(adConfigBean.getAdPlace(), false, false);

        AdHelper.showAd(currentActivity, adConfigBean, isReload, adPlaceFromSource, spannableString, sourceType, yyAd, adEventListener);
    }

    /**
     * 广告上报
     *
     * @param eventName     事件名称
     * @param advertType    广告类型
     * @param function      功能模块名称
     * @param sdkInfo       广告数据
     */
    public static void reportAdEvent(String eventName, int advertType, String viewID, String function, String style, SdkInfo sdkInfo) {
        // Sends one event to TDAnalytics as JSON and to ReportManager as a string map. advertType
        // goes through getStatusDescription; callers pass ad places, so numbers without a case
        // come out as digits. Fields start empty and are filled from sdkInfo when present. An eCPM
        // that fails to parse throws inside the try, and both sends are skipped.
        String sourceName = "";
        String pid = "";
        int placementName = 0;
        String style2 = "";
        String pid2 = "";
        String ecpmStr = "";
        int exposureRate = 0;
        if (sdkInfo != null) {
            sourceName = sdkInfo.getSource();
            pid = sdkInfo.getAdPlaceId();
            placementName = sdkInfo.getUuAdId();
            int gromoreSourceInt = sdkInfo.getGromoreSourceInt();
            style2 = sdkInfo.getGromoreSource();
            pid2 = sdkInfo.getGromoreAdPlaceId();
            ecpmStr = sdkInfo.getECPM();
            exposureRate = sdkInfo.getClickTimes();
            // Resolves the gromore source. A zero number falls back to parsing the string: number
            // 0 with string "7" becomes 7. A string such as "abc" fails to parse, so the number
            // stays 0 and the name is blanked below.
            if (gromoreSourceInt == 0) {
                if (!TextUtils.isEmpty(style2)) {
                    try {
                        gromoreSourceInt = Integer.parseInt(style2);
                    } catch (Exception e) {
                    }
                }
            }
            // With a non-zero number, the custom source name wins when present; otherwise the
            // string is kept.
            if (gromoreSourceInt != 0) {
                String customSourceName = sdkInfo.getGromoreCustomSource();
                if (!TextUtils.isEmpty(customSourceName)) {
                    style2 = customSourceName;
                } else if (TextUtils.isEmpty(style2)) {
                    style2 = "";
                }
            } else {
                // A zero number blanks the name, so it is left out of both payloads.
                style2 = "";
            }
        }
        try {
            // A missing platform id is replaced with a fixed text.
            if (TextUtils.isEmpty(pid)) {
                pid = StringDecoder.decode("", "");
            }
            int ecpmInt = 0;
            if (!TextUtils.isEmpty(ecpmStr)) {
                // eCPM is truncated toward zero: "356.8" becomes 356.
                ecpmInt = (int) Double.parseDouble(ecpmStr);
            }
            // 埋点上报
            JSONObject jsonObject = new JSONObject();
            // A null source is sent to TDAnalytics as an empty string, while the map below puts it
            // unchanged.
            if (sourceName != null) {
                jsonObject.put(StringDecoder.decode("", ""), sourceName);
            } else {
                jsonObject.put(StringDecoder.decode("", ""), "");
            }
            // The gromore name and id are added only when non-empty.
            if (!TextUtils.isEmpty(style2)) {
                jsonObject.put(StringDecoder.decode("", ""), style2);
            }
            if (!TextUtils.isEmpty(pid2)) {
                jsonObject.put(StringDecoder.decode("", ""), pid2);
            }
            jsonObject.put(StringDecoder.decode("", ""), pid);
            jsonObject.put(StringDecoder.decode("", ""), eventName);
            jsonObject.put(StringDecoder.decode("", ""), getStatusDescription(advertType));
            jsonObject.put(StringDecoder.decode("", ""), placementName);
            jsonObject.put(StringDecoder.decode("", ""), function);
            jsonObject.put(StringDecoder.decode("", ""), viewID);
            jsonObject.put(StringDecoder.decode("", ""), style);
            jsonObject.put(StringDecoder.decode("", ""), ecpmInt);
            jsonObject.put(StringDecoder.decode("", ""), exposureRate);
            // The JSON carries the eCPM and the eCPM divided by 100 and rounded: 356 becomes 3.56,
            // then 4.
            jsonObject.put(StringDecoder.decode("", ""), Math.round((float) ecpmInt / 100));
            cn.thinkingdata.analytics.TDAnalytics.track(StringDecoder.decode("", ""), jsonObject);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(StringDecoder.decode("", ""), sourceName);
            hashMap.put(StringDecoder.decode("", ""), pid);
            hashMap.put(StringDecoder.decode("", ""), eventName);
            hashMap.put(StringDecoder.decode("", ""), "");
            hashMap.put(StringDecoder.decode("", ""), getStatusDescription(advertType));
            hashMap.put(StringDecoder.decode("", ""), String.valueOf(placementName));
            hashMap.put(StringDecoder.decode("", ""), function);
            hashMap.put(StringDecoder.decode("", ""), viewID);
            hashMap.put(StringDecoder.decode("", ""), style);
            hashMap.put(StringDecoder.decode("", ""), String.valueOf(ecpmInt));
            hashMap.put(StringDecoder.decode("", ""), String.valueOf(exposureRate));
            // This map entry rounds the int itself, so 356 stays "356" rather than the divided
            // value sent in the JSON.
            hashMap.put(StringDecoder.decode("", ""), String.valueOf(Math.round((float) ecpmInt)));

            if (!TextUtils.isEmpty(style2)) {
                hashMap.put(StringDecoder.decode("", ""), style2);
            }
            if (!TextUtils.isEmpty(pid2)) {
                hashMap.put(StringDecoder.decode("", ""), pid2);
            }
            // The map goes to ReportManager under a fixed event name.
            ReportManager.INSTANCE.reportEvent(StringDecoder.decode("", ""), hashMap);
            com.blankj.utilcode.util.LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + getStatusDescription(advertType));
        } catch (Exception e) {
            // Errors are printed here, and the caller never sees them.
            e.printStackTrace();
        }
    }

    /**
     * 广告上报
     *
     * @param eventName 事件名称
     * @param status    广告状态
     * @param viewID    页面id
     * @param function  功能模块
     * @param style     素材
     * @param extData   扩展数据
     * @param sdkInfo   广告数据
     */
    public static void reportAdEventExtended(String eventName, int status, String viewID, String function, String style, String extData, SdkInfo sdkInfo) {
        // Same field resolution and eCPM parsing as the six-argument reportAdEvent, plus extData;
        // no click count is sent. Unlike reportAdEvent, the JSON leaves out the source key when
        // the source is null.
        String sourceName = "";
        String pid = "";
        int placementName = 0;
        String style2 = "";
        String pid2 = "";
        String claimPrice = "";
        if (sdkInfo != null) {
            sourceName = sdkInfo.getSource();
            pid = sdkInfo.getAdPlaceId();
            placementName = sdkInfo.getUuAdId();
            int gromoreSourceInt = sdkInfo.getGromoreSourceInt();
            style2 = sdkInfo.getGromoreSource();
            pid2 = sdkInfo.getGromoreAdPlaceId();
            claimPrice = sdkInfo.getECPM();
            // Example: number 0 with string "12" parses to 12, so the custom name, or "12" when
            // there is none, is reported.
            if (gromoreSourceInt == 0) {
                if (!TextUtils.isEmpty(style2)) {
                    try {
                        gromoreSourceInt = Integer.parseInt(style2);
                    } catch (Exception e) {
                    }
                }
            }
            if (gromoreSourceInt != 0) {
                String customSourceName = sdkInfo.getGromoreCustomSource();
                if (!TextUtils.isEmpty(customSourceName)) {
                    style2 = customSourceName;
                } else if (TextUtils.isEmpty(style2)) {
                    style2 = "";
                }
            } else {
                style2 = "";
            }
        }
        try {
            // A missing platform id is replaced with a fixed text.
            if (TextUtils.isEmpty(pid)) {
                pid = StringDecoder.decode("", "");
            }
            int ecpmInt = 0;
            // "99.9" becomes 99, and the JSON's divided value is round(0.99) = 1.
            if (!TextUtils.isEmpty(claimPrice)) {
                ecpmInt = (int) Double.parseDouble(claimPrice);
            }
            // 埋点上报
            JSONObject jsonObject = new JSONObject();
            // A null source is left out of the JSON; the map below still puts it.
            if (sourceName != null) {
                jsonObject.put(StringDecoder.decode("", ""), sourceName);
            }
            if (!TextUtils.isEmpty(style2)) {
                jsonObject.put(StringDecoder.decode("", ""), style2);
            }
            if (!TextUtils.isEmpty(pid2)) {
                jsonObject.put(StringDecoder.decode("", ""), pid2);
            }
            jsonObject.put(StringDecoder.decode("", ""), pid);
            jsonObject.put(StringDecoder.decode("", ""), eventName);
            jsonObject.put(StringDecoder.decode("", ""), getStatusDescription(status));
            jsonObject.put(StringDecoder.decode("", ""), placementName);
            jsonObject.put(StringDecoder.decode("", ""), style);
            jsonObject.put(StringDecoder.decode("", ""), viewID);
            jsonObject.put(StringDecoder.decode("", ""), function);
            jsonObject.put(StringDecoder.decode("", ""), extData);
            jsonObject.put(StringDecoder.decode("", ""), ecpmInt);
            // eCPM divided by 100 and rounded half up: 250 becomes 3.
            jsonObject.put(StringDecoder.decode("", ""), Math.round((float) ecpmInt / 100));
            cn.thinkingdata.analytics.TDAnalytics.track(StringDecoder.decode("", ""), jsonObject);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(StringDecoder.decode("", ""), sourceName);
            hashMap.put(StringDecoder.decode("", ""), pid);
            hashMap.put(StringDecoder.decode("", ""), eventName);
            hashMap.put(StringDecoder.decode("", ""), "");
            hashMap.put(StringDecoder.decode("", ""), getStatusDescription(status));
            hashMap.put(StringDecoder.decode("", ""), String.valueOf(placementName));
            hashMap.put(StringDecoder.decode("", ""), style);
            hashMap.put(StringDecoder.decode("", ""), function);
            hashMap.put(StringDecoder.decode("", ""), extData);
            hashMap.put(StringDecoder.decode("", ""), String.valueOf(ecpmInt));
            // The map keeps the undivided eCPM as its rounded value.
            hashMap.put(StringDecoder.decode("", ""), String.valueOf(Math.round((float) ecpmInt)));
            if (!TextUtils.isEmpty(style2)) {
                hashMap.put(StringDecoder.decode("", ""), style2);
            }
            if (!TextUtils.isEmpty(pid2)) {
                hashMap.put(StringDecoder.decode("", ""), pid2);
            }
            ReportManager.INSTANCE.reportEvent(StringDecoder.decode("", ""), hashMap);
            com.blankj.utilcode.util.LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + getStatusDescription(status));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报广告请求
     */
    public static void reportAdRequest(String eventName, int advertType, String viewID, String function, String style, SdkInfo sdkInfo) {
        // Reports a request outcome. It adds the request duration from the start and end times and
        // the SDK error code, but no eCPM. The JSON gets viewID, function, duration, style and
        // error code, while the ReportManager map leaves them out. The platform id default is
        // applied outside the try.
        String sourceName = "";
        String pid = "";
        int placementName = 0;
        String style2 = "";
        String pid2 = "";
        String duration = "";
        int errorCode = 0;
        if (sdkInfo != null) {
            sourceName = sdkInfo.getSource();
            pid = sdkInfo.getAdPlaceId();
            placementName = sdkInfo.getUuAdId();
            int gromoreSourceInt = sdkInfo.getGromoreSourceInt();
            style2 = sdkInfo.getGromoreSource();
            pid2 = sdkInfo.getGromoreAdPlaceId();
            // Same gromore resolution as the other report helpers: parse when the number is 0,
            // prefer the custom name when it is non-zero, blank otherwise.
            if (gromoreSourceInt == 0) {
                if (!TextUtils.isEmpty(style2)) {
                    try {
                        gromoreSourceInt = Integer.parseInt(style2);
                    } catch (Exception e) {
                    }
                }
            }
            if (gromoreSourceInt != 0) {
                String customSourceName = sdkInfo.getGromoreCustomSource();
                if (!TextUtils.isEmpty(customSourceName)) {
                    style2 = customSourceName;
                } else if (TextUtils.isEmpty(style2)) {
                    style2 = "";
                }
            } else {
                style2 = "";
            }
            // The start and end times are turned into strings by concatenation and passed to
            // NotificationTimeUtil, which returns the difference as text.
            duration = NotificationTimeUtil.getTimeDiffSeconds(sdkInfo.getRequestStartTime() + "", sdkInfo.getRequestEndTime() + "");
            // The error code stays 0 when there is no info.
            errorCode = sdkInfo.getErrorCode();
        }
        // A missing platform id is replaced with a fixed text, outside the try block.
        if (TextUtils.isEmpty(pid)) {
            pid = StringDecoder.decode("", "");
        }
        try {
            JSONObject jsonObject = new JSONObject();
            if (sourceName != null) {
                jsonObject.put(StringDecoder.decode("", ""), sourceName);
            } else {
                jsonObject.put(StringDecoder.decode("", ""), "");
            }
            if (!TextUtils.isEmpty(style2)) {
                jsonObject.put(StringDecoder.decode("", ""), style2);
            }
            if (!TextUtils.isEmpty(pid2)) {
                jsonObject.put(StringDecoder.decode("", ""), pid2);
            }
            jsonObject.put(StringDecoder.decode("", ""), pid);
            jsonObject.put(StringDecoder.decode("", ""), eventName);
            jsonObject.put(StringDecoder.decode("", ""), getStatusDescription(advertType));
            jsonObject.put(StringDecoder.decode("", ""), placementName);
            jsonObject.put(StringDecoder.decode("", ""), viewID);
            jsonObject.put(StringDecoder.decode("", ""), function);
            jsonObject.put(StringDecoder.decode("", ""), duration);
            jsonObject.put(StringDecoder.decode("", ""), style);
            // The error code is sent as a string in the JSON.
            jsonObject.put(StringDecoder.decode("", ""), String.valueOf(errorCode));
            cn.thinkingdata.analytics.TDAnalytics.track(StringDecoder.decode("", ""), jsonObject);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(StringDecoder.decode("", ""), sourceName);
            hashMap.put(StringDecoder.decode("", ""), pid);
            hashMap.put(StringDecoder.decode("", ""), eventName);
            hashMap.put(StringDecoder.decode("", ""), "");
            hashMap.put(StringDecoder.decode("", ""), getStatusDescription(advertType));
            hashMap.put(StringDecoder.decode("", ""), String.valueOf(placementName));
            if (!TextUtils.isEmpty(style2)) {
                hashMap.put(StringDecoder.decode("", ""), style2);
            }
            if (!TextUtils.isEmpty(pid2)) {
                hashMap.put(StringDecoder.decode("", ""), pid2);
            }
            ReportManager.INSTANCE.reportEvent(StringDecoder.decode("", ""), hashMap);
            com.blankj.utilcode.util.LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + getStatusDescription(advertType));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报广告事件到统计平台，并记录日志
     * @param eventName 事件名
     * @param status 广告状态
     * @param sdkInfo SdkInfo对象（可为null）
     */
    public static void reportAdEvent(String eventName, int status, SdkInfo sdkInfo) throws Exception {
        // Request-start report. It sends the ids and resolved gromore fields to TDAnalytics and
        // AnalyticsUtil rather than ReportManager. It declares Exception, so callers wrap it,
        // although the body catches its own send errors.
        String source = "";
        String adPlaceId = "";
        int uuAdId = 0;
        int gromoreSourceInt = 0;
        String gromoreSource = "";
        String gromoreAdPlaceId = "";
        String gromoreCustomSource = "";
        if (sdkInfo != null) {
            source = sdkInfo.getSource();
            adPlaceId = sdkInfo.getAdPlaceId();
            uuAdId = sdkInfo.getUuAdId();
            gromoreSourceInt = sdkInfo.getGromoreSourceInt();
            gromoreSource = sdkInfo.getGromoreSource();
            gromoreAdPlaceId = sdkInfo.getGromoreAdPlaceId();
            // Parses the source string only when the number is 0; a parse failure leaves 0, and
            // the name is then blanked.
            if (gromoreSourceInt == 0 && !TextUtils.isEmpty(gromoreSource)) {
                try {
                    gromoreSourceInt = Integer.parseInt(gromoreSource);
                } catch (Exception ignored) {}
            }
            if (gromoreSourceInt != 0) {
                gromoreCustomSource = sdkInfo.getGromoreCustomSource();
                if (!TextUtils.isEmpty(gromoreCustomSource)) {
                    gromoreSource = gromoreCustomSource;
                } else if (TextUtils.isEmpty(gromoreSource)) {
                    gromoreSource = "";
                }
            } else {
                gromoreSource = "";
            }
        }
        // A missing platform id is replaced with a fixed text.
        if (TextUtils.isEmpty(adPlaceId)) {
            adPlaceId = StringDecoder.decode("", "");
        }
        try {
            // ThinkingData
            JSONObject props = new JSONObject();
            // A null source is sent to TDAnalytics as an empty string.
            if (source != null) {
                props.put(StringDecoder.decode("", ""), source);
            } else {
                props.put(StringDecoder.decode("", ""), "");
            }
            if (!TextUtils.isEmpty(gromoreSource)) {
                props.put(StringDecoder.decode("", ""), gromoreSource);
            }
            if (!TextUtils.isEmpty(gromoreAdPlaceId)) {
                props.put(StringDecoder.decode("", ""), gromoreAdPlaceId);
            }
            props.put(StringDecoder.decode("", ""), adPlaceId);
            props.put(StringDecoder.decode("", ""), eventName);
            props.put(StringDecoder.decode("", ""), getStatusDescription(status));
            props.put(StringDecoder.decode("", ""), uuAdId);

            cn.thinkingdata.analytics.TDAnalytics.track(StringDecoder.decode("", ""), props);

            HashMap<String, String> properties = new HashMap<>();
            properties.put(StringDecoder.decode("", ""), source);
            properties.put(StringDecoder.decode("", ""), adPlaceId);
            properties.put(StringDecoder.decode("", ""), eventName);
            properties.put(StringDecoder.decode("", ""), "");
            properties.put(StringDecoder.decode("", ""), getStatusDescription(status));
            properties.put(StringDecoder.decode("", ""), String.valueOf(uuAdId));
            if (!TextUtils.isEmpty(gromoreSource)) {
                properties.put(StringDecoder.decode("", ""), gromoreSource);
            }
            if (!TextUtils.isEmpty(gromoreAdPlaceId)) {
                properties.put(StringDecoder.decode("", ""), gromoreAdPlaceId);
            }
            // The map form goes through AnalyticsUtil.
            AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), properties);

            // 日志
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + getStatusDescription(status));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报带eCPM的广告事件
     */
    public static void reportAdEventWithEcpm(String eventName, int status, String activity, String adParam, String codeId, SdkInfo sdkInfo) {
        // Show report with eCPM. It adds the activity, adParam and codeId fields and sends them to
        // TDAnalytics and AnalyticsUtil. The field resolution matches the other report helpers.
        String source = "";
        String adPlaceId = "";
        int uuAdId = 0;
        int gromoreSourceInt = 0;
        String gromoreSource = "";
        String gromoreAdPlaceId = "";
        String ecpm = "";
        String gromoreCustomSource = "";
        if (sdkInfo != null) {
            source = sdkInfo.getSource();
            adPlaceId = sdkInfo.getAdPlaceId();
            uuAdId = sdkInfo.getUuAdId();
            gromoreSourceInt = sdkInfo.getGromoreSourceInt();
            gromoreSource = sdkInfo.getGromoreSource();
            gromoreAdPlaceId = sdkInfo.getGromoreAdPlaceId();
            ecpm = sdkInfo.getECPM();
            // When the number is 0, a numeric source string such as "3" is parsed; a non-zero
            // result prefers the custom name.
            if (gromoreSourceInt == 0 && !TextUtils.isEmpty(gromoreSource)) {
                try {
                    gromoreSourceInt = Integer.parseInt(gromoreSource);
                } catch (Exception ignored) {}
            }
            if (gromoreSourceInt != 0) {
                gromoreCustomSource = sdkInfo.getGromoreCustomSource();
                if (!TextUtils.isEmpty(gromoreCustomSource)) {
                    gromoreSource = gromoreCustomSource;
                } else if (TextUtils.isEmpty(gromoreSource)) {
                    gromoreSource = "";
                }
            } else {
                gromoreSource = "";
            }
        }
        try {
            if (TextUtils.isEmpty(adPlaceId)) {
                adPlaceId = StringDecoder.decode("", "");
            }
            // eCPM is truncated: "1999.9" becomes 1999, and the divided value below is
            // round(19.99) = 20. An empty string gives 0.
            int ecpmFormatted = !TextUtils.isEmpty(ecpm) ? (int)Double.parseDouble(ecpm) : 0;

            // ThinkingData
            JSONObject props = new JSONObject();
            if (source != null) {
                props.put(StringDecoder.decode("", ""), source);
            } else {
                props.put(StringDecoder.decode("", ""), "");
            }
            if (!TextUtils.isEmpty(gromoreSource)) {
                props.put(StringDecoder.decode("", ""), gromoreSource);
            }
            if (!TextUtils.isEmpty(gromoreAdPlaceId)) {
                props.put(StringDecoder.decode("", ""), gromoreAdPlaceId);
            }
            props.put(StringDecoder.decode("", ""), adPlaceId);
            props.put(StringDecoder.decode("", ""), eventName);
            props.put(StringDecoder.decode("", ""), getStatusDescription(status));
            props.put(StringDecoder.decode("", ""), uuAdId);
            props.put(StringDecoder.decode("", ""), adParam);
            props.put(StringDecoder.decode("", ""), activity);
            props.put(StringDecoder.decode("", ""), codeId);
            props.put(StringDecoder.decode("", ""), ecpmFormatted);
            // The TDAnalytics payload gets eCPM / 100 rounded, while the map below gets the
            // undivided value.
            props.put(StringDecoder.decode("", ""), Math.round(ecpmFormatted / 100f));
            cn.thinkingdata.analytics.TDAnalytics.track(StringDecoder.decode("", ""), props);

            HashMap<String, String> properties = new HashMap<>();
            properties.put(StringDecoder.decode("", ""), source);
            properties.put(StringDecoder.decode("", ""), adPlaceId);
            properties.put(StringDecoder.decode("", ""), eventName);
            properties.put(StringDecoder.decode("", ""), "");
            properties.put(StringDecoder.decode("", ""), getStatusDescription(status));
            properties.put(StringDecoder.decode("", ""), String.valueOf(uuAdId));
            properties.put(StringDecoder.decode("", ""), adParam);
            properties.put(StringDecoder.decode("", ""), activity);
            properties.put(StringDecoder.decode("", ""), codeId);
            properties.put(StringDecoder.decode("", ""), String.valueOf(ecpmFormatted));
            // Rounding an int-valued float leaves it unchanged, so this entry equals the plain
            // eCPM.
            properties.put(StringDecoder.decode("", ""), String.valueOf(Math.round((float) ecpmFormatted)));
            if (!TextUtils.isEmpty(gromoreSource)) {
                properties.put(StringDecoder.decode("", ""), gromoreSource);
            }
            if (!TextUtils.isEmpty(gromoreAdPlaceId)) {
                properties.put(StringDecoder.decode("", ""), gromoreAdPlaceId);
            }
            AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), properties);

            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + getStatusDescription(status));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a behavior status with logId, the third argument and an empty fourth value through the
     * lazily built view model. The show callbacks here pass status 46 with the config's getId and
     * place.
     */
    public static void reportAdStatus(int adStatus, String logId, String default_) {
        if (reportViewModel == null) {
            reportViewModel = new AdReportViewModel();

        }
        reportViewModel.reportBehavior(adStatus, logId, default_, "");

    }

    /**
     * Uploads a show (status 1) or close (status 2) report; other status values only log. A null
     * bean returns at once, so a close whose SdkInfo was null never reaches listener.onLoaded.
     */
    public static void uploadAdReport(AdReportBean adReportBean, int adStatus, AdEventListener listener, EcpmBean ecpmBean, boolean fromCache) {
        if (adReportBean == null) {
            LogUtils.i(tag, StringDecoder.decode("", ""));
            return;
        }
        if (reportViewModel == null) {
            reportViewModel = new AdReportViewModel();
        }
        LogUtils.i(tag, StringDecoder.decode("", "") + adStatus + StringDecoder.decode("", "") + JsonUtils.toJson(adReportBean));
        // On a show upload, any punish records in the response are passed to RiskControlManager;
        // the listener is not used.
        if (adStatus == 1) {
            //上报广告展示
            reportViewModel.adShowReport(adReportBean, new AdReportViewModel.AdReportListener() {
                @Override
                public void onSuccess(@Nullable AdReportResponse adReportResponse) {
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + adStatus);
                    // 检查惩罚记录
                    if (adReportResponse != null) {
                        // Punish records go to RiskControlManager with the flag set to true.
                        RiskControlManager.getInstance().handlePunishRecords(
                                adReportResponse.getRiskPunishRecord(), true);
                    }
                }

                @Override
                public void onFailed(@Nullable String msg) {
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + adStatus + StringDecoder.decode("", "") + msg);
                }
            });
        } else if (adStatus == 2) {
            //上报广告关闭
            reportViewModel.adCloseReport(adReportBean, new AdReportViewModel.AdReportListener() {
                @Override
                public void onSuccess(@Nullable AdReportResponse adReportResponse) {
                    // 检查惩罚记录
                    if (adReportResponse != null) {
                        RiskControlManager.getInstance().handlePunishRecords(
                                adReportResponse.getRiskPunishRecord(), true);
                    }

                    // Called on success and on failure alike, so the host is released either way.
                    // The listener must not be null for status 2.
                    listener.onLoaded(ecpmBean, fromCache);

                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + adStatus);
                }

                @Override
                public void onFailed(@Nullable String msg) {
                    // A failed upload still completes the host's close flow with the same bean and
                    // flag.
                    listener.onLoaded(ecpmBean, fromCache);

                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + adStatus + StringDecoder.decode("", "") + msg);
                }
            });
        }
    }

    /**
     * 根据配置上报广告到后台逻辑
     *
     * @param adTypeId  广告位ID
     * @param adReport  AdReportBean
     */
    public static void uploadAdReportIfEnabled(long adTypeId, AdReportBean adReport) {
        // Sends a show-to-backend report when a stored boolean is on and adTypeId is non-zero.
        // scheduleAdReport passes elapsed seconds here, cast to int. Thirteen seconds sends 13,
        // while under one second divides to 0 and nothing is sent.
        if (reportViewModel == null) {
            reportViewModel = new AdReportViewModel();
        }
        boolean reportToBack = KeyValueStore.INSTANCE.getBooleanOr(StringDecoder.decode("", ""), false);

        // Both the stored switch and a non-zero value are required.
        if (reportToBack && adTypeId != 0) {
            reportViewModel.adShowToBackReport(adReport, (int)adTypeId, new AdReportViewModel.AdReportListener() {
                @Override
                public void onSuccess(@Nullable AdReportResponse adReportResponse) {
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + adTypeId);
                }

                @Override
                public void onFailed(@Nullable String msg) {
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + adTypeId + StringDecoder.decode("", "") + msg);
                }
            });
        }
    }

    /**
     * After 500 ms, draws a small trace text view on the current activity when a stored switch is
     * non-zero. The activity must be an ad page: its string form contains a fixed substring, or
     * ActivityManager.isAdPage says so. logoType 3 sits lower and uses createInfoView's text-only
     * style. The full-screen flag is read and logged but does not change placement.
     */
    public static void showAdOverlay(AdConfigBean adConfigBean, int logoType) {
        RxTimers.timer(500L).subscribe(aLong -> {
            // 检查开关是否开启
            int logSwitch = KeyValueStore.INSTANCE.getIntOr(StringDecoder.decode("", ""), 0);
            // A switch value of 0, including a missing key, stops here.
            if (logSwitch == 0) {
                LogUtils.d(tag, StringDecoder.decode("", ""));
                return;
            }
            // A missing trace bean is only logged; createInfoView then falls back to its fixed
            // text.
            if (UserTraceUtils.INSTANCE.getTraceBean() == null) {
                LogUtils.d(tag, StringDecoder.decode("", ""));
            }
            LogUtils.d(tag, StringDecoder.decode("", ""));
            View infoView2 = createInfoView(logoType);
            boolean isFullScreen = adConfigBean.getFullScreen() == 1; // 判断是否全屏
            LogUtils.d(tag, StringDecoder.decode("", "") + isFullScreen);
            Activity currentActivity = ActivityManager.getInstance().getCurrentActivity();
            // No current activity: log and stop.
            if (currentActivity == null) {
                LogUtils.e(tag, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                return;
            }
            LogUtils.e(tag, StringDecoder.decode("", ""), StringDecoder.decode("", "") + currentActivity.getClass().getSimpleName());
            // Other activities are only logged.
            if (currentActivity.toString().contains(StringDecoder.decode("", "")) ||
                    ActivityManager.getInstance().isAdPage(currentActivity.getClass().getName())) {
                // The decor view is used when it is a ViewGroup; otherwise the content view is
                // used.
                View decorView = currentActivity.getWindow().getDecorView();
                ViewGroup decorViewGroup = null;
                if (decorView instanceof ViewGroup) {
                    decorViewGroup = (ViewGroup) decorView;
                } else {
                    decorViewGroup = (ViewGroup) currentActivity.findViewById(android.R.id.content);
                }
                // When no container is found, the view is never added. Its getLayoutParams is then
                // null, so neither positioning branch runs.
                if (decorViewGroup != null) {
                    currentActivity.getWindow().getContainer();
                    // -2 is WRAP_CONTENT for both width and height.
                    decorViewGroup.addView(infoView2, -2, -2);
                    LogUtils.e(tag, StringDecoder.decode("", ""));
                }
                ViewGroup.LayoutParams params = infoView2.getLayoutParams();
                // 根据LayoutParams类型设置位置
                if (params instanceof FrameLayout.LayoutParams) {
                    // FrameLayout parent: bottom gravity, a 20 dp left margin, and a bottom margin
                    // of 0 for logoType 3 or 65 dp otherwise. The padding values are only logged.
                    int paddingBottom =infoView2.getPaddingBottom();
                    int bottom = decorViewGroup.getPaddingBottom();
                    LogUtils.d(tag, StringDecoder.decode("", ""), StringDecoder.decode("", "") + paddingBottom, StringDecoder.decode("", "") + bottom);

                    //说明是FrameLayout的子视图
                    FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) params;
                    frameParams.gravity = Gravity.BOTTOM;
                    if (logoType == 3) {
                        frameParams.bottomMargin = 0;
                    } else {
                        frameParams.bottomMargin = SizeUtils.dp2px(65.0f);
                    }
                    frameParams.leftMargin = SizeUtils.dp2px(20.0f); // 距离左侧20dp
                } else if (params instanceof ViewGroup.MarginLayoutParams) {
                    // Other MarginLayoutParams: topMargin is the measured height minus the
                    // vertical padding minus 15 dp (logoType 3) or 100 dp. Height 2400 px, no
                    // padding and a density of 3 give 2400 - 0 - 300 = 2100 px.
                    int height1 = decorViewGroup.getMeasuredHeight();

                    int height2 = decorViewGroup.getPaddingTop() + decorViewGroup.getPaddingBottom();

                    int height3 = ScreenUtils.getScreenHeight();

                    LogUtils.d(tag, StringDecoder.decode("", ""), StringDecoder.decode("", "") + height1, StringDecoder.decode("", "") + height3);

                    // 说明是其他类型的 ViewGroup
                    // 比如ConstraintLayout等，使用MarginLayoutParams
                    ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
                    if (logoType == 3) {
                        marginParams.topMargin = height1 - height2 - SizeUtils.dp2px(15.0f);
                    } else {
                        marginParams.topMargin = height1 - height2 - SizeUtils.dp2px(100.0f);
                    }
                    marginParams.leftMargin = SizeUtils.dp2px(20.0f); // 距离左侧20dp
                }
            } else {
                LogUtils.e(tag, StringDecoder.decode("", ""), StringDecoder.decode("", "") + currentActivity.getClass().getSimpleName());
            }

        });
    }

    /**
     * Clears a stored flag, then reads a stored AdReportBean. If one exists, it starts a 60-second
     * countdown that ticks every second. On the first tick where the app is in the background and
     * a stored boolean is unset, it sets that boolean and uploads with the seconds elapsed. If the
     * app never goes to the background within 60 seconds, nothing is sent.
     */
    public static void scheduleAdReport() {
        KeyValueStore keyValueStore = KeyValueStore.INSTANCE;
        keyValueStore.putBoolean(StringDecoder.decode("", ""), false);
        AdReportBean adReportBean = keyValueStore.getObjectByClass(StringDecoder.decode("", ""), AdReportBean.class);
        if (adReportBean != null) {
            // 60000 ms total with 1000 ms ticks.
            final CountDownTimerSupport countdownTimer2 = new CountDownTimerSupport(60000, 1000);
            countdownTimer2.setOnCountDownTimerListener(new OnCountDownTimerListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Reports once, the first time the app is seen in the background
                    if (YoYoApplication.instance.isBackground()
                            && !KeyValueStore.INSTANCE.getBooleanOr(StringDecoder.decode("", ""), false)) {
                        KeyValueStore.INSTANCE.putBoolean(StringDecoder.decode("", ""), true);
                        // Example: a tick with 47000 ms remaining gives 13000 ms elapsed, which is
                        // passed on as 13.
                        long elapsed = 60000L - millisUntilFinished;
                        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + elapsed);
                        AdHelper.uploadAdReportIfEnabled(elapsed / 1000, adReportBean);
                        // The timer is stopped and reset after the upload, so one countdown
                        // uploads once.
                        countdownTimer2.stop();
                        countdownTimer2.reset();
                        onFinish();
                    }

                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onCancel() {

                }
            });
            countdownTimer2.start();
        }
    }

    /**
     * Dismisses and clears the loading dialog and disposes the timeout if it is still live; when
     * neither exists, it does nothing. showLoading calls it first, and the timeout and the load
     * callbacks call it to end the dialog.
     */
    public static void release() {

        if (loadingDialog != null) {
            loadingDialog.release();
            loadingDialog = null;
        }
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    /**
     * Builds the overlay text. The mark is followed by the trace id when the id is non-empty (the
     * mark is skipped if empty); otherwise a fixed text is used. The text is 10 sp and aligned to
     * the start, vertically centered. Type 3 sets only the text color, and other types set both
     * the text and background colors.
     */
    private static View createInfoView(int type) {
        TextView tv = new TextView(YoYoApplication.instance.getApplicationContext());
        String mark = UserTraceUtils.INSTANCE.getMarkText();
        String code = UserTraceUtils.INSTANCE.getTraceId();
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(code)) {
            if (!TextUtils.isEmpty(mark)) {
                sb.append(mark);
            }
            sb.append(code);
        } else {
            sb.append(StringDecoder.decode("", ""));
        }
        tv.setText(sb.toString());
        tv.setTextSize(10);
        tv.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        if (type == 3) {
            tv.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        } else {
            tv.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
            tv.setBackgroundColor(Color.parseColor(StringDecoder.decode("", "")));
        }
        return tv;
    }

    /**
     * Returns the stored activity unless it is missing, collected or finishing. null tells the
     * show paths to report onError.
     */
    private static Activity getActivity2() {
        if (activityRef != null) {
            Activity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * A non-removing lookup with a 30-minute limit (1800 * 1000 = 1,800,000 ms). Invalid or
     * expired entries it finds are evicted as a side effect.
     */
    public static YyAd getAd(int type) {
        return getValidAd(type, false, 1800 * 1000);
    }

    /**
     * Returns the ad under type when it was cached less than timeout ms ago and still reports
     * isValid. With remove set, a found ad leaves the cache; otherwise it stays. Stale, null or
     * invalid entries are evicted and null is returned, as for a key never cached.
     */
    private static YyAd getValidAd(int type, boolean remove, long timeout) {
        YyAd ad = null;

        if (lastShowTimes.containsKey(type)) {
            // A clock set back gives a negative difference, which abs turns positive before
            // comparing.
            long gap = Math.abs(
                    System.currentTimeMillis() - lastShowTimes.get(type));

            // Example: cached 31 minutes ago gives 1,860,000 ms, which is not under 1,800,000, so
            // the entry is evicted.
            if (gap < timeout) {
                synchronized (lock) {
                    // Remove mode takes the entry out of both maps; peek mode leaves both in
                    // place.
                    if (remove) {
                        lastShowTimes.remove(type);
                        ad = adCache.remove(type);
                    } else {
                        ad = adCache.get(type);
                    }
                }
                // A null or invalid ad is dropped from both maps; in remove mode it is already
                // gone, and the second removal does nothing.
                if (ad != null && ad.isValid()) {
                    return ad;
                } else {
                    synchronized (lock) {
                        lastShowTimes.remove(type);
                        adCache.remove(type);
                    }
                }
            } else {
                // Expired entries are dropped, and null is returned.
                synchronized (lock) {
                    lastShowTimes.remove(type);
                    adCache.remove(type);
                }
            }
        }
        return null;
    }

    /**
     * 将状态码转换为描述文字，未知状态码返回其数字字符串。
     */
    public static String getStatusDescription(int statusCode) {
        // Codes without a case, such as 14, 23, 38, 51 to 55, 61, 76 and 78, reach default; 38
        // returns "38". Callers pass ad places, so the place number picks the text.
        String description;
        switch (statusCode) {
            case 1:
                description = StringDecoder.decode("", "");
                break;
            case 2:
                description = StringDecoder.decode("", "");
                break;
            case 3:
                description = StringDecoder.decode("", "");
                break;
            case 4:
                description = StringDecoder.decode("", "");
                break;
            case 5:
                description = StringDecoder.decode("", "");
                break;
            case 6:
                description = StringDecoder.decode("", "");
                break;
            case 7:
                description = StringDecoder.decode("", "");
                break;
            case 8:
                description = StringDecoder.decode("", "");
                break;
            case 9:
                description = StringDecoder.decode("", "");
                break;
            case 10:
                description = StringDecoder.decode("", "");
                break;
            case 11:
                description = StringDecoder.decode("", "");
                break;
            case 12:
                description = StringDecoder.decode("", "");
                break;
            case 13:
                description = StringDecoder.decode("", "");
                break;
            case 15:
                description = StringDecoder.decode("", "");
                break;
            case 16:
                description = StringDecoder.decode("", "");
                break;
            case 17:
                description = StringDecoder.decode("", "");
                break;

            case 18:
                description = StringDecoder.decode("", "");
                break;

            case 19:
                description = StringDecoder.decode("", "");
                break;

            case 20:
                description = StringDecoder.decode("", "");
                break;

            case 21:
                description = StringDecoder.decode("", "");
                break;
            case 22:
                description = StringDecoder.decode("", "");
                break;
            case 24:
                description = StringDecoder.decode("", "");
                break;
            case 25:
                description = StringDecoder.decode("", "");
                break;
            case 26:
                description = StringDecoder.decode("", "");
                break;
            case 27:
                description = StringDecoder.decode("", "");
                break;
            case 28:
                description = StringDecoder.decode("", "");
                break;
            case 29:
                description = StringDecoder.decode("", "");
                break;
            case 30:
                description = StringDecoder.decode("", "");
                break;
            case 31:
                description = StringDecoder.decode("", "");
                break;
            case 32:
                description = StringDecoder.decode("", "");
                break;
            case 33:
                description = StringDecoder.decode("", "");
                break;
            case 34:
                description = StringDecoder.decode("", "");
                break;
            case 35:
                description = StringDecoder.decode("", "");
                break;
            case 36:
                description = StringDecoder.decode("", "");
                break;
            case 37:
                description = StringDecoder.decode("", "");
                break;
            case 39:
                description = StringDecoder.decode("", "");
                break;
            case 40:
                description = StringDecoder.decode("", "");
                break;
            case 41:
                description = StringDecoder.decode("", "");
                break;
            case 42:
                description = StringDecoder.decode("", "");
                break;
            case 43:
                description = StringDecoder.decode("", "");
                break;
            case 44:
                description = StringDecoder.decode("", "");
                break;
            case 45:
                description = StringDecoder.decode("", "");
                break;
            case 46:
                description = StringDecoder.decode("", "");
                break;
            case 47:
                description = StringDecoder.decode("", "");
                break;
            case 48:
                description = StringDecoder.decode("", "");
                break;
            case 49:
                description = StringDecoder.decode("", "");
                break;
            case 50:
                description = StringDecoder.decode("", "");
                break;
            case 56:
                description = StringDecoder.decode("", "");
                break;
            case 57:
                description = StringDecoder.decode("", "");
                break;
            case 58:
                description = StringDecoder.decode("", "");
                break;
            case 59:
                description = StringDecoder.decode("", "");
                break;
            case 60:
                description = StringDecoder.decode("", "");
                break;
            case 62:
                description = StringDecoder.decode("", "");
                break;
            case 63:
                description = StringDecoder.decode("", "");
                break;
            case 64:
                description = StringDecoder.decode("", "");
                break;
            case 65:
                description = StringDecoder.decode("", "");
                break;
            case 66:
                description = StringDecoder.decode("", "");
                break;
            case 67:
                description = StringDecoder.decode("", "");
                break;
            case 68:
                description = StringDecoder.decode("", "");
                break;
            case 69:
                description = StringDecoder.decode("", "");
                break;
            case 70:
                description = StringDecoder.decode("", "");
                break;
            case 71:
                description = StringDecoder.decode("", "");
                break;
            case 72:
                description = StringDecoder.decode("", "");
                break;
            case 73:
                description = StringDecoder.decode("", "");
                break;
            case 74:
                description = StringDecoder.decode("", "");
                break;
            case 75:
                description = StringDecoder.decode("", "");
                break;

            case 77:
                description = StringDecoder.decode("", "");
                break;

            case 79:
                description = StringDecoder.decode("", "");
                break;

            case 80:
                description = StringDecoder.decode("", "");
                break;

            case 81:
                description = StringDecoder.decode("", "");
                break;
            case 82:
                description = StringDecoder.decode("", "");
                break;
            case 83:
                description = StringDecoder.decode("", "");
                break;
            case 106:
                description = StringDecoder.decode("", "");
                break;
            case 113:
                description = StringDecoder.decode("", "");
                break;

            case 209:
                description = StringDecoder.decode("", "");
                break;
            case 210:
                description = StringDecoder.decode("", "");
                break;
            case 211:
                description = StringDecoder.decode("", "");
                break;
            case 212:
                description = StringDecoder.decode("", "");
                break;
            case 213:
                description = StringDecoder.decode("", "");
                break;

            case 226:
                description = StringDecoder.decode("", "");
                break;
            case 227:
                description = StringDecoder.decode("", "");
                break;

            case 231:
                description = StringDecoder.decode("", "");
                break;

            case 232:
                description = StringDecoder.decode("", "");
                break;

            case 233:
                description = StringDecoder.decode("", "");
                break;

            case 234:
                description = StringDecoder.decode("", "");
                break;

            case 240:
                description = StringDecoder.decode("", "");
                break;
            case 241:
                description = StringDecoder.decode("", "");
                break;
            case 243:
                description = StringDecoder.decode("", "");
                break;
            case 254:
                description = StringDecoder.decode("", "");
                break;
            case 255:
                description = StringDecoder.decode("", "");
                break;
            case 256:
                description = StringDecoder.decode("", "");
                break;
            case 257:
                description = StringDecoder.decode("", "");
                break;
            case 258:
                description = StringDecoder.decode("", "");
                break;
            case 259:
                description = StringDecoder.decode("", "");
                break;
            case 260:
                description = StringDecoder.decode("", "");
                break;
            case 261:
                description = StringDecoder.decode("", "");
                break;
            case 262:
                description = StringDecoder.decode("", "");
                break;
            case 263:
                description = StringDecoder.decode("", "");
                break;
            case 283:
                description = StringDecoder.decode("", "");
                break;
            default:
                description = String.valueOf(statusCode);
        }
        return description;
    }

    /**
     * 构建广告上报数据的Bean对象。
     * 此方法根据SdkInfo和AdConfigBean构建AdReportBean。
     *
     * @param sdkInfo      SDK返回的广告信息。
     * @param adConfigBean 广告配置，用于在SdkInfo没有广告位时提供广告位编号，可为null。
     * @return 构建好的AdReportBean对象，如果sdkInfo为null，则返回null。
     */
    public static AdReportBean buildAdReport(SdkInfo sdkInfo, AdConfigBean adConfigBean) {
        // Mapped type, id, source, platform id and request id are always set, and the display mode
        // is fixed at 2. eCPM, placement, bidding type, click count and exposure duration are set
        // only when their conditions hold.
        if (sdkInfo != null) {
            AdReportBean adReportBean = new AdReportBean();
            //广告类型
            adReportBean.setAdType(mapAdType(sdkInfo.getAdType()));
            //广告编号
            adReportBean.setAdId(sdkInfo.getUuAdId());
            //广告来源
            adReportBean.setAdSource(sdkInfo.getSourceInt());
            //广告平台id
            adReportBean.setPlatformAdId(sdkInfo.getAdPlaceId());
            //竞价价格
            String bidPrice = sdkInfo.getECPM();
            // An empty eCPM leaves the bean's eCPM at its default.
            if (!TextUtils.isEmpty(bidPrice)) {
                adReportBean.setEcpm(bidPrice);
            }
            //广告位编号
            if (sdkInfo.getRequestPlace() > 0) {
                // The SDK's request place wins. Otherwise the config's place is used if positive:
                // request place 0 and config place 12 give 12. When both are 0, the placement is
                // left unset.
                adReportBean.setAdPlacement(sdkInfo.getRequestPlace());
            } else if (adConfigBean != null && adConfigBean.getAdPlace() > 0) {
                adReportBean.setAdPlacement(adConfigBean.getAdPlace());
            }
            //GroMore竞价类型
            if (sdkInfo.getGromoreBiddingType() >= 0) {
                // A bidding type of 0 is kept; negative values are skipped.
                adReportBean.setBiddingType(sdkInfo.getGromoreBiddingType());
            }
            //请求id
            adReportBean.setRequestId(sdkInfo.getRequestIdStr());
            //广告展示模式
            adReportBean.setDisplayMode(2);
            //点击次数
            if (sdkInfo.getClickTimes() > 0) {
                adReportBean.setClickNum(sdkInfo.getClickTimes());
            }
            //曝光时长
            if (sdkInfo.getShowStartTime() > 0L) {
                // Exposure is the time since setShowStartTime: a start 1500 ms ago gives 1500. It
                // is unset before any show stamp.
                adReportBean.setExposureDuration(System.currentTimeMillis() - sdkInfo.getShowStartTime());
            }
            return adReportBean;
        } else {
            return null;
        }
    }

    /**
     * Builds a fresh map of app, device and risk values that loadRewardAd attaches to the factory
     * before each reward request. Keys and the fixed values come from StringDecoder, and the check
     * results become one of two texts.
     */
    private static Map<String, String> buildReportParams() {
        Map<String, String> params = new HashMap<>();
        String primaryInfoKey = StringDecoder.decode("", "");
        ValueCache appInfo = ValueCache.INSTANCE;
        params.put(primaryInfoKey, appInfo.loadFirstValue());
        String secondaryInfoKey = StringDecoder.decode("", "");
        params.put(secondaryInfoKey, appInfo.loadSecondValue());
        String serverTimeKey = StringDecoder.decode("", "");
        // Server time is sent in whole seconds: 123456789 ms becomes 123456.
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
        params.put(primaryMetricKey, String.valueOf(AnalyticsUtil.getLaunchCount()));
        String secondaryMetricKey = StringDecoder.decode("", "");
        params.put(secondaryMetricKey, String.valueOf(AnalyticsUtil.getInstallDays()));
        String oaidKey = StringDecoder.decode("", "");
        params.put(oaidKey, YoYoApplication.instance.getOAID());
        String featureKey = StringDecoder.decode("", "");
        String featureVal = AppConfig.INSTANCE.isEnabled(StringDecoder.decode("", "")) ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
        params.put(featureKey, featureVal);
        String antiFraudTokenKey = StringDecoder.decode("", "");
        params.put(antiFraudTokenKey, RiskCacheHelper.getCachedValue());
        String primaryCheckKey = StringDecoder.decode("", "");
        String primaryCheckVal = PlatformUtil.isPrimaryCheckPassed(YoYoApplication.instance.getApplicationContext()) ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
        params.put(primaryCheckKey, primaryCheckVal);
        String secondaryCheckKey = StringDecoder.decode("", "");
        String secondaryCheckVal = PlatformUtil.isSecondaryCheckPassed(YoYoApplication.instance.getApplicationContext()) ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
        params.put(secondaryCheckKey, secondaryCheckVal);
        // The attribute source is added only when positive.
        if (AdConfigManager.getInstance().getAttributeSource() > 0) {
            String attrSrc = StringDecoder.decode("", "");
            params.put(attrSrc, String.valueOf(AdConfigManager.getInstance().getAttributeSource()));
        }
        String extraKey = StringDecoder.decode("", "");
        String extraVal = StringDecoder.decode("", "");
        params.put(extraKey, extraVal);
        return params;
    }

    /**
     * True when the current activity's class name starts with one of six prefixes. A null
     * activity, component or class name, or any exception, gives false.
     */
    public static boolean isExcludedActivityShowing() {
        try {
            Activity act = ActivityManager.getInstance().getCurrentActivity();
            // No current activity means nothing is excluded.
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

    /**
     * A peek through getAd: it does not remove the ad, but it evicts expired or invalid entries
     * for this key.
     */
    public static boolean hasAd(int adType) {
        return getAd(adType) != null;
    }

    // True when a request for this ad type was made within the last minute.
    private static boolean isRecentlyLoaded(int adType) {
        // A recorded time of 0, written when a request finishes, gives an elapsed time far above
        // 60000, so the key counts as not recent. A request at time t is recent until t + 59,999
        // ms.
        if (requestTimes.containsKey(adType)) {
            long elapsed = System.currentTimeMillis() - requestTimes.get(adType);
            // abs makes a timestamp ahead of the clock count by its distance too.
            return Math.abs(elapsed) < 60000L;
        }
        return false;
    }

    /**
     * A removing lookup with the 30-minute limit, used before showing so that one cached ad is
     * handed out once.
     */
    public static YyAd getValidAdWithDefaultAge(int adType) {
        return getValidAd(adType, true, 1800000L);
    }

    /**
     * Converts the SDK's ad type to the report's code: 1 to 1, 2 to 2, 3 to 5, 4 to 3, 5 to 4 and
     * 6 to 6. Anything else becomes 0.
     */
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
