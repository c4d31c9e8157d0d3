/*
 * Shows a static about screen whose only setup is status bar styling.
 */
package com.peltenia.ptphoto.ui.activity

import android.os.Bundle
import com.blankj.utilcode.util.BarUtils
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.databinding.ActivityAbout2Binding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class AboutActivity2 : BaseActivity1<BaseViewModel, ActivityAbout2Binding>() {
    override fun initView(savedInstanceState: Bundle?) {
        // Passing true draws dark status bar icons, which stay visible once the bar goes
        // transparent.
        BarUtils.setStatusBarLightMode(this,true)
        BarUtils.transparentStatusBar(this)
    }
}
