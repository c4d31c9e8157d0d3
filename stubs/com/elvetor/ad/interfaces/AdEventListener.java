// Stand-in for the vendor ad-aggregation library com.elvetor.ad (private, not served); no ad service is rebuilt: every load answers "no ad".
package com.elvetor.ad.interfaces;

import com.elvetor.ad.bean.SdkInfo;

/** The aggregator's global listener for every request. */
public interface AdEventListener {
    void onAdRequest(SdkInfo sdkInfo);
    void onAdLoadStart(SdkInfo sdkInfo);
    void onAdLoaded(SdkInfo sdkInfo);
    void onAdFail(SdkInfo sdkInfo, String errorMsg);
    void onAdShow(SdkInfo sdkInfo);
    void onAdClick(SdkInfo sdkInfo);
    void onAdClose(SdkInfo sdkInfo, boolean isShowAd);
    void onRewardVerify(SdkInfo sdkInfo);
}
