package com.peltenia.ptphoto.map

import android.content.Intent
import android.os.Looper
import android.view.View
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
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
class RouteSearchScreenTest {
    @Test
    fun transitPlansBetweenTwoPlacesAreListed() {
        fun poi(name: String, at: LatLng) = PoiInfo().apply { this.name = name; location = at }
        val intent = Intent(RuntimeEnvironment.getApplication(), BusLineSearchLineActivity::class.java)
            .putExtra(BusLineSearchLineActivity.EXTRA_START_POI, poi("中国国家博物馆", LatLng(39.9051, 116.4016)))
            .putExtra(BusLineSearchLineActivity.EXTRA_END_POI, poi("鼓楼", LatLng(39.948, 116.395)))
        val activity = Robolectric.buildActivity(BusLineSearchLineActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.mViewBind.rvSearchLine.adapter!!.itemCount > 0)
        assertEquals(View.GONE, activity.mViewBind.emptyViewSearch.visibility)
    }
}
