/*
 * Hosts the web screen layout with a light, transparent status bar. It adds no behaviour of its
 * own beyond implementing the WakeSplashActivity interface.
 */
package com.peltenia.ptphoto.ui.activity

import android.os.Bundle
import com.blankj.utilcode.util.BarUtils
import com.yoyo.common.interfaces.WakeSplashActivity
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.databinding.ActivityWebBinding
import com.peltenia.ptphoto.viewmodel.state.WebViewModel

class WebActivity : BaseActivity1<WebViewModel, ActivityWebBinding>(), WakeSplashActivity {

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
    }


}
