package com.peltenia.ptphoto.utils

import android.app.Activity
import com.peltenia.ptphoto.app.util.MmkvInitializer
import com.peltenia.ptphoto.data.model.bean.AdConfigBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdHelperNoFillTest {
    @Test
    fun aRewardAdLoadAnswersNoAdAndTheCallerGoesOn() {
        MmkvInitializer.initMmkv(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val outcome = mutableListOf<String>()

        AdHelper.loadAd(activity, AdConfigBean(id = 3, adId = 30, adType = 6, adPlace = 8), object : AdHelper.AdLoadListener {
            override fun onLoaded() { outcome += "loaded" }
            override fun onError(error: String) { outcome += "error" }
        })

        assertEquals(listOf("error"), outcome)
    }
}
