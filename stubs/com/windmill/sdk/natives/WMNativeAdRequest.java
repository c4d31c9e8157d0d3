// Stand-in for the Windmill/ToBid mediation SDK (com.windmill.sdk, not served): no ad service here, every load answers "no ad" through its error callback.
package com.windmill.sdk.natives;

import com.windmill.sdk.WMAdRequest;
import java.util.Map;

public class WMNativeAdRequest extends WMAdRequest {
    public WMNativeAdRequest(String placementId, String userId, int adCount, Map<String, Object> options) { super(placementId, userId, options); }
}
