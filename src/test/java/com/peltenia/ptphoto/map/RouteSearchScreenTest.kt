/*
 * Checks route planning in two places. BusLineSearchLineActivity, opened with start and end places
 * as intent extras, must list transit plans and hide its empty view. NaviRoutePlanner's offset
 * start node must equal the loaded start node shifted by the offset in both coordinates. The
 * planner comes from getInstance, so initDefaultNodes is called first to give it known nodes.
 */
package com.peltenia.ptphoto.map

import android.content.Intent
import android.os.Looper
import android.view.View
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.peltenia.ptphoto.ui.activity.BusLineSearchLineActivity
import com.peltenia.ptphoto.utils.NaviRoutePlanner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RouteSearchScreenTest {
    @Test
    fun transitPlansBetweenTwoPlacesAreListed() {
        fun poi(name: String, at: LatLng) = PoiInfo().apply { this.name = name; location = at }
        val intent = Intent(RuntimeEnvironment.getApplication(), BusLineSearchLineActivity::class.java)
            .putExtra(BusLineSearchLineActivity.EXTRA_START_POI, poi("中国国家博物馆", LatLng(39.9051, 116.4016)))
            .putExtra(BusLineSearchLineActivity.EXTRA_END_POI, poi("鼓楼", LatLng(39.948, 116.395)))
        val activity = Robolectric.buildActivity(BusLineSearchLineActivity::class.java, intent).setup().get()
        // Draining the looper lets the route answer arrive before the rows are counted.
        shadowOf(Looper.getMainLooper()).idle()
        // Only a non-empty list is required, not a particular number of plans.
        assertTrue(activity.mViewBind.rvSearchLine.adapter!!.itemCount > 0)
        assertEquals(View.GONE, activity.mViewBind.emptyViewSearch.visibility)
    }

    @Test
    fun theOffsetStartIsMovedFromTheStartAlreadySet() {
        val app = RuntimeEnvironment.getApplication()
        val planner = NaviRoutePlanner.getInstance().apply { initDefaultNodes() }
        val start = planner.loadStartNode(app)
        val moved = planner.getOffsetStartNode(app, 0.01f)
        // The offset is a Float added to a Double coordinate, and 0.01f widened to double is not
        // exactly 0.01. The expected value repeats the same addition, which is why a delta of 0.0
        // holds.
        assertEquals(start.longitude + 0.01f, moved.longitude, 0.0)
        assertEquals(start.latitude + 0.01f, moved.latitude, 0.0)
    }
}
