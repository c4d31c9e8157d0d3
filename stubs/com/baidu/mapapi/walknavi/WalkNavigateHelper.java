// Stand-in for the Baidu navigation SDK's com.baidu.mapapi.walknavi.WalkNavigateHelper (not served): walking navigation. There is no navigation engine here: the guidance view is not created, navigation does not start, and a mode switch fails.
package com.baidu.mapapi.walknavi;

import android.app.Activity;
import android.view.View;
import com.baidu.mapapi.walknavi.adapter.IWNaviStatusListener;
import com.baidu.mapapi.walknavi.adapter.IWRouteGuidanceListener;
import com.baidu.mapapi.walknavi.adapter.IWTTSPlayer;
import com.baidu.mapapi.walknavi.model.WalkNaviDisplayOption;
import com.baidu.platform.comapi.walknavi.WalkNaviModeSwitchListener;

public class WalkNavigateHelper {
    private static final WalkNavigateHelper INSTANCE = new WalkNavigateHelper();
    private IWNaviStatusListener statusListener;

    public static WalkNavigateHelper getInstance() { return INSTANCE; }

    public void setWalkNaviDisplayOption(WalkNaviDisplayOption option) {}
    public View onCreate(Activity activity) { return null; }
    public void setWalkNaviStatusListener(IWNaviStatusListener l) { statusListener = l; }
    public void setTTsPlayer(IWTTSPlayer player) {}
    public void setRouteGuidanceListener(Activity activity, IWRouteGuidanceListener l) {}
    public boolean startWalkNavi(Activity activity) { return false; }
    public void switchWalkNaviMode(Activity activity, int mode, WalkNaviModeSwitchListener l) { if (l != null) l.onFailed(); }
    public void startCameraAndSetMapView(Activity activity) {}
    public void pause() {}
    public void resume() {}

    public void quit() {
        if (statusListener != null) statusListener.onNaviExit();
        statusListener = null;
    }
}
