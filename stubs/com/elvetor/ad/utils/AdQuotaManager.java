// Stand-in for the vendor ad-aggregation library com.elvetor.ad (private, not served): its utils package.
package com.elvetor.ad.utils;

import android.content.Context;
import com.elvetor.ad.main.IAdFactory;

/** Per-type show/click quotas. They come with the vendor's config service, which is not here, so none applies. */
public class AdQuotaManager {
    public static class AdQuotaData {
        /** A substitute ad place once a quota is reached; 0 keeps the requested one. */
        public int bottomAdId;
    }

    public static boolean isAllowRequestAd(Context context, int adType, IAdFactory factory, AdQuotaData data) { return true; }

    public static boolean isOverClickTimes(Context context, int adType, int adSourceId, int clickTimes) { return false; }

    public static void recordAdAction(Context context, int adType, int adSourceId, int action) {}

    public static void recordAdAction(Context context, int adType, int adSourceId, int action, int count) {}
}
