// Stand-in for the vendor ad-aggregation library com.elvetor.ad (private, not served); no ad service is rebuilt: every load answers "no ad".
package com.elvetor.ad.toutiao;

import android.content.Context;
import com.elvetor.ad.confusion.AdStrings;
import com.elvetor.ad.confusion.BaseAdFactory;

/** Toutiao (3) and GroMore (12) share this factory. Its SDK is not in the build: the base factory answers "no ad". */
public class ToutiaoAdFactory extends BaseAdFactory {
    private final int sourceId;

    public ToutiaoAdFactory(Context context, int sourceId) {
        super(context);
        this.sourceId = sourceId;
    }

    @Override
    public String getSource() { return AdStrings.s(sourceId); }
}
