// Stand-in for the Sigmob ad SDK (com.sigmob.windad, not served): no ad service here, every load answers "no ad" through its error callback.
package com.sigmob.windad.newInterstitial;

import com.sigmob.windad.WindAdError;

public interface WindNewInterstitialAdListener {
    void onInterstitialAdLoadError(WindAdError adError, String placementId);
    void onInterstitialAdPreLoadSuccess(String placementId);
    void onInterstitialAdPreLoadFail(String placementId);
    void onInterstitialAdLoadSuccess(String placementId);
    void onInterstitialAdPlayStart(String placementId);
    void onInterstitialAdPlayEnd(String placementId);
    void onInterstitialAdClicked(String placementId);
    void onInterstitialAdClose(String placementId);
}
