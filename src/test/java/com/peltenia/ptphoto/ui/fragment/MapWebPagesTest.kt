/*
 * Attaches the two map fragments to a bare host activity and checks them. One test reads each
 * page's mixed-content mode. The other calls the station bridge from a worker thread and then
 * drains the main looper before asserting, so the bridge's view change has to reach the main
 * thread.
 */
package com.peltenia.ptphoto.ui.fragment

import android.os.Looper
import android.view.View
import android.webkit.WebSettings
import com.peltenia.ptphoto.app.base.HostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.concurrent.thread

/** The map pages shown in a web view beside the app's script bridge. */
@RunWith(RobolectricTestRunner::class)
class MapWebPagesTest {
    @Test
    fun mapPagesLoadNoPlainHttpContent() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val earth = SDEarthFragment()
        val subway = SubwayMapFragment()
        // commitNow runs both fragments through creation synchronously, so their bindings exist
        // when the next lines read them.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, earth).add(android.R.id.content, subway).commitNow()
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, earth.mViewBind.t.settings.mixedContentMode)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, subway.mViewBind.C.settings.mixedContentMode)
    }

    @Test
    fun stationListFromThePageScriptIsShownOnTheMainThread() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val subway = SubwayMapFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, subway).commitNow()
        // This also runs whatever the fragment posted within that second before the bridge is
        // called.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // laid out and drawn
        var error: Throwable? = null
        // The bridge is called off the main thread, as a page script's call would be. Any
        // exception is kept in error instead of dying with the worker, and join makes it visible
        // before the assertions.
        thread { try { subway.StationBridge().onStationNamesReceived("[]") } catch (e: Throwable) { error = e } }.join()
        // Runs what the bridge posted to the main looper; without this the visibility check would
        // see the state before the post.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(error)
        // An empty station list ("[]") must leave this view GONE.
        assertEquals(View.GONE, subway.mViewBind.r.visibility)
    }
}
