// Stand-in for the vendor ad-aggregation library com.elvetor.ad (private, not served); no ad service is rebuilt: every load answers "no ad".
package com.elvetor.ad.interfaces;

import com.elvetor.ad.bean.SdkInfo;

/** Events every ad request reports. onAdError is the "no ad" answer. */
public interface AdCallback {
    default void onAdRequest(SdkInfo sdkInfo) {}

    default void onAdLoadStart(SdkInfo sdkInfo) {}

    default void onAdError(SdkInfo sdkInfo, String errorMsg) {}

    default void onAdShow(SdkInfo sdkInfo) {}

    default void onAdClick(SdkInfo sdkInfo) {}

    default void onAdClose(SdkInfo sdkInfo, boolean isShowAd) {}
}
