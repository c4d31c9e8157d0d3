/*
 * Checks that the application reports background until a HostActivity is set up, foreground while
 * it runs, and background again after pause and stop. In between, it checks that backPressedSignal
 * and getLoginResultCallback reach the same EventLiveData objects as exitRequest and switchTab, so
 * the two observers see exactly one value each, in the order sent.
 */
package com.peltenia.ptphoto.app

import androidx.lifecycle.Observer
import com.peltenia.ptphoto.app.base.HostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class YoYoApplicationTest {
    @Test
    fun tracksForegroundAndJoinsAppStateNames() {
        val app = YoYoApplication.getInstance()
        assertTrue(app.isBackground())
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        assertFalse(app.isBackground())

        val seen = ArrayList<Any>()
        appViewModel().exitRequest.observeInActivity(controller.get(), Observer { seen.add(it) })
        appViewModel().switchTab.observeInActivity(controller.get(), Observer { seen.add(it) })
        appState().backPressedSignal.value = true
        eventViewModel.getLoginResultCallback().value = 4
        assertEquals(listOf<Any>(true, 4), seen)

        controller.pause().stop()
        assertTrue(app.isBackground())
    }
}
