package com.peltenia.ptphoto.utils

import backend.BackendServer
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.app.util.MmkvInitializer
import com.peltenia.ptphoto.await
import com.peltenia.ptphoto.data.model.bean.AdConfigBean
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.ConfigBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdConfigManagerTest {
    @Test
    fun aPlaceIsHeldBackForItsIntervalOnceRequested() {
        val app = RuntimeEnvironment.getApplication()
        MmkvInitializer.initMmkv(app)
        val bean = AdConfigBean(id = 7, adId = 70, adType = 6, adLocation = listOf(62), requestInterval = 60)
        val config = ConfigBean().apply { adConfig = listOf(bean) }
        KeyValueStore.putString(StringDecoder.decode("", ""), Gson().toJson(ApiResponse("", "", config, null, 0L)))
        val manager = AdConfigManager() // not the app's instance, which earlier tests in this sandbox have loaded
        manager.loadConfigFromCache(app)

        assertEquals(62, manager.getAdConfigForLocation(62)?.adPlace)
        manager.recordRequestTime(bean)
        assertNull(manager.getAdConfigForLocation(62))
    }

    @Test
    fun aLaterRefreshFetchesTheConfigAgain() {
        val app = RuntimeEnvironment.getApplication()
        BackendServer.shared()
        Utils.init(app)
        MmkvInitializer.initMmkv(app)
        KeyValueStore.putBoolean(StringDecoder.decode("", ""), true) // the privacy agreement
        val gap = AdConfigManager.minRequestGapMs
        AdConfigManager.minRequestGapMs = 0 // the second refresh comes after the minimum gap
        try {
            val manager = AdConfigManager()
            manager.refreshConfig(app)
            val first = await { manager.riskTips }
            KeyValueStore.putBoolean(StringDecoder.decode("", ""), true) // again: the fetched config is stored under the same hidden key
            manager.refreshConfig(app)
            // each fetched config is read afresh, so a second fetch gives another list
            await { manager.riskTips?.takeIf { it !== first } }
        } finally {
            AdConfigManager.minRequestGapMs = gap
        }
    }
}
