// Stand-in for the Windmill/ToBid mediation SDK (com.windmill.sdk, not served): no ad service here, every load answers "no ad" through its error callback.
package com.windmill.sdk.reward;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

public interface WMRewardAdListener {
    void onVideoAdLoadSuccess(String placementId);
    void onVideoAdPlayEnd(AdInfo adInfo);
    void onVideoAdPlayStart(AdInfo adInfo);
    void onVideoAdClicked(AdInfo adInfo);
    void onVideoRewarded(AdInfo adInfo, WMRewardInfo rewardInfo);
    void onVideoAdClosed(AdInfo adInfo);
    void onVideoAdLoadError(WindMillError error, String placementId);
    void onVideoAdPlayError(WindMillError error, String placementId);
}
