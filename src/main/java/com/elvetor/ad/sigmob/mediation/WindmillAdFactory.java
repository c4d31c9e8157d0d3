/*
 * Loads ads through the Windmill mediation SDK for express, native, interstitial, reward video and
 * splash slots, and reports each result to the caller's listener as a WindmillAd. Every load takes
 * the placement id and SdkInfo from the request and builds an options map for the SDK request. On
 * success it delivers a new WindmillAd that carries only that placement id and SdkInfo. Screen
 * width and height, captured once at construction, size the express and splash requests.
 * Interstitial and reward loads pick an Activity by falling back from the factory context to the
 * current activity and finally to a new AdActivity; destroy releases held ads and the latest
 * splash.
 */
package com.elvetor.ad.sigmob.mediation;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.elvetor.ad.activity.AdActivity;
import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.confusion.AdStrings;
import com.elvetor.ad.confusion.BaseAdFactory;
import com.elvetor.ad.interfaces.InteractionAdListener;
import com.elvetor.ad.interfaces.NativeAdListener;
import com.elvetor.ad.interfaces.RewardVideoAdListener;
import com.elvetor.ad.interfaces.SplashAdListener;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.utils.ActivityManager;
import com.elvetor.ad.utils.XLog;
import com.elvetor.yyplat.util.LogUtil;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.interstitial.WMInterstitialAd;
import com.windmill.sdk.interstitial.WMInterstitialAdListener;
import com.windmill.sdk.interstitial.WMInterstitialAdRequest;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.natives.WMNativeAd;
import com.windmill.sdk.natives.WMNativeAdRequest;
import com.windmill.sdk.reward.WMRewardAd;
import com.windmill.sdk.reward.WMRewardAdListener;
import com.windmill.sdk.reward.WMRewardAdRequest;
import com.windmill.sdk.reward.WMRewardInfo;
import com.windmill.sdk.splash.IWMSplashEyeAd;
import com.windmill.sdk.splash.WMSplashAd;
import com.windmill.sdk.splash.WMSplashAdListener;
import com.windmill.sdk.splash.WMSplashAdRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Windmill 工厂（Sigmob的代码）
 */
public class WindmillAdFactory extends BaseAdFactory {
    private List<YyAd> ads;
    private final String logTag = "WindmillAdFactory";
    private WindmillAd windmillAd;
    private WindmillAd windmillAdAlt;
    /**
     * Latest splash. Each loadSplashAd overwrites it, so destroy reaches only the most recent one.
     */
    private WMSplashAd splashAd;
    private final int sourceId = 1;
    /**
     * Screen pixel size, fixed at construction, so a later rotation or resize is not reflected in
     * later requests.
     */
    private int expressWidth;
    private int expressHeight;

    public WindmillAdFactory(Context context) {
        super(context);

        LogUtil.log(logTag, "create");

        expressWidth = ScreenUtils.getScreenWidth();
        expressHeight = ScreenUtils.getScreenHeight();
    }

    @Override
    public String getSdkVersion() {
        return "3.9.1";
    }

    @Override
    public void loadExpressAd(RequestAdInfo requestAdInfo, NativeAdListener nativeAdListener) {
        // Express and native loads share one internal path and differ only in the last argument.
        loadExpressAdInternal(requestAdInfo, nativeAdListener, 1);
    }

