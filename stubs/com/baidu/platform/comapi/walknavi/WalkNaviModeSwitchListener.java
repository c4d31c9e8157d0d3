// Stand-in for the Baidu navigation SDK's com.baidu.platform.comapi.walknavi.WalkNaviModeSwitchListener (not served): outcome of switching the walking-navigation mode.
package com.baidu.platform.comapi.walknavi;

public interface WalkNaviModeSwitchListener {
    void onSuccess();
    void onFailed();
}
