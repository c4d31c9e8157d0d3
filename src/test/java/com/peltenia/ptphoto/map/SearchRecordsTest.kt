/*
 * Tests the stored search records through BusLineSearchRecordViewModel and the adapters that show
 * them: collected line keywords, track records with ids, route records with a delete action, line
 * history rows, and the place history on BusLineSearchDestinationActivity. init sets up MMKV and
 * the utility library before every test. The adapters are driven directly: a holder is created
 * with a FrameLayout parent, bound to position 1 and clicked, so a listener that reports the first
 * item instead fails.
 */
package com.peltenia.ptphoto.map

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.sug.SuggestionResult.SuggestionInfo
import com.blankj.utilcode.util.Utils
import com.peltenia.ptphoto.app.util.MmkvInitializer
import com.peltenia.ptphoto.data.model.bean.NavRecordBean
import com.peltenia.ptphoto.data.model.bean.SearchBusLineHistoryBean
import com.peltenia.ptphoto.ui.activity.BusLineSearchDestinationActivity
import com.peltenia.ptphoto.ui.adapter.NavRecordAdapter
import com.peltenia.ptphoto.ui.adapter.SearchBusLineHistoryAdapter
import com.peltenia.ptphoto.ui.holder.SearchBusLineHistoryHolder
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The stored search records: collected lines, route records and the place history as the screens show them. */
@RunWith(RobolectricTestRunner::class)
class SearchRecordsTest {
    /**
     * Robolectric provides a fresh application for each test, and a new test instance reads it
     * here.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun init() {
        MmkvInitializer.initMmkv(app)
        Utils.init(app)
    }

    @Test
    fun unCollectingALineKeepsLinesWhoseNameOnlyContainsIt() {
        val records = BusLineSearchRecordViewModel()
        records.saveSearchKeywords(listOf("1路", "11路"))
        // Removal must match the whole keyword. "11路" contains "1路" as a substring yet has to
        // stay.
        records.removeSearchKeyword("1路")
        assertEquals(listOf("11路"), records.loadSearchKeywords())
    }

    @Test
    fun eachNewTrackRecordGetsItsOwnId() {
        val records = BusLineSearchRecordViewModel()
        // Storing an empty list first gives a known starting point. Three adds then yield ids 1, 2
        // and 3, loaded newest first as [3, 2, 1].
        records.saveTrackRecords(emptyList())
        repeat(3) { records.addTrackRecord(listOf(PoiInfo().apply { name = "鼓楼" })) }
        assertEquals(listOf(3, 2, 1), records.loadTrackRecords()!!.map { it.id })
    }

    @Test
    fun deleteOnARouteRecordActsOnThatRecordWithoutTappingTheRow() {
        // The name is passed as the record's first argument, which the delete listener later reads
        // back as data.id.
        val route = { name: String -> NavRecordBean(name, PoiInfo().apply { this.name = name }, PoiInfo().apply { this.name = "鼓楼" }) }
        val adapter = NavRecordAdapter(app, mutableListOf(route("前门"), route("北京站")))
        val deleted = mutableListOf<String>()
        adapter.setRecordListener(object : NavRecordAdapter.RecordListener {
            override fun onItemClick(position: Int, data: NavRecordBean, holder: NavRecordAdapter.RecordHolder) {}
            override fun onActionClick(position: Int, data: NavRecordBean, holder: NavRecordAdapter.RecordHolder) {
                deleted += data.id
            }
        })
        val holder = adapter.onCreateViewHolder(FrameLayout(app), 0) as NavRecordAdapter.RecordHolder
        adapter.onBindViewHolder(holder, 1)
        holder.binding.q.performClick()
        // Clicking the action view must reach onActionClick with the record bound at position 1,
        // and it must not count as a row tap.
        assertEquals(listOf("北京站"), deleted)
    }

    @Test
    fun tappingABusLineHistoryRowHandsItsLineOn() {
        val adapter = SearchBusLineHistoryAdapter(app)
        val tapped = mutableListOf<String?>()
        adapter.setOnItemClickListener(object : SearchBusLineHistoryAdapter.SearchBusLineHistoryItemListener {
            override fun onItemClick(index: Int, bean: SearchBusLineHistoryBean?, holder: SearchBusLineHistoryHolder?) { tapped += bean?.name }
        })
        // Two history rows, so the bound position 1 must report "2路" rather than the first line.
        adapter.setHistory(listOf(SearchBusLineHistoryBean("1路", "前门", "a"), SearchBusLineHistoryBean("2路", "鼓楼", "b")))
        val holder = adapter.onCreateViewHolder(FrameLayout(app), 0) as SearchBusLineHistoryHolder
        adapter.onBindViewHolder(holder, 1)
        holder.itemLayout!!.performClick()
        assertEquals(listOf("2路"), tapped)
    }

    @Test
    fun placeHistoryIsListedOnceHoweverOftenItShows() {
        BusLineSearchRecordViewModel().saveStartSuggestions(listOf(SuggestionInfo().apply { key = "王府井"; uid = "w" }))
        val activity = Robolectric.buildActivity(BusLineSearchDestinationActivity::class.java).setup().get()
        // Showing the history three times must not append it again. The single saved suggestion
        // has to stay one row.
        repeat(3) { activity.showSuggestions(true) }
        val history = activity.findViewById<RecyclerView>(com.xzy.gjcxfwzs.R.id.u)
        assertEquals(1, history.adapter!!.itemCount)
    }
}
