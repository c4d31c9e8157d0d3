/*
 * Shows a screen where the checked state of `o` is loaded from a boolean in KeyValueStore,
 * defaulting to true when nothing is saved, and is written back on each change; tapping `p`
 * finishes the activity.
 */
package com.peltenia.ptphoto.ui.activity

import android.os.Bundle

import com.blankj.utilcode.util.BarUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.app.util.ClickUtils
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.databinding.FragmentPersonalRecommendBinding

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclick

class PersonRecommendActivity:
    BaseActivity1<BaseViewModel, FragmentPersonalRecommendBinding>(){
    override fun initView(savedInstanceState: Bundle?) {
        // Light mode gives dark status bar icons, and the transparent bar lets the content draw
        // behind it.
        BarUtils.setStatusBarLightMode(this,true)
        BarUtils.transparentStatusBar(this)

        //根据之前的设置显示
        mViewBind.o.isChecked = KeyValueStore.getBooleanOr(StringDecoder.decode("", ""),true)

        mViewBind.o.setOnCheckedChangeListener { button, isSelect ->
            if (ClickUtils.isFastClick(100)){
                button.isChecked = !isSelect
                return@setOnCheckedChangeListener
            }

            // Saves the state read back from the button, which at this point equals `isSelect`.
            KeyValueStore.putBoolean(StringDecoder.decode("", ""),button.isChecked)

            if (!isSelect){
               mViewBind.o.isChecked = false
            }
        }

        setOnclick(mViewBind.p) {
            finish()
        }
    }
}
