/*
 * Drives the city pages with Robolectric. SearchCityActivity filters against the city list held by
 * SelectCityHelper, and LocalActivity must cope with a cancelled permission request and with a
 * location fix that has no city. setUp initialises MMKV and the utility library, then injects a
 * one-city list through reflection. tearDown sets the list back to null so no test inherits it.
 * The main looper is drained after each step so that posted work and LiveData updates run before
 * the assertions.
 */
package com.peltenia.ptphoto.map

import android.os.Looper
import android.view.View
import com.baidu.data.TransitData
import com.blankj.utilcode.util.Utils
import com.peltenia.ptphoto.app.getAppViewModel
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.app.util.MmkvInitializer
import com.peltenia.ptphoto.data.model.bean.LocalCityBean
import com.peltenia.ptphoto.helper.SelectCityHelper
import com.peltenia.ptphoto.ui.activity.LocalActivity
import com.peltenia.ptphoto.ui.activity.SearchCityActivity
import com.peltenia.ptphoto.ui.holder.SelectCityHolder
import com.xzy.gjcxfwzs.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CityPickTest {
    // The city-list asset's name is a hidden string, and that name holds another asset, so the helper is handed
    // the data set's city the way its loader would have stored it.
    private val cityList = SelectCityHelper::class.java.getDeclaredField("cityList").apply { isAccessible = true }

    @Before
    fun setUp() {
        MmkvInitializer.initMmkv(RuntimeEnvironment.getApplication())
        Utils.init(RuntimeEnvironment.getApplication())
        // The single entry pairs the data set's city code, converted to Int, with its name. A
        // search for any other name should therefore come back empty.
        cityList.set(SelectCityHelper.instance, arrayListOf(LocalCityBean(TransitData.CITY_CODE.toInt(), TransitData.CITY)))
    }

    @After
    fun tearDown() = cityList.set(SelectCityHelper.instance, null)

    @Test
    fun searchedCityIsListedAndTappingItHandsTheChoiceBack() {
        val activity = Robolectric.buildActivity(SearchCityActivity::class.java).setup().get()
        val list = activity.mViewBind.recyclerView
        activity.mViewBind.searchEdit.setText("上海")
        shadowOf(Looper.getMainLooper()).idle()
        // A city that is not in the injected list leaves the adapter with no rows.
        assertEquals(0, list.adapter!!.itemCount)

        activity.mViewBind.searchEdit.setText("北京")
        shadowOf(Looper.getMainLooper()).idle()
        // findViewHolderForAdapterPosition returns null when the row is not laid out, in which
        // case this cast throws.
        val row = list.findViewHolderForAdapterPosition(0) as SelectCityHolder
        assertEquals(TransitData.CITY, row.tvCityName!!.text.toString())
        row.itemLayout!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Comparing with true makes a null event value fail the assertion instead of throwing.
        assertTrue(getAppViewModel().cityEvent.value == true)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aCancelledLocationPermissionRequestLocatesNothing() {
        val activity = Robolectric.buildActivity(LocalActivity::class.java).setup().get()
        Thread.sleep(550) // the app's click guard
        activity.mViewBind.q.performClick()
        Thread.sleep(550)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.o).performClick()
        // A request that is interrupted answers with no permissions and no results.
        activity.onRequestPermissionsResult(shadowOf(activity).lastRequestedPermission.requestCode, arrayOf(), intArrayOf())
        shadowOf(Looper.getMainLooper()).idle()
        // The activity stays open when the permission answer carries no grants.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aFixWithoutACityKeepsTheStoredCity() {
        KeyValueStore.putString(SelectCityHelper.localCityKey, TransitData.CITY)
        System.setProperty("location.latlng", "31.2397,121.4998") // outside the data set's city: the fix has none
        try {
            val activity = Robolectric.buildActivity(LocalActivity::class.java).setup().get()
            // getCurrentLocal is called directly. The fix it gets has no city, yet the activity
            // still finishes, and getCurrentCityName must return the name written by putString
            // above.
            activity.getCurrentLocal()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(activity.isFinishing)
            assertEquals(TransitData.CITY, SelectCityHelper.instance.getCurrentCityName())
        } finally {
            // Clearing in finally keeps a failed assertion from leaving the coordinate property
            // set for later tests in the same JVM.
            System.clearProperty("location.latlng")
        }
    }
}
