// Stand-in for the vendor ad-aggregation library com.elvetor.ad (private, not served); no ad service is rebuilt: every load answers "no ad".
package com.elvetor.ad.confusion;

import com.elvetor.ad.main.IAdSource;

/** The vendor's per-place network config service. It is not here: every place has no network. */
public class AdConfigManager {
    public static void requestAdConfig(int position, IAdSource source) {
        source.fail(0, 0, "", "no ad config for position " + position);
    }

    public static void requestSplashAdConfig(int position, IAdSource source, boolean useCache) {
        requestAdConfig(position, source);
    }
}
