/*
 * Checks two parts of the stations tab. First, the refresh tap asks for location permission only
 * while it is missing: the tab is added at CREATED, a separate binding is inflated and the click
 * handler is called twice, with the dialogs counted before and after granting. Second, the
 * bus-line guide dialog is shown and bound to its view, and its two button taps must reach its
 * listener.
 */
package com.peltenia.ptphoto.ui.fragment

import androidx.lifecycle.Lifecycle
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.HostActivity
import com.peltenia.ptphoto.app.util.MmkvInitializer
import com.peltenia.ptphoto.databinding.DialogBusLineGuideBinding
import com.peltenia.ptphoto.databinding.FragmentSitemapNew5Binding
import com.peltenia.ptphoto.ui.widget.dialog.BuslineGuideDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The stations tab's map page, kept without its view (its map's locator stops on the hidden sensor-service name). */
@RunWith(RobolectricTestRunner::class)
class StationsTabTest {
    @Test
    fun refreshAsksForLocationPermissionOnlyWhileItIsMissing() {
        val app = RuntimeEnvironment.getApplication()
        // MMKV is initialised before the fragment and its handler are created here.
        MmkvInitializer.initMmkv(app)
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val tab = SitemapNew5Fragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).setMaxLifecycle(tab, Lifecycle.State.CREATED).commitNow()
        val binding = FragmentSitemapNew5Binding.inflate(host.layoutInflater)
        val refresh = SitemapNew5ViewClickHandler(binding, tab)
        refresh(binding.ivRefresh)
        assertEquals(1, ShadowDialog.getShownDialogs().size) // the location permission tips
        // The permission name comes from StringDecoder. Once it is granted, a second refresh must
        // open no further dialog, so the count of shown dialogs stays at 1.
        shadowOf(app).grantPermissions(StringDecoder.decode("", ""))
        refresh(binding.ivRefresh)
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun guideCloseAndConfirmReachTheListener() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val taps = mutableListOf<String>()
        val guide = BuslineGuideDialog()
        guide.listener = object : BuslineGuideDialog.GuideListener {
            override fun onConfirm() { taps += "confirm" }
            override fun onClose() { taps += "close" }
        }
        // showNow adds the dialog and creates its view at once, so requireView succeeds on the
        // next line.
        guide.showNow(host.supportFragmentManager, null)
        val binding = DialogBusLineGuideBinding.bind(guide.requireView())
        binding.r.performClick()
        binding.s.performClick()
        // taps records listener calls in order, and the assertion fixes which of the two clicks
        // must reach onClose and which onConfirm.
        assertEquals(listOf("close", "confirm"), taps)
    }
}
