// Stand-in for the Sigmob ad SDK (com.sigmob.windad, not served): no ad service here, every load answers "no ad" through its error callback.
package com.sigmob.windad.natives;

import com.sigmob.windad.WindAdError;
import java.util.List;

public class WindNativeUnifiedAd {
    public interface WindNativeAdLoadListener {
        void onError(WindAdError adError, String message);
        void onAdLoadSuccess(List<WindNativeAdData> adDataList);
    }

    private final WindNativeAdRequest request;
    private WindNativeAdLoadListener listener;

    public WindNativeUnifiedAd(WindNativeAdRequest request) { this.request = request; }

    public void setNativeAdLoadListener(WindNativeAdLoadListener listener) { this.listener = listener; }

    public void loadAd() {
        if (listener != null) listener.onError(new WindAdError("no ad"), request.getPlacementId());
    }
}
