// Stand-in for the Baidu navigation SDK's com.baidu.navisdk.adapter.BaiduNaviManagerFactory (not served): access to the navigation engine. There is no engine here: it starts, then reports that it is not available (initFailed); settings are kept; the voice never speaks.
package com.baidu.navisdk.adapter;

import android.content.Context;
import com.baidu.navisdk.adapter.struct.BNMotorInfo;
import com.baidu.navisdk.adapter.struct.BNTTsInitConfig;
import com.baidu.navisdk.adapter.struct.BNTruckInfo;
import com.baidu.navisdk.adapter.struct.BNaviInitConfig;

public class BaiduNaviManagerFactory {
    /** Status reported by initFailed: the engine is not available on this host. */
    public static final int NOT_AVAILABLE = -1;

    private static final IBaiduNaviManager NAVI = new IBaiduNaviManager() {
        @Override public boolean isInited() { return false; }

        @Override public void init(Context context, BNaviInitConfig config) {
            IBaiduNaviManager.INaviInitListener l = config.getListener();
            if (l == null) return;
            l.initStart();
            l.initFailed(NOT_AVAILABLE);
        }

        @Override public void enableOutLog(boolean enable) {}
        @Override public String getCUID() { return ""; }
        @Override public void setVdrEnable(boolean enable) {}
        @Override public void setGpsNeverClose(boolean never) {}
        @Override public void startLocationMonitor() {}
    };

    private static final IBNTTSManager TTS = new IBNTTSManager() {
        @Override public void initTTS(BNTTsInitConfig config) {}
        @Override public void setOnTTSStateChangedListener(IOnTTSPlayStateChangedListener l) {}
    };

    private static final IBNCommonSettingManager SETTINGS = new IBNCommonSettingManager() {
        @Override public void setTruckInfo(BNTruckInfo info) {}
        @Override public void setMotorInfo(BNMotorInfo info) {}
        @Override public void setNodeClick(boolean click) {}
    };

    public static IBaiduNaviManager getBaiduNaviManager() { return NAVI; }
    public static IBNTTSManager getTTSManager() { return TTS; }
    public static IBNCommonSettingManager getCommonSettingManager() { return SETTINGS; }
}
