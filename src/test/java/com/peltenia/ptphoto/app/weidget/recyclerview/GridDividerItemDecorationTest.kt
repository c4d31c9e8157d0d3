/*
 * Lays out four 100 by 100 items in a grid with GridDividerItemDecoration, once with two columns
 * and once with one, and expects all four to be laid out each time.
 */
package com.peltenia.ptphoto.app.weidget.recyclerview

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GridDividerItemDecorationTest {
    @Test
    fun aGridWithTheDecorationLaysOutItsItems() {
        assertEquals(4, layOut(columns = 2))
        assertEquals(4, layOut(columns = 1))
    }

    /**
     * Each call builds its own activity and list, then measures and lays it out synchronously at
     * exactly 720 by 1280 px, so childCount counts the views made in that single pass. It reaches
     * 4 only while the decorated rows (two rows for two columns, four rows for one) leave room for
     * the last item inside 1280 px.
     */
    private fun layOut(columns: Int): Int {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = GridLayoutManager(activity, columns)
        list.addItemDecoration(GridDividerItemDecoration())
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(100, 100) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 4
        }
        activity.setContentView(list)
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        return list.childCount
    }
}
