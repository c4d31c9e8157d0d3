// Stand-in for the vendor ad-aggregation library com.elvetor.ad (private, not served); no ad service is rebuilt: every load answers "no ad".
package com.elvetor.ad.main;

import android.content.Context;
import com.elvetor.ad.confusion.AdFactory;

public class YyAdManager {
    /** The aggregator (the tree's own AdFactory); build it on a thread with a Looper. */
    public static AdFactory getAdFactory(Context context) { return new AdFactory(context); }
}
