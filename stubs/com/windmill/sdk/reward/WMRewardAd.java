// Stand-in for the Windmill/ToBid mediation SDK (com.windmill.sdk, not served): no ad service here, every load answers "no ad" through its error callback.
package com.windmill.sdk.reward;

import android.app.Activity;
import com.windmill.sdk.WindMillError;

public class WMRewardAd {
    private final WMRewardAdRequest request;
    private WMRewardAdListener listener;

    public WMRewardAd(Activity activity, WMRewardAdRequest request) { this.request = request; }

    public void setRewardedAdListener(WMRewardAdListener listener) { this.listener = listener; }

    public void loadAd() {
        if (listener != null) listener.onVideoAdLoadError(new WindMillError("no ad"), request.getPlacementId());
    }
}
