// Stand-in for the vendor ad-aggregation library com.elvetor.ad (private, not served): its utils package.
package com.elvetor.ad.utils;

import android.app.Activity;
import com.blankj.utilcode.util.ActivityUtils;
import com.elvetor.ad.activity.AdActivity;

public class ActivityManager {
    private static final ActivityManager INSTANCE = new ActivityManager();

    public static ActivityManager getInstance() { return INSTANCE; }

    public Activity getCurrentActivity() { return ActivityUtils.getTopActivity(); }

    public boolean isAdPage(String activityClassName) { return AdActivity.class.getName().equals(activityClassName); }
}
