// Stand-in for the Baidu navigation SDK's com.baidu.navisdk.adapter.IBaiduNaviManager (not served): the driving-navigation engine.
package com.baidu.navisdk.adapter;

import android.content.Context;
import com.baidu.navisdk.adapter.struct.BNaviInitConfig;

public interface IBaiduNaviManager {
    interface INaviInitListener {
        void onAuthResult(int status, String msg);
        void initStart();
        void initSuccess();
        void initFailed(int status);
    }

    boolean isInited();
    void init(Context context, BNaviInitConfig config);
    void enableOutLog(boolean enable);
    String getCUID();
    void setVdrEnable(boolean enable);
    void setGpsNeverClose(boolean never);
    void startLocationMonitor();
}
