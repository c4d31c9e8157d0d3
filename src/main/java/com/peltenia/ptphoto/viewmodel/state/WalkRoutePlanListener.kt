/*
 * Handles walking route-planning callbacks from the Baidu walk navigation SDK: start, success and
 * failure each write an info log under the bus-line navigation tag, and only success opens
 * WNaviGuideActivity.
 */
package com.peltenia.ptphoto.viewmodel.state

import android.content.Intent
import com.baidu.mapapi.walknavi.adapter.IWRoutePlanListener
import com.baidu.mapapi.walknavi.model.WalkRoutePlanError
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.ui.activity.WNaviGuideActivity

class WalkRoutePlanListener : IWRoutePlanListener{
    override fun onRoutePlanStart() {
        LogUtils.i(BusLineNavViewModel.TAG, StringDecoder.decode("", ""));
    }

    override fun onRoutePlanSuccess() {
        LogUtils.i(BusLineNavViewModel.TAG, StringDecoder.decode("", ""))

        var intent = Intent();
        intent.setClass(YoYoApplication.context, WNaviGuideActivity::class.java);
        // Required because the start comes from the application context rather than an activity,
        // so Android needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        YoYoApplication.context.startActivity(intent);
    }

    /**
     * The error is ignored; a failed plan only logs and no guide screen opens.
     */
    override fun onRoutePlanFail(error: WalkRoutePlanError) {
        LogUtils.i(BusLineNavViewModel.TAG, StringDecoder.decode("", ""))
    }
}