    public void loadExpressAdInternal(
            RequestAdInfo requestAdInfo,
            final NativeAdListener nativeAdListener,
            int gdtAdSize) {
        final SdkInfo infos = requestAdInfo.getSdkInfo();
        String adPlaceId = infos.getAdPlaceId();
        int position = requestAdInfo.getPosition();
        // This local shadows the field. A negative requested width falls back to the screen width
        // captured at construction.
        int expressWidth = requestAdInfo.getWidth();

        LogUtil.log(logTag, "getExpressAd position = " + position + ", adPlaceId = " + adPlaceId);

        if (expressWidth < 0) {
            expressWidth = this.expressWidth;
        }

        HashMap<String, Object> options = new HashMap<>();
        // The SDK receives the width in dp. For example, with no requested width and a 1080 px
        // screen at density 3, px2dp gives 360. Height is always sent as 0.
        options.put("ad_key_width", SizeUtils.px2dp(expressWidth));
        options.put("ad_key_height", 0);
        options.put("user_id", "");

        WMNativeAdRequest request = new WMNativeAdRequest(adPlaceId, "", 1, options);
        WMNativeAd express = new WMNativeAd(mContext, request);
        express.loadAd(new WMNativeAd.NativeAdLoadListener() {
            @Override
            public void onError(WindMillError error, String placementId) {
                XLog.w("Windmill loadExpressAdInternal error:" + error.getMessage());
                if (nativeAdListener != null) {
                    nativeAdListener.onAdError(infos, error.getMessage());
                }
            }

            @Override
            public void onFeedAdLoad(String placementId) {
                // One wrapper is delivered per load callback. It carries the placement id and
                // SdkInfo but no SDK native object, and the show timer starts here.
                infos.setShowStartTime(System.currentTimeMillis());

                final List<YyAd> nativeExpressAds = new ArrayList<>();
                WindmillAd speriodicAd = new WindmillAd();
                speriodicAd.setAdPlaceId(infos.getAdPlaceId());
                speriodicAd.setSdkInfo(infos);
                nativeExpressAds.add(speriodicAd);

                if (nativeAdListener != null) {
                    nativeAdListener.onAdLoaded(nativeExpressAds);
                }
            }
        });
    }

