// Stand-in for the Sigmob ad SDK (com.sigmob.windad, not served): no ad service here, every load answers "no ad" through its error callback.
package com.sigmob.windad;

import java.util.Map;

public class WindAdRequest {
    protected final String placementId;
    protected boolean disableAutoHideAd;
    protected int fetchDelay;

    public WindAdRequest(String placementId, String userId, Map<String, Object> options) { this.placementId = placementId; }

    public String getPlacementId() { return placementId; }

    public void setDisableAutoHideAd(boolean disable) { disableAutoHideAd = disable; }

    public void setFetchDelay(int seconds) { fetchDelay = seconds; }
}
