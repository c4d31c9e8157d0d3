/*
 * Loads Sigmob interstitial, native, reward video and splash ads and hands each result to the
 * caller's listener as SigmobAd instances. Each load method reads the placement id from the
 * request's SdkInfo, builds the matching SDK request, attaches an anonymous listener and starts
 * the load. Results and errors arrive asynchronously through that listener and carry the same
 * SdkInfo back. Interstitial and reward loads require the factory context to be an Activity and
 * fail synchronously otherwise. The splash path is the only one that keeps SDK state in a field,
 * because its load callback has to reach the splash object to show it.
 */
package com.elvetor.ad.sigmob;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.confusion.AdStrings;
import com.elvetor.ad.confusion.BaseAdFactory;
import com.elvetor.ad.interfaces.InteractionAdListener;
import com.elvetor.ad.interfaces.NativeAdListener;
import com.elvetor.ad.interfaces.RewardVideoAdListener;
import com.elvetor.ad.interfaces.SplashAdListener;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.utils.XLog;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.natives.WindNativeAdData;
import com.sigmob.windad.natives.WindNativeAdRequest;
import com.sigmob.windad.natives.WindNativeUnifiedAd;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Sigmob 工厂
 */
public class SigmobAdFactory extends BaseAdFactory {
    /**
     * Most recent splash. Each loadSplashAd replaces it, and the load callback reads this field to
     * display the ad.
     */
    private WindSplashAD splashAd;

    public SigmobAdFactory(Context context) {
        super(context);
    }

    @Override
    public String getSdkVersion() {
        return WindAds.getVersion();
    }

    @Override
    public String getSource() {
        // Uses the same code 13 that SigmobAd.getSource returns, so the factory and its ads
        // resolve to one name.
        return AdStrings.s(13);
    }

    @Override
    public void loadInteractionAd(RequestAdInfo requestAdInfo, final InteractionAdListener interactionAdListener) {
        final SdkInfo infos = requestAdInfo.getSdkInfo();
        String adPlaceId = infos.getAdPlaceId();
        int position = requestAdInfo.getPosition();

        // A non-Activity context is rejected before any SDK object is created, and the error is
        // reported synchronously on the caller's thread.
        if (!(mContext instanceof Activity)) {
            if (interactionAdListener != null) {
                interactionAdListener.onAdError(infos, "must in activity");
            }

            return;
        }

        WindNewInterstitialAdRequest request = new WindNewInterstitialAdRequest(adPlaceId, null, null);
        WindNewInterstitialAd newInterstitialAd = new WindNewInterstitialAd(request);
        // The wrapper is built before loading and holds the interstitial. The same instance is
        // delivered on load success, so SigmobAd.show can play it.
        final SigmobAd mAd = new SigmobAd(mContext, adPlaceId);
        mAd.setSdkInfo(infos);
        mAd.setInterstitialAd(newInterstitialAd);

        newInterstitialAd.setWindNewInterstitialAdListener(new WindNewInterstitialAdListener() {
            @Override
            public void onInterstitialAdLoadError(WindAdError adError, String message) {
                // The SDK message goes only to the log; the listener always receives the fixed
                // text no ad.
                XLog.w("Sigmob getInteraction error:" + message);
                if (interactionAdListener != null) {
                    interactionAdListener.onAdError(infos, "no ad");
                }
            }

            @Override
            public void onInterstitialAdPreLoadSuccess(String placementId) {
            }

            @Override
            public void onInterstitialAdPreLoadFail(String placementId) {
            }

            @Override
            public void onInterstitialAdLoadSuccess(String placementId) {
                // The show timer starts at load success. Only SigmobAd.exposure restamps it, so
                // interstitials keep this load-time value.
                infos.setShowStartTime(System.currentTimeMillis());
                List<YyAd> nativeAds = new ArrayList<>();
                // 只要确保这个不为空就行
                nativeAds.add(mAd);
                if (interactionAdListener != null) {
                    interactionAdListener.onAdLoaded(nativeAds);
                }
            }

            @Override
            public void onInterstitialAdPlayStart(String placementId) {
            }

            @Override
            public void onInterstitialAdPlayEnd(String placementId) {
            }

            @Override
            public void onInterstitialAdClicked(String placementId) {
            }

            @Override
            public void onInterstitialAdClose(String placementId) {
            }
        });

        newInterstitialAd.loadAd();
    }

