/*
 * Shows a warning message read once from a string extra at creation. Its button only finishes this
 * activity, so the rest of the app keeps running. The back key behaves normally here.
 */
package com.peltenia.ptphoto.ui.activity

import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.BarUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.databinding.ActivityTipsWarringBinding
import com.peltenia.ptphoto.viewmodel.state.MainViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclick

class TipWarringActivity : BaseActivity1<MainViewModel, ActivityTipsWarringBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)

        setOnclick(mViewBind.buttonView) {
            finish()
        }

        try {
            val content = intent.getStringExtra(StringDecoder.decode("", ""))
            // A missing or empty extra keeps the layout's default text.
            if (!TextUtils.isEmpty(content)) mViewBind.contentText?.text = content

        } catch (ne: Exception) {

        }

    }
}
