package com.peltenia.ptphoto.nav.activity;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;

/** The driving guidance page started by PrefUtils.startDemoGuide: it needs the navigation engine to be ready. */
public class DemoGuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!BaiduNaviManagerFactory.getBaiduNaviManager().isInited()) {
            finish();
        }
    }
}
