/*
 * Checks two paths through AdHelper. First, a load that gets no ad reports an error to its
 * listener. Second, a shown ad whose page is destroyed before its status timer fires raises no
 * RxJava error. The second test caches an ad object that always claims to be valid and calls
 * onAdShow on its callbacks when shown, then shows it through showAdInternal and tears the page
 * down.
 */
package com.peltenia.ptphoto.utils

import android.app.Activity
import android.os.Looper
import android.text.SpannableString
import backend.BackendServer
import com.blankj.utilcode.util.Utils
import com.elvetor.ad.bean.RequestAdInfo
import com.elvetor.ad.bean.SdkInfo
import com.elvetor.ad.main.YyAd
import com.peltenia.ptphoto.app.util.MmkvInitializer
import com.peltenia.ptphoto.data.model.bean.AdConfigBean
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdHelperNoFillTest {
    @Test
    fun aRewardAdLoadAnswersNoAdAndTheCallerGoesOn() {
        MmkvInitializer.initMmkv(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val outcome = mutableListOf<String>()

        // The outcome is checked right after loadAd returns, so the listener must be called
        // synchronously, once, with onError and never onLoaded.
        AdHelper.loadAd(activity, AdConfigBean(id = 3, adId = 30, adType = 6, adPlace = 8), object : AdHelper.AdLoadListener {
            override fun onLoaded() { outcome += "loaded" }
            override fun onError(error: String) { outcome += "error" }
        })

        assertEquals(listOf("error"), outcome)
    }

    @Test
    fun aShownAdWhosePageHasClosedDoesNotFailItsStatusTimer() {
        val app = RuntimeEnvironment.getApplication()
        BackendServer.shared()
        Utils.init(app)
        MmkvInitializer.initMmkv(app)
        val page = Robolectric.buildActivity(Activity::class.java).setup()
        val ad = object : YyAd() { // a loaded ad that shows
            override fun isValid() = true
            override fun show(activity: Activity): Boolean {
                // toList copies the callbacks before notifying, so a callback that unregisters
                // itself during onAdShow does not disturb the loop.
                callbacks.toList().forEach { it.onAdShow(SdkInfo(RequestAdInfo.Builder().build())) }
                return true
            }
        }
        // Cached under 40, the adId of the config passed to showAdInternal below.
        AdHelper.cacheAd(40, ad)
        val errors = mutableListOf<Throwable>()
        // Errors reaching RxJava's global handler are collected instead of being thrown, so a
        // failing timer shows up as a list entry.
        RxJavaPlugins.setErrorHandler { errors += it }
        try {
            AdHelper.showAdInternal(page.get(), AdConfigBean(id = 4, adId = 40, adType = 3, adPlace = 8), false, "", SpannableString(""), 0, null)
            page.pause().stop().destroy() // no page is current when the status timer fires
            // The computation scheduler is not replaced here, so a real 600 ms sleep lets the
            // timer's delay pass before idle runs what it posted to the main looper.
            Thread.sleep(600)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf<Throwable>(), errors)
        } finally {
            // Clearing the handler keeps this collector from catching errors in later tests.
            RxJavaPlugins.setErrorHandler(null)
        }
    }
}
