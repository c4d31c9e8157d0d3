/*
 * Shows a full-screen notice whose only button exits the whole app, with the back key ignored.
 * Unlike the exit notice, it sets the message only in onNewIntent. A first launch therefore shows
 * the layout's own text, and only a later intent to the running instance replaces it.
 */
package com.peltenia.ptphoto.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.databinding.ActivityTipsLogOffBinding
import com.peltenia.ptphoto.viewmodel.state.MainViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclick

class TipLogOffActivity : BaseActivity1<MainViewModel, ActivityTipsLogOffBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)

        setOnclick(mViewBind.buttonView) {
            AppUtils.exitApp()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        try {
            val content = intent?.getStringExtra(StringDecoder.decode("", ""))
            // An empty or absent extra keeps the current text, and any exception is dropped.
            if (!TextUtils.isEmpty(content)) mViewBind.contentText?.text = content

        } catch (ne: Exception) {

        }
    }

    override fun onBackPressed() {
        // back navigation is disabled on this screen
    }
}
