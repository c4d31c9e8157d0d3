// Stand-in for the Sigmob ad SDK (com.sigmob.windad, not served): no ad service here, every load answers "no ad" through its error callback.
package com.sigmob.windad.rewardVideo;

import com.sigmob.windad.WindAdError;
import java.util.HashMap;

public class WindRewardVideoAd {
    private final WindRewardAdRequest request;
    private WindRewardVideoAdListener listener;

    public WindRewardVideoAd(WindRewardAdRequest request) { this.request = request; }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) { this.listener = listener; }

    public void loadAd() {
        if (listener != null) listener.onVideoAdLoadError(new WindAdError("no ad"), request.getPlacementId());
    }

    /** Nothing was loaded, so nothing is ready to show. */
    public boolean isReady() { return false; }

    public void show(HashMap<String, Object> options) {}

    public void destroy() { listener = null; }
}
