// Stand-in for the Windmill/ToBid mediation SDK (com.windmill.sdk, not served): no ad service here, every load answers "no ad" through its error callback.
package com.windmill.sdk;

import java.util.Map;

public class WMAdRequest {
    protected final String placementId;
    protected boolean disableAutoHideAd;

    public WMAdRequest(String placementId, String userId, Map<String, Object> options) { this.placementId = placementId; }

    public String getPlacementId() { return placementId; }

    public void setDisableAutoHideAd(boolean disable) { disableAutoHideAd = disable; }
}
