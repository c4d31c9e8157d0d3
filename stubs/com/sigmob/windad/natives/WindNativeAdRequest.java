// Stand-in for the Sigmob ad SDK (com.sigmob.windad, not served): no ad service here, every load answers "no ad" through its error callback.
package com.sigmob.windad.natives;

import com.sigmob.windad.WindAdRequest;
import java.util.Map;

public class WindNativeAdRequest extends WindAdRequest {
    public WindNativeAdRequest(String placementId, String userId, int adCount, Map<String, Object> options) { super(placementId, userId, options); }
}
