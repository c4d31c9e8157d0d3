// Stand-in for the vendor ad-aggregation library com.elvetor.ad (private, not served); no ad service is rebuilt: every load answers "no ad".
package com.elvetor.ad.tencent;

import android.content.Context;
import com.elvetor.ad.confusion.AdStrings;
import com.elvetor.ad.confusion.BaseAdFactory;

/** This network's SDK is not in the build: the base factory answers "no ad". */
public class TencentAdFactory extends BaseAdFactory {
    public TencentAdFactory(Context context) { super(context); }

    @Override
    public String getSource() { return AdStrings.s(2); }
}
