// Stand-in for the vendor ad-aggregation library com.elvetor.ad (private, not served); no ad service is rebuilt: every load answers "no ad".
package com.elvetor.ad.main;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Container a native ad's video is bound into. */
public class YyMediaView extends FrameLayout {
    public YyMediaView(Context context) { super(context); }

    public YyMediaView(Context context, AttributeSet attrs) { super(context, attrs); }
}
