// Stand-in for the vendor ad-aggregation library com.elvetor.ad (private, not served); no ad service is rebuilt: every load answers "no ad".
package com.elvetor.ad.interfaces;

import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.main.YyAd;
import java.util.List;

/** A network hands over its loaded ads as a list; the aggregator passes the first on as onAdLoaded(info, ad). */
public interface RewardVideoAdListener extends AdCallback {
    default void onAdLoaded(List<YyAd> ads) { onAdLoaded(ads.get(0).getSdkInfo(), ads.get(0)); }

    default void onAdLoaded(SdkInfo sdkInfo, YyAd ad) {}

    default void onRewardVerify(SdkInfo sdkInfo) {}

    default void onAdStart(SdkInfo sdkInfo) {}

    default void onAdSuccess(SdkInfo sdkInfo) {}
}