    @Override
    public void loadNativeAd(RequestAdInfo requestAdInfo, final NativeAdListener nativeAdListener) {
        final SdkInfo infos = requestAdInfo.getSdkInfo();
        final String adPlaceId = infos.getAdPlaceId();
        int position = requestAdInfo.getPosition();
        int adCount = requestAdInfo.getAdCount();

        // adCount is forwarded, so one load may return several ads, each wrapped separately below.
        WindNativeAdRequest request = new WindNativeAdRequest(adPlaceId, null, adCount, null);
        WindNativeUnifiedAd unifiedAdManager = new WindNativeUnifiedAd(request);

        unifiedAdManager.setNativeAdLoadListener(new WindNativeUnifiedAd.WindNativeAdLoadListener() {
            @Override
            public void onError(WindAdError adError, String message) {
                XLog.w("Sigmob loadNativeAd error:" + message);

                if (nativeAdListener != null) {
                    nativeAdListener.onAdError(infos, "onError");
                }
            }

            @Override
            public void onAdLoadSuccess(List<WindNativeAdData> adDataList) {
                infos.setShowStartTime(System.currentTimeMillis());

                // Each returned data item gets its own wrapper, but all wrappers share one
                // SdkInfo, so a timestamp set through any of them is seen by all.
                List<YyAd> nativeAds = new ArrayList<>();
                if (adDataList != null) {
                    for (WindNativeAdData bean : adDataList) {
                        SigmobAd mAd = new SigmobAd(mContext, adPlaceId);
                        mAd.setSdkInfo(infos);
                        mAd.setNativeAdData(bean);
                        nativeAds.add(mAd);
                    }
                }

                // A null list and an empty list are both reported as an error rather than as an
                // empty success.
                if (nativeAds.size() == 0) {
                    if (nativeAdListener != null) {
                        nativeAdListener.onAdError(infos, "nativeAds is null");
                    }
                } else {
                    if (nativeAdListener != null) {
                        nativeAdListener.onAdLoaded(nativeAds);
                    }
                }

                // The list is cleared as soon as onAdLoaded returns, so a listener that keeps this
                // list reference instead of copying its items ends up with an empty list.
                nativeAds.clear();
            }
        });

        unifiedAdManager.loadAd();
    }

    @Override
    public void loadNewInteractionAd(RequestAdInfo requestAdInfo, final InteractionAdListener interactionAdListener) {
        // There is one Sigmob interstitial load, so the new-interstitial entry point reuses it
        // unchanged.
        loadInteractionAd(requestAdInfo, interactionAdListener);
    }

    @Override
    public void loadRewardVideoAd(RequestAdInfo requestAdInfo, final RewardVideoAdListener rewardVideoAdListener) {
        final SdkInfo infos = requestAdInfo.getSdkInfo();
        String adPlaceId = infos.getAdPlaceId();
        int position = requestAdInfo.getPosition();

        // Same synchronous Activity check as the interstitial path; no SDK object is created on
        // failure.
        if (!(mContext instanceof Activity)) {
            if (rewardVideoAdListener != null) {
                rewardVideoAdListener.onAdError(infos, "must in activity");
            }

            return;
        }

        WindRewardAdRequest request = new WindRewardAdRequest(adPlaceId, "", null);
        WindRewardVideoAd rewardVideoAd = new WindRewardVideoAd(request);
        // As with interstitials, the wrapper holding the reward ad is created up front and is the
        // instance delivered on load success.
        final SigmobAd mAd = new SigmobAd(mContext, adPlaceId);
        mAd.setSdkInfo(infos);
        mAd.setRewardVideoAd(rewardVideoAd);

        rewardVideoAd.setWindRewardVideoAdListener(new WindRewardVideoAdListener() {

            @Override
            public void onVideoAdLoadSuccess(String placementId) {
                infos.setShowStartTime(System.currentTimeMillis());

                List<YyAd> rewardVideoAds = new ArrayList<>();
                rewardVideoAds.add(mAd);

                if (rewardVideoAdListener != null) {
                    rewardVideoAdListener.onAdLoaded(rewardVideoAds);
                }
            }

            @Override
            public void onVideoAdPreLoadSuccess(String placementId) {

            }

            @Override
            public void onVideoAdPreLoadFail(String placementId) {

            }

            @Override
            public void onVideoAdLoadError(WindAdError adError, String message) {
                XLog.w("Sigmob loadRewardVideoAd error:" + message);
                if (rewardVideoAdListener != null) {
                    // Unlike the interstitial path, the SDK message is appended to the error text
                    // passed to the listener.
                    rewardVideoAdListener.onAdError(infos, "no ad:" + message);
                }
            }

            @Override
            public void onVideoAdPlayStart(String placementId) {
            }

            @Override
            public void onVideoAdPlayEnd(String placementId) {
            }

            @Override
            public void onVideoAdPlayError(WindAdError adError, String message) {
                // A playback error after a successful load is only logged; the caller's listener
                // is not told.
                XLog.w("Sigmob loadRewardVideoAd error:" + message);
            }

            @Override
            public void onVideoAdClicked(String placementId) {
            }

            @Override
            public void onVideoAdClosed(String placementId) {
            }

            @Override
            public void onVideoAdRewarded(String placementId) {

            }

            @Override
            public void onVideoAdSkipped(String placementId) {
            }
        });

        rewardVideoAd.loadAd();
    }