    @Override
    public void destroy() {
        // Base cleanup runs first. Everything else sits in one try block, so an exception from any
        // release skips the remaining steps and is only printed.
        super.destroy();

        try {
            if (ads != null && ads.size() > 0) {
                for (YyAd windmillAd : ads) {
                    windmillAd.release();
                }
            }

            if (windmillAd != null) {
                windmillAd.release();
                windmillAd = null;
            }

            if (windmillAdAlt != null) {
                windmillAdAlt.release();
                windmillAdAlt = null;
            }

            if (splashAd != null) {
                splashAd.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getSource() {
        return AdStrings.s(20);
    }

    @Override
    public void loadInteractionAd(RequestAdInfo requestAdInfo, final InteractionAdListener interactionAdListener) {
        final SdkInfo infos = requestAdInfo.getSdkInfo();
        String adPlaceId = infos.getAdPlaceId();
        int position = requestAdInfo.getPosition();

        LogUtil.log(logTag, "getInteraction2 position = " + position + ", adPlaceId = " + adPlaceId);
        Activity activity = null;
        // Uses the factory context if it is a live Activity, otherwise the tracked current
        // activity, otherwise a new AdActivity wrapping the context, so the SDK always gets a
        // non-null Activity.
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            activity = (Activity) mContext;
        } else {
            activity = ActivityManager.getInstance().getCurrentActivity();
            if (activity == null || activity.isFinishing()) {
                activity = new AdActivity(mContext);
            }
        }

        HashMap<String, Object> options = new HashMap<>();
        options.put("user_id", "");

        final WMInterstitialAd interstitialAd = new WMInterstitialAd(
                activity,
                new WMInterstitialAdRequest(adPlaceId, "", options));
        interstitialAd.setInterstitialAdListener(new WMInterstitialAdListener() {
            @Override
            public void onInterstitialAdLoadSuccess(String placementId) {
                infos.setShowStartTime(System.currentTimeMillis());

                // The delivered wrapper holds only the placement id and SdkInfo, and the show
                // timer starts at load success.
                WindmillAd windmillAd = new WindmillAd();
                windmillAd.setAdPlaceId(infos.getAdPlaceId());
                windmillAd.setSdkInfo(infos);

                List<YyAd> windmillAds = new ArrayList<>();
                windmillAds.add(windmillAd);
                if (interactionAdListener != null) {
                    interactionAdListener.onAdLoaded(windmillAds);
                }
            }

            @Override
            public void onInterstitialAdPlayStart(AdInfo adInfo) {

            }

            @Override
            public void onInterstitialAdPlayEnd(AdInfo adInfo) {

            }

            @Override
            public void onInterstitialAdClicked(AdInfo adInfo) {

            }

            @Override
            public void onInterstitialAdClosed(AdInfo adInfo) {

            }

            @Override
            public void onInterstitialAdLoadError(WindMillError error, String placementId) {
                // Unlike the Sigmob factory, the SDK's error message is forwarded to the listener
                // unchanged.
                XLog.w("Windmill getInteraction error:" + error.getMessage());
                if (interactionAdListener != null) {
                    interactionAdListener.onAdError(infos, error.getMessage());
                }
            }

            @Override
            public void onInterstitialAdPlayError(WindMillError error, String placementId) {
                // A play error after loading is only logged; the listener is not told.
                XLog.w("Windmill onInterstitialAdPlayError");
            }
        });

        interstitialAd.loadAd();
    }

    @Override
    public void loadNativeAd(RequestAdInfo requestAdInfo, final NativeAdListener nativeAdListener) {
        // Native loads reuse the express path, passing 0 instead of 1 as the last argument.
        loadExpressAdInternal(requestAdInfo, nativeAdListener, 0);
    }

    @Override
    public void loadNewInteractionAd(RequestAdInfo requestAdInfo, final InteractionAdListener interactionAdListener) {
        // Delegates to the single interstitial load.
        loadInteractionAd(requestAdInfo, interactionAdListener);
    }

    @Override
    public void loadRewardVideoAd(RequestAdInfo requestAdInfo, final RewardVideoAdListener rewardVideoAdListener) {
        final SdkInfo infos = requestAdInfo.getSdkInfo();
        String adPlaceId = infos.getAdPlaceId();
        int position = requestAdInfo.getPosition();

        LogUtil.log(logTag, "getRewardVideo position = " + position + ", adPlaceId = " + adPlaceId);

        Activity activity = null;
        // Same three-step Activity fallback as the interstitial path, ending in a new AdActivity
        // when no live activity is found.
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            activity = (Activity) mContext;
        } else {
            activity = ActivityManager.getInstance().getCurrentActivity();
            if (activity == null || activity.isFinishing()) {
                activity = new AdActivity(mContext);
            }
        }

        HashMap<String, Object> options = new HashMap<>();
        // Extra params are copied first, so the fixed keys written after the loop override
        // same-named extras. An exception during the copy is swallowed and keeps the entries
        // already copied.
        Map<String, String> reward = getExtraParams();

        if (reward != null) {
            try {
                for (Map.Entry<String, String> entry : reward.entrySet()) {
                    options.put(entry.getKey(), entry.getValue());
                }
            } catch (Exception e) {
            }
        }

        options.put("user_id", "");
        options.put("adRequestId", infos.getRequestIdStr());
        // The value 20 matches the code that getSource passes to AdStrings.
        options.put("adSource", String.valueOf(20));

        WMRewardAdRequest request = new WMRewardAdRequest(adPlaceId, "", options);
        WMRewardAd rewardAd = new WMRewardAd(activity, request);
        rewardAd.setRewardedAdListener(new WMRewardAdListener() {
            @Override
            public void onVideoAdLoadSuccess(String placementId) {
                infos.setShowStartTime(System.currentTimeMillis());

                // As with the other loads, the delivered wrapper carries the placement id and
                // SdkInfo, and the timer starts at load success.
                WindmillAd windmillAd = new WindmillAd();
                windmillAd.setAdPlaceId(infos.getAdPlaceId());
                windmillAd.setSdkInfo(infos);

                List<YyAd> rewardVideoAds = new ArrayList<>();
                rewardVideoAds.add(windmillAd);

                if (rewardVideoAdListener != null) {
                    rewardVideoAdListener.onAdLoaded(rewardVideoAds);
                }
            }

            @Override
            public void onVideoAdPlayEnd(AdInfo adInfo) {
            }

            @Override
            public void onVideoAdPlayStart(AdInfo adInfo) {
            }

            @Override
            public void onVideoAdClicked(AdInfo adInfo) {
            }

            @Override
            public void onVideoRewarded(AdInfo adInfo, WMRewardInfo rewardInfo) {
            }

            @Override
            public void onVideoAdClosed(AdInfo adInfo) {
            }

            @Override
            public void onVideoAdLoadError(WindMillError error, String placementId) {
                XLog.w("Windmill getReward error:" + error.getMessage());
                if (rewardVideoAdListener != null) {
                    rewardVideoAdListener.onAdError(infos, error.getMessage());
                }
            }

            @Override
            public void onVideoAdPlayError(WindMillError error, String placementId) {
                XLog.w("Windmill onVideoAdPlayError");
            }
        });

        rewardAd.loadAd();
    }

    @Override
    public void loadSplashAd(Activity activity, RequestAdInfo requestAdInfo, final ViewGroup containerView, final SplashAdListener splashAdListener) {
        final SdkInfo infos = requestAdInfo.getSdkInfo();
        String adPlaceId = infos.getAdPlaceId();
        int position = requestAdInfo.getPosition();

        LogUtil.log(logTag, "getSplashAd activity = " + activity
                + ", position = " + position + ", adPlaceId = "
                + adPlaceId + ", mWidth = " + expressWidth + ", mHeight = " + expressHeight);

        int sdkTimeOutMillis = requestAdInfo.getSdkTimeOutMillis();

        // Splash uses only the passed activity, with no fallback to a current or new one. A null
        // activity is reported synchronously and nothing is requested.
        if (activity == null) {
            if (splashAdListener != null) {
                splashAdListener.onAdError(infos, "activity is null");
            }

            return;
        }

        HashMap<String, Object> options = new HashMap<>();
        options.put("user_id", "");
        // Splash options use the raw pixel sizes from the constructor, whereas the express path
        // converts width to dp.
        options.put("ad_key_width", expressWidth);
        options.put("ad_key_height", expressHeight);

        WMSplashAdRequest request = new WMSplashAdRequest(adPlaceId, "", options);
        request.setDisableAutoHideAd(true);

        splashAd = new WMSplashAd(activity, request, new WMSplashAdListener() {
            @Override
            public void onSplashAdSuccessPresent(AdInfo adInfo) {
            }

            @Override
            public void onSplashAdSuccessLoad(String placementId) {
                // onAdLoaded fires as soon as the load succeeds, before anything is presented. The
                // present callback above does nothing, so showing the splash is left to code
                // outside this class.
                WindmillAd windmillAd = new WindmillAd();
                windmillAd.setAdPlaceId(infos.getAdPlaceId());
                windmillAd.setSdkInfo(infos);

                if (splashAdListener != null) {
                    splashAdListener.onAdLoaded(windmillAd, containerView);
                }
            }

            @Override
            public void onSplashAdFailToLoad(WindMillError error, String placementId) {
                XLog.w("Windmill loadSplashAd error:" + error.getMessage());
                if (splashAdListener != null) {
                    splashAdListener.onAdError(infos, error.getMessage());
                }
            }

            @Override
            public void onSplashAdClicked(AdInfo adInfo) {
            }

            @Override
            public void onSplashClosed(AdInfo adInfo, IWMSplashEyeAd splashEyeAd) {
            }
        });

        // loadAdOnly requests the ad without displaying it, which matches handing the container
        // back in the success callback.
        splashAd.loadAdOnly();
    }
}
