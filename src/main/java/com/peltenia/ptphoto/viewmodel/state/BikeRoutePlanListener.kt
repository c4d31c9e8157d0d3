/*
 * Handles bike route-planning callbacks from the Baidu bike navigation SDK: start, success and
 * failure each write an info log under the bus-line navigation tag, and only success opens
 * BNaviGuideActivity.
 */
package com.peltenia.ptphoto.viewmodel.state

import android.content.Intent
import com.baidu.mapapi.bikenavi.adapter.IBRoutePlanListener
import com.baidu.mapapi.bikenavi.model.BikeRoutePlanError
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.ui.activity.BNaviGuideActivity

class BikeRoutePlanListener : IBRoutePlanListener {
    override fun onRoutePlanStart() {
        LogUtils.i(BusLineNavViewModel.TAG, StringDecoder.decode("", ""));
    }
    override fun onRoutePlanSuccess() {
        LogUtils.i(BusLineNavViewModel.TAG, StringDecoder.decode("", ""))

        var intent = Intent();
        intent.setClass(YoYoApplication.context, BNaviGuideActivity::class.java);
        // Needed because the activity is started from the application context, which has no task
        // of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        YoYoApplication.context.startActivity(intent);
    }
    /**
     * The error is not read, so a failed plan is only logged.
     */
    override fun onRoutePlanFail(error: BikeRoutePlanError) {
        LogUtils.i(BusLineNavViewModel.TAG, StringDecoder.decode("", ""))
    }

}
