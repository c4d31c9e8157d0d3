// Stand-in for the Windmill/ToBid mediation SDK (com.windmill.sdk, not served): no ad service here, every load answers "no ad" through its error callback.
package com.windmill.sdk.interstitial;

import android.app.Activity;
import com.windmill.sdk.WindMillError;

public class WMInterstitialAd {
    private final WMInterstitialAdRequest request;
    private WMInterstitialAdListener listener;

    public WMInterstitialAd(Activity activity, WMInterstitialAdRequest request) { this.request = request; }

    public void setInterstitialAdListener(WMInterstitialAdListener listener) { this.listener = listener; }

    public void loadAd() {
        if (listener != null) listener.onInterstitialAdLoadError(new WindMillError("no ad"), request.getPlacementId());
    }
}
