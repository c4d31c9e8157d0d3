package com.peltenia.ptphoto.ui

import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.app.util.MmkvInitializer
import com.peltenia.ptphoto.data.model.bean.TabConfig
import com.peltenia.ptphoto.ui.activity.MainActivity
import com.peltenia.ptphoto.ui.fragment.ssgj.BusHomeFragment
import com.xzy.gjcxfwzs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainActivityTabsTest {
    @Before
    fun init() {
        Utils.init(RuntimeEnvironment.getApplication())
        MmkvInitializer.initMmkv(RuntimeEnvironment.getApplication())
    }

    @Test
    fun bottomBarHasOneItemPerStoredTab() {
        // the tab config as the backend stand-in serves it and Splash stores it; without the stations tab (47), whose
        // SitemapNewFragment stops at start on the hidden sensor-service name (BusLineLocationViewModel)
        val config = Gson().fromJson(File("stubs/backend/data/getTabConfig.json").readText(), TabConfig::class.java)
        config.tabConfig.removeAll { it.tabType == 47 }
        KeyValueStore.putObject(StringDecoder.decode("", ""), config)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val menu = activity.findViewById<BottomNavigationViewEx>(R.id.mainBottom).menu
        assertEquals(config.tabConfig.map { it.tabType }, (0 until menu.size()).map { menu.getItem(it).itemId })
        assertEquals(config.tabConfig.map { it.tabName }, (0 until menu.size()).map { menu.getItem(it).title.toString() })
        // the pager shows the first configured tab's screen (46: the bus home)
        val main = activity.supportFragmentManager.findFragmentById(R.id.host_fragment)!!.childFragmentManager.fragments.single()
        assertTrue(main.childFragmentManager.findFragmentByTag("f0") is BusHomeFragment)
    }
}
