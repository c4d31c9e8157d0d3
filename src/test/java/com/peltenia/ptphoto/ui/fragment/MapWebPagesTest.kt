package com.peltenia.ptphoto.ui.fragment

import android.webkit.WebSettings
import com.peltenia.ptphoto.app.base.HostActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The map pages shown in a web view beside the app's script bridge. */
@RunWith(RobolectricTestRunner::class)
class MapWebPagesTest {
    @Test
    fun mapPagesLoadNoPlainHttpContent() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val earth = SDEarthFragment()
        val subway = SubwayMapFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, earth).add(android.R.id.content, subway).commitNow()
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, earth.mViewBind.t.settings.mixedContentMode)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, subway.mViewBind.C.settings.mixedContentMode)
    }
}
