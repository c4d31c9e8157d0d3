// Stand-in for the Baidu navigation SDK's com.baidu.mapapi.bikenavi.BikeNavigateHelper (not served): riding navigation.
// There is no navigation engine here: the guidance view is not created and navigation does not start.
package com.baidu.mapapi.bikenavi;

import android.app.Activity;
import android.view.View;

public class BikeNavigateHelper {
    private static final BikeNavigateHelper INSTANCE = new BikeNavigateHelper();

    public static BikeNavigateHelper getInstance() { return INSTANCE; }

    public View onCreate(Activity activity) { return null; }
    public boolean startBikeNavi(Activity activity) { return false; }
    public void resume() {}
    public void pause() {}
    public void quit() {}
}
