// Stand-in for the vendor ad-aggregation library com.elvetor.ad (private, not served); no ad service is rebuilt: every load answers "no ad".
package com.elvetor.ad.activity;

import android.app.Activity;
import android.content.Context;

/** Activity wrapper over a plain Context, for network SDKs that insist on an Activity. */
public class AdActivity extends Activity {
    public AdActivity(Context context) { attachBaseContext(context); }
}
