/*
 * Checks under Robolectric that the tip screen shows the text passed in its launching intent and
 * stays open when back is pressed.
 */
package com.peltenia.ptphoto.ui.activity

import android.content.Intent
import com.peltenia.ptphoto.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TipExitAppActivityTest {
    @Test
    fun showsTheRiskTipAndCannotBeLeftByBack() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TipExitAppActivity::class.java)
            .putExtra(StringDecoder.decode("", ""), "tip")
        val activity = Robolectric.buildActivity(TipExitAppActivity::class.java, intent).setup().get()

        assertEquals("tip", activity.mViewBind.contentText.text.toString())
        activity.onBackPressed()
        // The screen must ignore back: isFinishing would be true if onBackPressed had let the
        // activity finish.
        assertFalse(activity.isFinishing)
    }
}
