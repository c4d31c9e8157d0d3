/*
 * Edits the flip-card settings rows and saves them, then reads the saved cards back through a
 * newly created FlipCardAdapter; a second test switches the card count and checks the row count
 * and the new rows' content. Each test lays out the RecyclerView by hand, because rows exist as
 * children only after measure and layout.
 */
package com.peltenia.ptphoto.ui.activity

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.peltenia.ptphoto.ui.adapter.FlipCardAdapter
import com.xzy.gjcxfwzs.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlipCardSettingActivityTest {
    @Test
    fun theCardsSavedInSettingsAreTheCardsDrawn() {
        val activity = Robolectric.buildActivity(FlipCardSettingActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Without this measure and layout the RecyclerView has no child rows and getChildAt
        // returns null.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        listOf("Tea", "Coffee").forEachIndexed { i, s ->
            list.getChildAt(i).findViewById<EditText>(R.id.et_content).setText(s)
        }
        activity.findViewById<View>(R.id.tv_save).performClick()
        // A new adapter still sees the saved cards, so they outlive the activity; sorting removes
        // any dependence on their order.
        assertEquals(listOf("Coffee", "Tea"), FlipCardAdapter().data.map { it.title }.sorted())
    }

    @Test
    fun theChosenCountIsTheNumberOfCardsToFill() {
        val activity = Robolectric.buildActivity(FlipCardSettingActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.getChildAt(0).findViewById<EditText>(R.id.et_content).setText("Tea")
        activity.findViewById<View>(R.id.tv_select_type3).performClick()
        // Choosing tv_select_type3 gives four rows.
        assertEquals(4, list.adapter!!.itemCount)
        // the new cards start empty, and the rows show them so
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals("", list.getChildAt(0).findViewById<EditText>(R.id.et_content).text.toString())
    }
}