    /**
     * Splash load. The caller receives onAdLoaded only when the splash is shown. Load success
     * shows the splash in the container.
     */
    @Override
    public void loadSplashAd(Activity activity, RequestAdInfo requestAdInfo, final ViewGroup containerView, final SplashAdListener splashAdListener) {
        final SdkInfo infos = requestAdInfo.getSdkInfo();
        final String adPlaceId = infos.getAdPlaceId();
        int position = requestAdInfo.getPosition();
        // Integer division turns the millisecond timeout into whole seconds: 3500 becomes 3, while
        // anything under 1000 becomes 0 and falls back to 5 on the next step.
        int sdkTimeOutMillis = requestAdInfo.getSdkTimeOutMillis() / 1000;

        WindSplashAdRequest request = new WindSplashAdRequest(adPlaceId, null, null);
        request.setDisableAutoHideAd(true);
        request.setFetchDelay(sdkTimeOutMillis <= 0 ? 5 : sdkTimeOutMillis);

        splashAd = new WindSplashAD(request, new WindSplashADListener() {
            private void log(String method) {
                XLog.w("Sigmob " + method);
            }

            private void notifyError(final String errorMsg) {
                XLog.w("Sigmob loadSplashAd error:" + errorMsg);
                if (splashAdListener != null) {
                    splashAdListener.onAdError(infos, errorMsg);
                }
            }

            @Override
            public void onSplashAdLoadSuccess() {
                log("onSplashAdLoadSuccess");
                // Showing happens inside the load callback through the field, not a local. If a
                // second loadSplashAd replaces the field before this fires, the newer splash is
                // the one shown.
                splashAd.showAd(containerView);
            }

            @Override
            public void onSplashAdLoadFail(WindAdError adError) {
                // Appending an empty string turns a null SDK message into the text null rather
                // than passing null to the listener.
                notifyError(adError.getError_message() + "");
                log("onSplashAdLoadFail");
            }

            @Override
            public void onSplashAdShowError(WindAdError adError) {
                notifyError("onSplashAdShowError:" + adError.getError_message());
                log("onSplashAdShowError");
            }

            @Override
            public void onSplashAdShow() {
                // The caller's onAdLoaded fires only here, once the splash is displayed. The
                // wrapper holds no SDK object, so isValid on it returns false.
                SigmobAd mAd = new SigmobAd(mContext, adPlaceId);
                mAd.setSdkInfo(infos);
                if (splashAdListener != null) {
                    splashAdListener.onAdLoaded(mAd, containerView);
                }

                log("onSplashAdShow");
            }

            @Override
            public void onSplashAdClicked() {
                log("onSplashAdClicked");
            }

            @Override
            public void onSplashAdDismiss() {
                log("onSplashAdDismiss");
            }
        });

        splashAd.loadAd();
    }
}
