package com.peltenia.ptphoto.ui.activity

import android.widget.EditText
import android.widget.TextView
import com.peltenia.ptphoto.data.model.bean.EventDataInfo
import com.peltenia.ptphoto.utils.DatabaseHelper
import com.xzy.gjcxfwzs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddEventActivityTest {
    private fun submit(title: String): AddEventActivity {
        val activity = Robolectric.buildActivity(AddEventActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_title).setText(title)
        activity.findViewById<TextView>(R.id.tv_day_start).text = "2026-12-16 09:00"
        activity.findViewById<TextView>(R.id.tv_day_end).text = "2026-12-16 10:00"
        activity.findViewById<android.view.View>(R.id.iv_add_complete).performClick()
        return activity
    }

    @Test
    fun anEventWithATitleIsStoredAndOneWithoutIsRefused() {
        assertTrue(submit("  ").isFinishing.not())
        assertTrue(submit("Dentist").isFinishing)
        val events = DatabaseHelper.queryAll(EventDataInfo::class.java)
        assertEquals(listOf("Dentist"), events.map { it.title })
        assertEquals("2026-12-16 09:00", events[0].startTime)
    }
}
