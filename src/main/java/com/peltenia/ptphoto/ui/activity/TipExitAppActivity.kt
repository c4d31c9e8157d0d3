/*
 * Shows a full-screen notice that ends the app. On creation it resets several stored flags,
 * removes several stored entries and clears the value cache, then shows a message taken from a
 * string extra. The button exits the whole app, and the back key is ignored. The extra is read in
 * initView and again in onNewIntent, so a new intent to the running instance replaces the shown
 * text.
 */
package com.peltenia.ptphoto.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.app.util.ValueCache
import com.peltenia.ptphoto.databinding.ActivityTipsExitAppBinding
import com.peltenia.ptphoto.viewmodel.state.MainViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclick

class TipExitAppActivity : BaseActivity1<MainViewModel, ActivityTipsExitAppBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)

        // Reset the stored flags and cached values before showing the exit tip
        try {
            // If any store call throws, the rest of the block is skipped and the error is
            // swallowed, so the screen still appears with only part of the reset done.
            KeyValueStore.putBoolean(StringDecoder.decode("", ""), false)
            KeyValueStore.putBoolean(StringDecoder.decode("", ""), true)
            KeyValueStore.putBoolean(StringDecoder.decode("", ""), false)
            KeyValueStore.putBoolean(StringDecoder.decode("", ""), false)
            KeyValueStore.remove(StringDecoder.decode("", ""))
            KeyValueStore.remove(StringDecoder.decode("", ""))
            KeyValueStore.remove(StringDecoder.decode("", ""))
            KeyValueStore.remove(StringDecoder.decode("", ""))
            KeyValueStore.remove(StringDecoder.decode("", ""))
            KeyValueStore.remove(StringDecoder.decode("", ""))
            ValueCache.clearCachedValues()
        } catch (ne: Throwable) {

        }

        // AppUtils.exitApp closes all of the app's activities, not just this screen.
        setOnclick(mViewBind.buttonView) {
            AppUtils.exitApp()
        }

        try {
            val content = intent.getStringExtra(StringDecoder.decode("", ""))
            // A missing or empty extra leaves the layout's own text in place.
            if (!TextUtils.isEmpty(content)) mViewBind.contentText?.text = content

        } catch (ne: Exception) {

        }

    }

    /**
     * Runs when this existing instance receives a new intent, so the message can be updated
     * without creating a new screen.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        try {
            val content = intent?.getStringExtra(StringDecoder.decode("", ""))
            if (!TextUtils.isEmpty(content)) mViewBind.contentText?.text = content

        } catch (ne: Exception) {

        }
    }

    override fun onBackPressed() {
        // back navigation is disabled on this screen
    }
}
