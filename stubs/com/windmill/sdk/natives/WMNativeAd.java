// Stand-in for the Windmill/ToBid mediation SDK (com.windmill.sdk, not served): no ad service here, every load answers "no ad" through its error callback.
package com.windmill.sdk.natives;

import android.content.Context;
import com.windmill.sdk.WindMillError;

public class WMNativeAd {
    public interface NativeAdLoadListener {
        void onError(WindMillError error, String placementId);
        void onFeedAdLoad(String placementId);
    }

    private final WMNativeAdRequest request;

    public WMNativeAd(Context context, WMNativeAdRequest request) { this.request = request; }

    public void loadAd(NativeAdLoadListener listener) {
        if (listener != null) listener.onError(new WindMillError("no ad"), request.getPlacementId());
    }
}
