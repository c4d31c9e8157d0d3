// Stand-in for the vendor ad-aggregation library com.elvetor.ad (private, not served); no ad service is rebuilt: every load answers "no ad".
package com.elvetor.ad.interfaces;

import android.view.ViewGroup;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.main.YyAd;

/** A network hands over its loaded splash with onAdLoaded(ad, container); the app hears onAdLoad / onAdReady / onRequestError. */
public interface SplashAdListener extends AdCallback {
    default void onAdLoaded(YyAd ad, ViewGroup container) { onSplashLoaded(ad.getSdkInfo()); }

    default void onSplashLoaded(SdkInfo sdkInfo) { onAdReady(sdkInfo); }

    default boolean canShowSplash(SdkInfo sdkInfo) { return true; }

    @Override
    default void onAdRequest(SdkInfo sdkInfo) { onAdLoad(sdkInfo); }

    @Override
    default void onAdError(SdkInfo sdkInfo, String errorMsg) { onRequestError(sdkInfo, errorMsg); }

    default void onAdLoad(SdkInfo sdkInfo) {}

    default void onRequestError(SdkInfo sdkInfo, String errorMsg) {}

    default void onAdReady(SdkInfo sdkInfo) {}

    default void onAdRendered(SdkInfo sdkInfo) {}

    default boolean isSupportZoomOut(SdkInfo sdkInfo) { return false; }
}
