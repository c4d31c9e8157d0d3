/*
 * Shows an account-problem screen that sends an analytics event and a numbered check through
 * RequestUserInfoModel, choosing both by whether a stored string is present. Both buttons write
 * the same four boolean keys, call putBooleanDefault on six more and clear ValueCache, in that
 * order. Exit then closes the whole app, while log-in-again only finishes this screen.
 */
package com.peltenia.ptphoto.ui.activity

import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.app.util.ValueCache
import com.peltenia.ptphoto.databinding.ActivityAccountExceptionBinding
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.viewmodel.request.RequestUserInfoModel
import com.peltenia.ptphoto.viewmodel.state.MainViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclick

class AccountExceptionActivity : BaseActivity1<MainViewModel, ActivityAccountExceptionBinding>() {
    /**
     * Built directly rather than through a ViewModel provider, so each recreated activity gets a
     * new one.
     */
    private val requestUserInfoModel = RequestUserInfoModel()

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this,true)
        BarUtils.transparentStatusBar(this)
        // TextUtils.isEmpty treats both null and an empty string as absent.
        val oldId = KeyValueStore.getString(StringDecoder.decode("",""))

        // Present value: one event and check code 28; absent: a different event and code 27.
        if(!TextUtils.isEmpty(oldId)) {
            AnalyticsUtil.trackEvent(StringDecoder.decode("",""))
            requestUserInfoModel.checkParams(28)
        } else {
            AnalyticsUtil.trackEvent(StringDecoder.decode("",""))
            requestUserInfoModel.checkParams(27)
        }

        setOnclick(mViewBind.tvExitApp) {
            try {
                KeyValueStore.putBoolean(StringDecoder.decode("","") , false)
                KeyValueStore.putBoolean(StringDecoder.decode("","") , true)
                KeyValueStore.putBoolean(StringDecoder.decode("","") , false)
                KeyValueStore.putBoolean(StringDecoder.decode("","") , false)

                KeyValueStore.putBooleanDefault(StringDecoder.decode("",""))
                KeyValueStore.putBooleanDefault(StringDecoder.decode("",""))
                KeyValueStore.putBooleanDefault(StringDecoder.decode("",""))
                KeyValueStore.putBooleanDefault(StringDecoder.decode("",""))
                KeyValueStore.putBooleanDefault(StringDecoder.decode("",""))
                KeyValueStore.putBooleanDefault(StringDecoder.decode("",""))

                ValueCache.clearCachedValues()

            } catch (e: Throwable) {
                // ignored so that the exit below still happens
            }
            // A failure partway through the writes leaves the later keys unchanged, yet the app
            // still exits.
            AppUtils.exitApp()
        }

        // Same writes as the exit handler but with no catch around them, and only this activity is
        // finished.
        setOnclick(mViewBind.tvLoginAgain) {
            KeyValueStore.putBoolean(StringDecoder.decode("","") , false)
            KeyValueStore.putBoolean(StringDecoder.decode("","") , true)
            KeyValueStore.putBoolean(StringDecoder.decode("","") , false)
            KeyValueStore.putBoolean(StringDecoder.decode("","") , false)

            KeyValueStore.putBooleanDefault(StringDecoder.decode("",""))
            KeyValueStore.putBooleanDefault(StringDecoder.decode("",""))
            KeyValueStore.putBooleanDefault(StringDecoder.decode("",""))
            KeyValueStore.putBooleanDefault(StringDecoder.decode("",""))
            KeyValueStore.putBooleanDefault(StringDecoder.decode("",""))
            KeyValueStore.putBooleanDefault(StringDecoder.decode("",""))

            ValueCache.clearCachedValues()

            finish()
        }
    }
}
