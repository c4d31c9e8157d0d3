// Stand-in for the Windmill/ToBid mediation SDK (com.windmill.sdk, not served): no ad service here, every load answers "no ad" through its error callback.
package com.windmill.sdk.interstitial;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

public interface WMInterstitialAdListener {
    void onInterstitialAdLoadSuccess(String placementId);
    void onInterstitialAdPlayStart(AdInfo adInfo);
    void onInterstitialAdPlayEnd(AdInfo adInfo);
    void onInterstitialAdClicked(AdInfo adInfo);
    void onInterstitialAdClosed(AdInfo adInfo);
    void onInterstitialAdLoadError(WindMillError error, String placementId);
    void onInterstitialAdPlayError(WindMillError error, String placementId);
}
