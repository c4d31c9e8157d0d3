package com.peltenia.ptphoto.commonfunction.antifraud

import backend.BackendServer
import com.blankj.utilcode.util.Utils
import com.elvetor.ad.bean.RequestAdInfo
import com.elvetor.ad.bean.SdkInfo
import com.elvetor.ad.confusion.AdFactory
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.app.util.MmkvInitializer
import com.peltenia.ptphoto.await
import com.peltenia.ptphoto.data.model.bean.RiskPunishRecordBean
import com.peltenia.ptphoto.ui.activity.TipExitAppActivity
import com.peltenia.ptphoto.utils.AdConfigManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RiskControlManagerTest {
    @Test
    fun anExitPunishRecordOpensTheExitTip() {
        // A punishTime of -1 with type 2 is the input that must lead to TipExitAppActivity being
        // started from the application context.
        val records = mutableListOf(RiskPunishRecordBean(id = "1", punishTime = -1, type = 2))
        RiskControlManager.getInstance().handlePunishRecords(records, false)

        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(TipExitAppActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun anAdBlockRecordStopsAdRequests() {
        // The flag is static on AdFactory, so it is reset first to make the assertion depend on
        // this record alone.
        AdFactory.adRequestBlocked = false
        RiskControlManager.getInstance().handlePunishRecords(mutableListOf(RiskPunishRecordBean(id = "2", punishTime = -1, type = 7)), false)
        assertTrue(AdFactory.adRequestBlocked)
    }

    @Test
    fun adShowsCountedBeforeARestartAreCountedOnAfterIt() {
        MmkvInitializer.initMmkv(RuntimeEnvironment.getApplication())
        val request = RequestAdInfo.Builder().build()
        // Two fresh RepeatedClickMonitor instances each record one click at place 5 for platform
        // csj. The stored count is 2 only if the second instance reads the first one's count back
        // from the store instead of starting at zero.
        RepeatedClickMonitor().recordClick(5, SdkInfo(request).apply { source = "csj" })
        RepeatedClickMonitor().recordClick(5, SdkInfo(request).apply { source = "csj" }) // the app started again
        // the count a check reads for this place and platform
        assertEquals(2, KeyValueStore.getIntOr(StringDecoder.decode("", "") + 5 + StringDecoder.decode("", "") + "csj", 0))
    }

    @Test
    fun aLaterRiskCheckFetchesTheConfigAgain() {
        val app = RuntimeEnvironment.getApplication()
        System.setProperty("backend.url", BackendServer.shared().url())
        Utils.init(app)
        MmkvInitializer.initMmkv(app)
        KeyValueStore.putBoolean(StringDecoder.decode("", ""), true) // the privacy agreement
        val gap = AdConfigManager.minRequestGapMs
        AdConfigManager.minRequestGapMs = 0 // the second check comes after the minimum gap
        try {
            val results = mutableListOf<String>()
            val callback = object : RiskControlManager.RiskCallback {
                override fun onSuccess() { results.add("success") }
                override fun onFailed() { results.add("failed") }
            }
            RiskControlManager.getInstance().checkRisk(app, callback)
            await { results.getOrNull(0) }
            RiskControlManager.getInstance().checkRisk(app, callback)
            await { results.getOrNull(1) }
            assertEquals(listOf("success", "success"), results)
        } finally {
            // Restoring the gap keeps the zero value from reaching later tests in the same
            // process.
            AdConfigManager.minRequestGapMs = gap
        }
    }
}
