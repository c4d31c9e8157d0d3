// Stand-in for the vendor ad-aggregation library com.elvetor.ad (private, not served); no ad service is rebuilt: every load answers "no ad".
package com.elvetor.ad.interfaces;

import android.app.Activity;
import com.elvetor.ad.bean.SdkInfo;

/** The aggregator reports onBannerReady / onBannerLoaded; the app hears onAdRender / onAdLoaded. */
public interface BannerAdListener extends AdCallback {
    default void onBannerReady(SdkInfo sdkInfo) { onAdRender(sdkInfo); }

    default void onBannerLoaded(SdkInfo sdkInfo) { onAdLoaded(sdkInfo); }

    default void onAdRender(SdkInfo sdkInfo) {}

    default void onAdLoaded(SdkInfo sdkInfo) {}

    default void onAdDismiss(SdkInfo sdkInfo) {}

    default Activity getActivity() { return null; }
}
