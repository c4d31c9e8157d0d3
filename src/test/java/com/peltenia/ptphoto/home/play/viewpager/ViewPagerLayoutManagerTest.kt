/*
 * Puts an anonymous ViewPagerLayoutManager subclass on a RecyclerView of three full-size items.
 * After a fixed measure and layout, it checks that one page is on screen and that a
 * PagerSnapHelper is installed as the fling listener.
 */
package com.peltenia.ptphoto.home.play.viewpager

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewPagerLayoutManagerTest {
    @Test
    fun aShownListPagesWithTheLayoutManager() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(-1, -1) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 3
        }
        activity.setContentView(list)
        list.layoutManager = object : ViewPagerLayoutManager() {}
        // EXACTLY specs give the list a fixed 720×1280 size, so the result does not depend on how
        // the activity's window is laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        assertEquals(1, list.childCount)
        // The paging behaviour comes from the fling listener, so the test checks its type rather
        // than simulating a fling.
        assertTrue(list.onFlingListener is PagerSnapHelper)
    }
}
