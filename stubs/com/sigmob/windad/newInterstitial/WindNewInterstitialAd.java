// Stand-in for the Sigmob ad SDK (com.sigmob.windad, not served): no ad service here, every load answers "no ad" through its error callback.
package com.sigmob.windad.newInterstitial;

import com.sigmob.windad.WindAdError;
import java.util.HashMap;

public class WindNewInterstitialAd {
    private final WindNewInterstitialAdRequest request;
    private WindNewInterstitialAdListener listener;

    public WindNewInterstitialAd(WindNewInterstitialAdRequest request) { this.request = request; }

    public void setWindNewInterstitialAdListener(WindNewInterstitialAdListener listener) { this.listener = listener; }

    public void loadAd() {
        if (listener != null) listener.onInterstitialAdLoadError(new WindAdError("no ad"), request.getPlacementId());
    }

    /** Nothing was loaded, so nothing is ready to show. */
    public boolean isReady() { return false; }

    public void show(HashMap<String, Object> options) {}

    public void destroy() { listener = null; }
}
