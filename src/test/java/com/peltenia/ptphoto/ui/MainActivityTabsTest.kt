package com.peltenia.ptphoto.ui

import com.blankj.utilcode.util.Utils
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.peltenia.ptphoto.app.util.MmkvInitializer
import com.peltenia.ptphoto.databinding.FragmentBusHomeBinding
import com.peltenia.ptphoto.ui.fragment.ssgj.BusHomeFragment
import com.xzy.gjcxfwzs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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
        val config = tabConfig(46, 52, 48)
        val activity = startMain(config)

        val menu = activity.findViewById<BottomNavigationViewEx>(R.id.mainBottom).menu
        assertEquals(config.tabConfig.map { it.tabType }, (0 until menu.size()).map { menu.getItem(it).itemId })
        assertEquals(config.tabConfig.map { it.tabName }, (0 until menu.size()).map { menu.getItem(it).title.toString() })
        // the pager shows the first configured tab's screen (46: the bus home)
        assertTrue(activity.tabPage(0) is BusHomeFragment)
    }

    @Test
    fun busHomeRebuiltKeepsItsOnePage() {
        val home = startMain(tabConfig(46, 52, 48)).tabPage(0)
        home.parentFragmentManager.beginTransaction().detach(home).commitNow()
        home.parentFragmentManager.beginTransaction().attach(home).commitNow()
        assertEquals(1, FragmentBusHomeBinding.bind(home.requireView()).u.adapter!!.count)
    }
}
