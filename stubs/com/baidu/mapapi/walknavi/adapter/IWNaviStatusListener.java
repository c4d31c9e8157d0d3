// Stand-in for the Baidu navigation SDK's com.baidu.mapapi.walknavi.adapter.IWNaviStatusListener (not served): walking-navigation state callbacks.
package com.baidu.mapapi.walknavi.adapter;

import com.baidu.platform.comapi.walknavi.WalkNaviModeSwitchListener;

public interface IWNaviStatusListener {
    void onWalkNaviModeChange(int mode, WalkNaviModeSwitchListener listener);
    void onNaviExit();
}
