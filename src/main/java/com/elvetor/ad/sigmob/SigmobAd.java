/*
 * Wraps one loaded Sigmob result behind the shared YyAd interface that the rest of the ad layer
 * consumes. The result is native ad data, an interstitial or a reward video. The factory creates
 * an instance and injects the SDK object through a setter. Native callers then register click and
 * exposure views, bind media and dislike handlers, and call exposure, which hands those view lists
 * to the SDK in one bind call; full-screen instances are played through show. release tears down
 * whichever SDK objects are held and drops the view lists and context, after which the binding
 * calls do nothing.
 */
package com.elvetor.ad.sigmob;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.confusion.AdStrings;
import com.elvetor.ad.main.DislikeInteractionCallback;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.main.YyMediaView;
import com.elvetor.ad.utils.XLog;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.natives.NativeADEventListener;
import com.sigmob.windad.natives.WindNativeAdData;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Sigmob的详情数据
 */
public class SigmobAd extends YyAd {
    private WindNativeAdData nativeAdData;
    private WindNewInterstitialAd interstitialAd;
    private WindRewardVideoAd rewardVideoAd;
    private NativeADEventListener adEventListener;
    /**
     * Views registered for clicks. They are read only when exposure binds them, so they must be
     * added before that call; release sets this to null.
     */
    private List<View> clickViews;
    /**
     * Views tracked for impressions. Every click view is also added here, so while both lists
     * exist this one holds all of clickViews.
     */
    private List<View> exposureViews;

    private View adView;

    /**
     * Both lists start empty so the add methods work until release nulls them.
     */
    public SigmobAd(Context mContext, String adPlaceId) {
        this.mContext = mContext;
        this.setAdPlaceId(adPlaceId);
        clickViews = new ArrayList<>();
        exposureViews = new ArrayList<>();
    }

    /**
     * Registers v for clicks and, through addExposureView, for exposure too. After release the
     * null checks make both additions silently do nothing.
     */
    public void addClickView(View v) {
        if (clickViews != null) {
            clickViews.add(v);
        }

        addExposureView(v);
    }

    public void addExposureView(View v) {
        if (exposureViews != null) {
            exposureViews.add(v);
        }
    }

    @Override
    public void bindDislike(Activity activity, final DislikeInteractionCallback dislikeInteractionCallback) {
        // Binding needs native data and a live activity. For a finishing activity, or on an
        // interstitial or reward instance, nothing is bound and the callback never fires.
        if (nativeAdData != null && activity != null && !activity.isFinishing()) {
            nativeAdData.setDislikeInteractionCallback(activity, new WindNativeAdData.DislikeInteractionCallback() {
                @Override
                public void onSelected(int positon, String value) {
                    if (dislikeInteractionCallback != null) {
                        dislikeInteractionCallback.onSelected(positon, value);
                    }
                }

                @Override
                public void onCancel() {
                    if (dislikeInteractionCallback != null) {
                        dislikeInteractionCallback.onCancel();
                    }
                }
            });
        }
    }

    @Override
    public void bindMediaView(YyMediaView mediaView) {
        if (nativeAdData != null && mContext != null && mediaView != null) {
            // Clearing the container first keeps an earlier bind's views from staying alongside
            // the new ones; an SDK exception is logged and swallowed rather than propagated.
            mediaView.removeAllViews();

            try {
                nativeAdData.bindMediaView(mediaView, new WindNativeAdData.NativeADMediaListener() {
                    @Override
                    public void onVideoInit() {
                        XLog.w("Sigmob onVideoInit");
                    }

                    @Override
                    public void onVideoLoading() {
                        XLog.w("Sigmob onVideoLoading");
                    }

                    @Override
                    public void onVideoReady() {
                        XLog.w("Sigmob onVideoReady");
                    }

                    @Override
                    public void onVideoStart() {
                        XLog.w("Sigmob onVideoStart");
                    }

                    @Override
                    public void onVideoError(WindAdError error, String s) {
                    }

                    @Override
                    public void onVideoLoad() {
                        XLog.w("Sigmob onVideoLoad");
                    }

                    @Override
                    public void onProgressUpdate(long current, long duration) {

                    }
                });
            } catch (Exception e) {
                XLog.e("Sigmob bindMediaView error");
            }
        }
    }

