/*
 * Reacts to the navigation-ready broadcast: it logs, applies vehicle settings and default nodes
 * through the NaviRoutePlanner singleton, then enables VDR, keeps GPS on and starts location
 * monitoring on the Baidu navigation manager.
 */
package com.peltenia.ptphoto.viewmodel.state

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.utils.NaviRoutePlanner

class NavReadyEventReceiver : BroadcastReceiver() {
    //收到导航就绪广播后，进行设置并开启定位监听
    override fun onReceive(context: Context, intent: Intent) {
        LogUtils.i(BusLineNavViewModel.TAG, StringDecoder.decode("", ""))

        NaviRoutePlanner.getInstance().applyVehicleSettings()
        NaviRoutePlanner.getInstance().initDefaultNodes()

        BaiduNaviManagerFactory.getBaiduNaviManager().setVdrEnable(true)
        BaiduNaviManagerFactory.getBaiduNaviManager().setGpsNeverClose(true)
        // Location monitoring starts only after the VDR and GPS options above are set.
        BaiduNaviManagerFactory.getBaiduNaviManager().startLocationMonitor()
    }
}
