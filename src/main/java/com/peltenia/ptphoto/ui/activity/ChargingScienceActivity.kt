/*
 * Shows one charging science entry, with its title, icon and body text taken from Intent extras
 * read once in initView. The back arrow just finishes the activity.
 */
package com.peltenia.ptphoto.ui.activity

import android.os.Bundle
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.databinding.ActivityChargingScienceBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ChargingScienceActivity : BaseActivity1<BaseViewModel, ActivityChargingScienceBinding>() {

    override fun initView(savedInstanceState: Bundle?) {

        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, true)
        com.blankj.utilcode.util.BarUtils.transparentStatusBar(this)
        mViewBind.ivBack.setOnClickListener {
            finish()
        }

        // Missing extras fall back to empty title and content and to icon_science_charging_item1,
        // so the screen still renders when opened without them.
        val title = intent.getStringExtra(StringDecoder.decode("", "")) ?: ""
        val content = intent.getStringExtra(StringDecoder.decode("", "")) ?: ""
        val icon = intent.getIntExtra(StringDecoder.decode("", ""), R.drawable.icon_science_charging_item1)
        mViewBind.tvTitle.text =title
        mViewBind.ivIcon.setImageResource(icon)
        mViewBind.tvContent.text = content
    }

    companion object

}