    @Override
    public void exposure(View clickTarget) {
        // The factory already stamped this time at load success; exposure restamps it so timing
        // starts when the native ad is bound for display.
        if (sdkInfo != null) {
            sdkInfo.setShowStartTime(System.currentTimeMillis());
        }

        if (nativeAdData != null && mContext != null) {
            // The current click and exposure lists are passed at this moment, so views added after
            // exposure are not part of this bind.
            nativeAdData.bindViewForInteraction(clickTarget, clickViews, exposureViews, adView, adEventListener);
        }
    }

    @Override
    public String getActionType() {
        String str = "立即查看";
        // The fixed default label is used only when there is no native data; with data present,
        // whatever the SDK returns, null included, is passed on.
        if (nativeAdData != null) {
            str = nativeAdData.getCTAText();
        }

        return str;
    }

    @Override
    public String getButtonText() {
        if (nativeAdData != null) {
            return nativeAdData.getCTAText();
        }

        return "";
    }

    @Override
    public String getDescription() {
        if (nativeAdData != null) {
            return nativeAdData.getDesc();
        }

        return "";
    }

    @Override
    public String getIconUrl() {
        if (nativeAdData != null) {
            return nativeAdData.getIconUrl();
        }

        return null;
    }

    @Override
    public int getSource() {
        // Fixed source code. The factory's getSource resolves the same 13 through AdStrings, so
        // ads and factory map to one name.
        return 13;
    }

    @Override
    public Bitmap getLogo() {
        if (nativeAdData != null) {
            return nativeAdData.getAdLogo();
        }
        return null;
    }

    @Override
    public int getModel() {
        // Maps the SDK pattern type onto this layer's model codes. Pattern 2 or 3 gives 2 and
        // pattern 1 gives 1; any other pattern, or missing native data, gives -1.
        if (nativeAdData != null) {
            int adStyle = nativeAdData.getAdPatternType();
            if (adStyle == 2 || adStyle == 3) {
                return 2;
            }
            if (adStyle == 1) {
                return 1;
            }
        }

        return -1;
    }

    @Override
    public SdkInfo getSdkInfo() {
        return sdkInfo;
    }

    @Override
    public boolean isNativeExpress() {
        return false;
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public String getTitle() {
        if (nativeAdData != null) {
            return nativeAdData.getTitle();
        }

        return "";
    }

    @Override
    public String getSdkVersion() {
        return WindAds.getVersion();
    }

    @Override
    public String getSourceName() {
        return AdStrings.s(getSource());
    }

    @Override
    public boolean isValid() {
        // True when any of the three SDK objects was injected. It does not check isReady, so a
        // valid instance can still fail in show.
        return rewardVideoAd != null || interstitialAd != null || nativeAdData != null;
    }

    @Override
    public void onAdClicked(ViewGroup parent, View... clickViews) {
        // Only the parent container is registered, as both a click and an exposure view.
        addClickView(parent);
    }

    @Override
    public void release() {
        // Destroys whichever SDK objects are held. Nulling mContext below makes bindMediaView and
        // exposure skip their SDK calls afterwards.
        if (nativeAdData != null) {
            nativeAdData.destroy();
        }

        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
        }

        if (clickViews != null) {
            clickViews.clear();
            // With the lists nulled, later addClickView and addExposureView calls do nothing.
            clickViews = null;
        }

        if (exposureViews != null) {
            exposureViews.clear();
            exposureViews = null;
        }

        if (adView != null) {
            adView = null;
        }

        sdkInfo = null;
        mContext = null;
    }

    @Override
    public void setSdkInfo(SdkInfo sdkInfo) {
        this.sdkInfo = sdkInfo;
    }

    public void setNativeAdData(WindNativeAdData nativeAdData) {
        this.nativeAdData = nativeAdData;
    }

    public void setInterstitialAd(WindNewInterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    public void setRewardVideoAd(WindRewardVideoAd rewardVideoAd) {
        this.rewardVideoAd = rewardVideoAd;
    }

    @Override
    public boolean show(Activity activity) {
        // The reward video takes precedence when both a reward video and an interstitial are
        // present. False is returned when neither is ready, or when show throws; that exception is
        // only printed.
        boolean isShow = false;

        try {
            if (rewardVideoAd != null && rewardVideoAd.isReady()) {
                rewardVideoAd.show(null);
                isShow = true;
            } else if (interstitialAd != null && interstitialAd.isReady()) {
                interstitialAd.show(null);
                isShow = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isShow;
    }
}
