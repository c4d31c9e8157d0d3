/*
 * Hosts riding navigation through BikeNavigateHelper's shared instance. onCreate takes its view
 * and starts guidance, and each later lifecycle step is forwarded to the helper.
 */
package com.peltenia.ptphoto.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.bikenavi.BikeNavigateHelper;

/** Riding guidance, started by BikeRoutePlanListener once a riding route is planned (twin of WNaviGuideActivity). */
public class BNaviGuideActivity extends Activity {

    private BikeNavigateHelper naviHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        naviHelper = BikeNavigateHelper.getInstance();
        View view = naviHelper.onCreate(this);
        // If the helper returns no view, the screen stays empty, but navigation is still started.
        if (view != null) {
            setContentView(view);
        }
        naviHelper.startBikeNavi(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        naviHelper.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        naviHelper.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // quit ends the riding session when the page is destroyed.
        naviHelper.quit();
    }
}
