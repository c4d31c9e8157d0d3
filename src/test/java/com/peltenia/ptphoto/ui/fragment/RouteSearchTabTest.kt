/*
 * Checks that searching between two places on the bus-line tab opens the route screen with transit
 * plans listed. The tab is started and given its start and end places directly, and its search
 * button is clicked. The intent it started is then taken from the application's shadow and used to
 * build the route screen.
 */
package com.peltenia.ptphoto.ui.fragment

import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.peltenia.ptphoto.app.base.HostActivity
import com.peltenia.ptphoto.ui.activity.BusLineSearchLineActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RouteSearchTabTest {
    /**
     * Builds a PoiInfo with only a name and a coordinate, the two fields this test sets on each
     * end of the route.
     */
    private fun place(name: String, lat: Double, lng: Double) = PoiInfo().apply { this.name = name; location = LatLng(lat, lng) }

    @Test
    fun routeSearchFromTwoAddressesOpensTheRouteScreenWithTransitPlans() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val tab = BusLineSearchRouteFragment()
        // Held at STARTED, the tab has its view and takes clicks, but is never resumed.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).setMaxLifecycle(tab, Lifecycle.State.STARTED).commitNow()
        tab.startPoi = place("国家博物馆", 39.905100, 116.401600)
        tab.endPoi = place("鼓楼", 39.948000, 116.395000)
        tab.mViewBind.tvBusLineGoThereSearch.performClick()

        // nextStartedActivity hands back the intent the search click started, which is replayed to
        // build the route screen.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val route = Robolectric.buildActivity(BusLineSearchLineActivity::class.java, started).setup().get()
        // Lets the route screen's posted results reach the main thread before the list is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, route.mViewBind.rvSearchLine.visibility)
        // At least one plan must be listed; the !! fails the test if no adapter was set.
        assertTrue(route.mViewBind.rvSearchLine.adapter!!.itemCount > 0)
    }
}
