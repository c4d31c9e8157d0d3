/*
 * Asks the ad factory for a splash ad where the test environment has no ad to give, and checks
 * that the listener hears a request and then an error, never a ready ad. The asserts run straight
 * after loadSplashAd returns, with no looper idling, so both callbacks must already have been
 * delivered by then.
 */
package com.elvetor.ad.confusion

import android.app.Activity
import android.widget.FrameLayout
import com.elvetor.ad.bean.RequestAdInfo
import com.elvetor.ad.bean.SdkInfo
import com.elvetor.ad.interfaces.SplashAdListener
import com.elvetor.ad.main.YyAdManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdFactoryNoFillTest {
    @Test
    fun splashRequestAnswersNoAdThroughTheErrorCallback() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<String>()
        var failed: SdkInfo? = null
        // Position, request code 35 and request place 1 are the values the failed SdkInfo must
        // echo back below as uuAdId and requestPlace.
        val request = RequestAdInfo.Builder().setPosition(35).setRequestCode(35).setSdkTimeOutMillis(5000)
            .setTimeOutMillis(5000).setRequestPlace(1).build()

        YyAdManager.getAdFactory(activity).loadSplashAd(activity, request, FrameLayout(activity), object : SplashAdListener {
            override fun onAdLoad(sdkInfo: SdkInfo) { events += "request" }
            override fun onAdReady(sdkInfo: SdkInfo) { events += "loaded" }
            override fun onRequestError(sdkInfo: SdkInfo, errorMsg: String) {
                events += "error"
                failed = sdkInfo
            }
        })

        assertEquals(listOf("request", "error"), events)
        assertNotNull(failed)
        assertEquals(35, failed!!.uuAdId)
        assertEquals(1, failed!!.requestPlace)
    }
}
