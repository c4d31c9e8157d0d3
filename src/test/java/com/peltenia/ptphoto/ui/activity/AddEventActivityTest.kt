/*
 * Fills in the add-event form, chooses options in its popups and submits, then reads the stored
 * events through DatabaseHelper; two further tests check the event list's placeholder after a
 * return and the edit screen's title for an event it is given. Each submit uses a new activity,
 * and its isFinishing shows whether the form was accepted.
 */
package com.peltenia.ptphoto.ui.activity

import android.content.Intent
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.EventDataInfo
import com.peltenia.ptphoto.utils.DatabaseHelper
import com.xzy.gjcxfwzs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AddEventActivityTest {
    /**
     * Times are written straight into their text views instead of through pickers; the remind row
     * takes tv_minute5 and the repeat row tv_minute10, which the first test expects to be stored
     * as the five-minute reminder and weekly repeat.
     */
    private fun submit(title: String): AddEventActivity {
        val activity = Robolectric.buildActivity(AddEventActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_title).setText(title)
        activity.findViewById<TextView>(R.id.tv_day_start).text = "2026-12-16 09:00"
        activity.findViewById<TextView>(R.id.tv_day_end).text = "2026-12-16 10:00"
        choose(activity, R.id.cl_remind, R.id.tv_minute5)
        choose(activity, R.id.cl_day_repeat, R.id.tv_minute10)
        activity.findViewById<android.view.View>(R.id.iv_add_complete).performClick()
        // The activity is returned so the caller can check isFinishing, which tells an accepted
        // form from a refused one.
        return activity
    }

    private fun app() = org.robolectric.RuntimeEnvironment.getApplication()

    /** Opens a row's popup, taps an option and the popup's complete. */
    private fun choose(activity: AddEventActivity, row: Int, option: Int) {
        activity.findViewById<android.view.View>(row).performClick()
        // The latest dialog is the popup the row click has just opened, so option and complete are
        // looked up in it.
        val popup = ShadowDialog.getLatestDialog()
        popup.findViewById<android.view.View>(option).performClick()
        popup.findViewById<android.view.View>(R.id.tv_complete).performClick()
    }

    @Test
    fun anEventWithATitleIsStoredAndOneWithoutIsRefused() {
        // A title of only spaces is refused, so the activity stays open.
        assertTrue(submit("  ").isFinishing.not())
        assertTrue(submit("Dentist").isFinishing)
        val events = DatabaseHelper.queryAll(EventDataInfo::class.java)
        // A single stored title shows that the refused submit saved nothing.
        assertEquals(listOf("Dentist"), events.map { it.title })
        assertEquals("2026-12-16 09:00", events[0].startTime)
        assertEquals(app().getString(R.string.tools_remind_5min), events[0].dayRemind)
        assertEquals(app().getString(R.string.tools_repeat_week), events[0].repeat)
    }

    @Test
    fun theEventListKeepsOnePlaceholderWhenTheUserComesBack() {
        val details = Robolectric.buildActivity(EventDetailsActivity::class.java).setup()
        // Runs the details screen through a full stop and restart, as when the user returns from
        // adding an event.
        details.pause().stop().restart().start().resume() // back from adding an event
        val list = details.get().findViewById<ListView>(R.id.lv_event)
        val parent = list.parent as ViewGroup
        val placeholders = (0 until parent.childCount).map { parent.getChildAt(it) }.filterIsInstance<TextView>()
        // The only TextView beside the list must be the list's empty view, so returning does not
        // add another placeholder.
        assertEquals(listOf(list.emptyView), placeholders)
    }

    @Test
    fun theEditScreenOpensOnAnEvent() {
        val event = EventDataInfo().apply { eventType = "1"; title = "Dentist" }
        val intent = Intent(app(), EventEditActivity::class.java)
            .putExtra(StringDecoder.decode("", ""), arrayListOf(event))
        val edit = Robolectric.buildActivity(EventEditActivity::class.java, intent).setup().get()
        assertEquals("Dentist", edit.findViewById<EditText>(R.id.et_title).text.toString())
    }
}
