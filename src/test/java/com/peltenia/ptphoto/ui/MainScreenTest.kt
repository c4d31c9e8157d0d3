package com.peltenia.ptphoto.ui

import android.os.Looper
import android.view.View
import backend.BackendServer
import com.baidu.location.Address
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.blankj.utilcode.util.Utils
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.peltenia.ptphoto.app.appViewModel
import com.peltenia.ptphoto.app.util.MmkvInitializer
import com.peltenia.ptphoto.databinding.FragmentBusHistoryBinding
import com.peltenia.ptphoto.databinding.FragmentRideCodeBinding
import com.peltenia.ptphoto.databinding.FragmentSubwayMapBinding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.ui.widget.dialog.QuitConfirmDialog
import com.peltenia.ptphoto.viewmodel.state.BusLineLocationViewModel
import com.xzy.gjcxfwzs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** What starts on the main screen: the bus home and ride code, the weather and the location fix, the exit. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun init() {
        Utils.init(app)
        MmkvInitializer.initMmkv(app)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun busHomeListsNoHistoryAndRideCodeWithoutTheRideAppToasts() {
        val main = startMain(tabConfig(46, 50))
        // tab 46: the bus home's one page is the search history; no history was written, so its empty view shows
        val history = FragmentBusHistoryBinding.bind(main.tabPage(0).childFragmentManager.fragments.single().requireView())
        assertEquals(View.VISIBLE, history.o.visibility)
        assertEquals(View.GONE, history.p.visibility)
        // tab 50: the ride-code button, with no ride app installed, tells so in a toast and opens nothing
        main.findViewById<BottomNavigationViewEx>(R.id.mainBottom).selectedItemId = 50
        idle()
        Thread.sleep(500) // the app's click guard
        FragmentRideCodeBinding.bind(main.tabPage(1).requireView()).p.performClick()
        assertEquals(1, ShadowToast.shownToastCount())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun subwayTabShowsTheWeatherOfTheLastFix() {
        System.setProperty("backend.url", BackendServer.shared().url()) // an earlier test may have pointed it elsewhere
        // the last fix kept in MapHelper (the app's own locators stop on hidden service/permission names), in 西城区
        System.setProperty(LocationClient.LOCATION_PROPERTY, "39.910700,116.373800")
        LocationClient.setAgreePrivacy(true)
        LocationClient(app).apply {
            locOption = LocationClientOption().apply { setIsNeedAddress(true) }
            registerLocationListener(object : BDAbstractLocationListener() {
                override fun onReceiveLocation(location: BDLocation) { MapHelper.instance.location = location }
            })
            start()
        }
        idle()
        try {
            val main = startMain(tabConfig(46, 51))
            main.findViewById<BottomNavigationViewEx>(R.id.mainBottom).selectedItemId = 51
            idle()
            // tab 51 asks the weather service for the fix's adcode and shows that place's answer (stand-in: 19.0°, 40%, 北风)
            val subway = FragmentSubwayMapBinding.bind(main.tabPage(1).requireView())
            val end = System.currentTimeMillis() + 10_000
            while (subway.B.text.isNullOrEmpty() && System.currentTimeMillis() < end) { Thread.sleep(50); idle() }
            assertTrue(subway.A.text.startsWith("19"))
            assertTrue(subway.z.text.endsWith("40%"))
            assertTrue(subway.B.text.endsWith("北风"))
        } finally {
            MapHelper.instance.location = null
            System.clearProperty(LocationClient.LOCATION_PROPERTY)
        }
    }

    @Test
    fun aFixWithABlankCityCodeIsStillPassedOn() {
        // a fix whose city code is blank (the stand-in's own fixes carry one or none), placed where MapHelper already is
        fun <T> make(type: Class<T>, vararg args: Any?) = type.declaredConstructors.single().apply { isAccessible = true }.newInstance(*args) as T
        val address = make(Address::class.java, null, null, null, "", "", "", "", "")
        val fix = make(BDLocation::class.java, MapHelper.instance.latitude, MapHelper.instance.longitude, 30f, 0f, address, "bd09ll")
        val model = BusLineLocationViewModel()
        try {
            model.LocationListener().onReceiveLocation(fix)
            assertEquals(fix, model.locationLiveData.value)
        } finally {
            MapHelper.instance.location = null
        }
    }

    @Test
    fun anAdPlacementRequestIsReportedOnce() {
        startMain(tabConfig(46, 52, 48))
        val reports = { ShadowLog.getLogsForTag("ThinkingData").size }
        val before = reports()
        appViewModel.showAdPlacement.value = 113
        idle()
        assertEquals(before + 1, reports())
    }

    @Test
    fun backOnTheMainScreenAsksToConfirmAndQuitEndsTheApp() {
        val main = startMain(tabConfig(46, 52, 48))
        // back on the main screen asks to confirm; "quit" finishes the main activity
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is QuitConfirmDialog && dialog.isShowing)
        assertFalse(main.isFinishing)
        Thread.sleep(500) // the app's click guard
        dialog.findViewById<View>(R.id.tv_quit).performClick()
        assertTrue(main.isFinishing)
    }
}
