// Stand-in for the vendor ad-aggregation library com.elvetor.ad (private, not served); no ad service is rebuilt: every load answers "no ad".
package com.elvetor.ad.interfaces;

import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.main.YyAd;
import java.util.List;

/** A network hands over its loaded ads as a list; the aggregator passes them on with their SdkInfo. */
public interface NativeAdListener extends AdCallback {
    default void onAdLoaded(List<YyAd> ads) { onAdListLoaded(ads.get(0).getSdkInfo(), ads); }

    default void onAdListLoaded(SdkInfo sdkInfo, List<YyAd> ads) { onAdLoaded(sdkInfo, ads); }

    default void onAdLoaded(SdkInfo sdkInfo, List<YyAd> ads) {}

    default void onSdkLoaded(SdkInfo sdkInfo) {}

    default void onAdDismissed(SdkInfo sdkInfo) {}
}
