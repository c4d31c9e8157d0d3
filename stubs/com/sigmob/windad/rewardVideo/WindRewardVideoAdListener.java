// Stand-in for the Sigmob ad SDK (com.sigmob.windad, not served): no ad service here, every load answers "no ad" through its error callback.
package com.sigmob.windad.rewardVideo;

import com.sigmob.windad.WindAdError;

public interface WindRewardVideoAdListener {
    void onVideoAdLoadSuccess(String placementId);
    void onVideoAdPreLoadSuccess(String placementId);
    void onVideoAdPreLoadFail(String placementId);
    void onVideoAdLoadError(WindAdError adError, String placementId);
    void onVideoAdPlayStart(String placementId);
    void onVideoAdPlayEnd(String placementId);
    void onVideoAdPlayError(WindAdError adError, String placementId);
    void onVideoAdClicked(String placementId);
    void onVideoAdClosed(String placementId);
    void onVideoAdRewarded(String placementId);
    void onVideoAdSkipped(String placementId);
}
