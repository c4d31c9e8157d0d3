/*
 * Lets the user pick a start and an end place, then plans a route between them by one of four
 * modes. Typing in either field asks mViewModel for suggestions. Choosing a suggestion, picking a
 * history record, swapping or tapping a mode tab each rewrite startPoi or endPoi and call
 * searchRoute. searchRoute saves the pair in history through recordViewModel and starts the
 * search. Transit results fill the list on this page, while driving, walking or riding results are
 * handed to BusLineHelper and open BusLineSearchLinePlan2Activity.
 */
package com.peltenia.ptphoto.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.route.MassTransitRouteLine
import com.baidu.mapapi.search.route.PlanNode
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.data.model.bean.NavRecordBean
import com.peltenia.ptphoto.data.model.bean.SearchDestinationCityBean
import com.peltenia.ptphoto.databinding.ActivityBusLineGoThereBinding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.ui.adapter.BusLineSearchLineListAdapter
import com.peltenia.ptphoto.ui.adapter.BusLineSuggestDestinationListAdapter
import com.peltenia.ptphoto.ui.adapter.NavRecordAdapter
import com.peltenia.ptphoto.utils.BusLineHelper
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchPoiViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * 路线搜索页：起点、终点，公交/驾车/步行/骑行，搜索结果列表与历史记录
 */
class BusLineSearchLineActivity : BaseActivity1<BusLineSearchPoiViewModel, ActivityBusLineGoThereBinding>() {

    /**
     * History lives in a second ViewModel, apart from mViewModel, which runs the place and route
     * searches.
     */
    private val recordViewModel by viewModels<BusLineSearchRecordViewModel>()
    private val lineAdapter by lazy { BusLineSearchLineListAdapter(this) }
    private val suggestAdapter by lazy { BusLineSuggestDestinationListAdapter(this) }
    private val historyAdapter by lazy { NavRecordAdapter(this) }

    var startPoi = PoiInfo() // 当前的起点
    var endPoi = PoiInfo() // 当前的终点
    var routeType = 1 // 1=>transit 2=>driving 3=>walking 4=>biking
    /**
     * Only the onKeyword callbacks set this. It decides which endpoint a chosen suggestion fills,
     * and while it is null the suggestion observer ignores results.
     */
    private var editing: EditText? = null // 正在输入推荐关键词的输入框

    override fun initView(savedInstanceState: Bundle?) {
        // With no start extra, the current position from MapHelper is used. With no end extra,
        // endPoi has no location, so the first searchRoute shows the empty view.
        startPoi = intent.getParcelableExtra(EXTRA_START_POI) ?: myLocationPoi()
        endPoi = intent.getParcelableExtra(EXTRA_END_POI) ?: PoiInfo()
        routeType = intent.getIntExtra(EXTRA_ROUTE_TYPE, 1)
        with(mViewBind) {
            rvSearchLine.layoutManager = LinearLayoutManager(this@BusLineSearchLineActivity)
            rvSearchLine.adapter = lineAdapter
            recyclerSuggest.layoutManager = LinearLayoutManager(this@BusLineSearchLineActivity)
            recyclerSuggest.adapter = suggestAdapter
            recyclerHistory.layoutManager = LinearLayoutManager(this@BusLineSearchLineActivity)
            recyclerHistory.adapter = historyAdapter
        }
        lineAdapter.setOnItemClickListener(object : BusLineSearchLineListAdapter.OnItemClickListener {
            override fun onItemClick(
                position: Int,
                massTransitRouteLine: MassTransitRouteLine,
                holder: BusLineSearchLineListAdapter.BusLineSearchLineHolder
            ) {
                BusLineSearchLinePlanActivity.launch(massTransitRouteLine, startPoi.name ?: "", endPoi.name ?: "", true)
            }
        })
        suggestAdapter.setListener(object : BusLineSuggestDestinationListAdapter.OnDestinationClickListener {
            override fun onItemClick(
                position: Int,
                bean: SearchDestinationCityBean,
                holder: BusLineSuggestDestinationListAdapter.SuggestSearchDestinationHolder
            ) {
                val poi = bean.info.toPoiInfo()
                // The comparison is by reference: only the start field selects startPoi, and any
                // other value, including null, replaces endPoi.
                if (editing == mViewBind.etSearchStart) startPoi = poi else endPoi = poi
                // After a pick, suggestion results are ignored until an onKeyword callback sets
                // editing again.
                editing = null
                mViewBind.clSuggestContent.visibility = View.GONE
                resetInputTexts()
                searchRoute()
            }
        })
        historyAdapter.setRecordListener(object : NavRecordAdapter.RecordListener {
            override fun onItemClick(position: Int, data: NavRecordBean, holder: NavRecordAdapter.RecordHolder) {
                startPoi = data.startPoi
                endPoi = data.endPoi
                resetInputTexts()
                searchRoute()
            }

            override fun onActionClick(position: Int, data: NavRecordBean, holder: NavRecordAdapter.RecordHolder) {
                // The list is reloaded right after removal so the rows and the empty view match
                // the stored records.
                recordViewModel.removeNavRecord(data)
                loadHistory()
            }
        })
        mViewBind.etSearchStart.onKeyword { editing = mViewBind.etSearchStart; mViewModel.requestSuggestion(it) }
        mViewBind.etSearchEnd.onKeyword { editing = mViewBind.etSearchEnd; mViewModel.requestSuggestion(it) }
        setOnclickNoRepeat(
            mViewBind.imgBack, mViewBind.ivSwitch, mViewBind.ivSearch, mViewBind.tvLineTypeBus,
            mViewBind.tvLineTypeDrive, mViewBind.tvLineTypeWalk, mViewBind.tvLineTypeBiking
        ) { v ->
            when (v) {
                mViewBind.imgBack -> finish()
                // Swaps the two endpoints, e.g. home→office becomes office→home, then refreshes
                // both fields and searches again.
                mViewBind.ivSwitch -> {
                    val temp = startPoi
                    startPoi = endPoi
                    endPoi = temp
                    resetInputTexts()
                    searchRoute()
                }
                mViewBind.ivSearch -> searchRoute()
                mViewBind.tvLineTypeBus -> selectRouteType(1)
                mViewBind.tvLineTypeDrive -> selectRouteType(2)
                mViewBind.tvLineTypeWalk -> selectRouteType(3)
                mViewBind.tvLineTypeBiking -> selectRouteType(4)
            }
        }
        // Fields are filled and history is loaded before the first search, which runs with the
        // starting endpoints.
        resetInputTexts()
        loadHistory()
        searchRoute()
    }

    override fun createObserver() {
        with(mViewModel) {
            suggestionResultLiveData.observe(this@BusLineSearchLineActivity) { res ->
                val input = editing ?: return@observe
                // Suggestions are shown against the current text of whichever field is being
                // edited.
                suggestAdapter.showSuggestions(res, input.text.toString(), mViewBind.clSuggestContent, mViewBind.emptyViewSuggest)
            }
            massTransitResultLiveData.observe(this@BusLineSearchLineActivity) { res ->
                val lines = res?.routeLines
                // A null result, any error code or an empty route list all clear the list and show
                // the empty view.
                if (res == null || res.error != SearchResult.ERRORNO.NO_ERROR || lines.isNullOrEmpty()) {
                    lineAdapter.clear()
                    showResult(false)
                    return@observe
                }
                lineAdapter.setData(lines)
                showResult(true)
            }
            // BusLineHelper.setRouteLines takes driving, biking and walking lines in that order,
            // so each mode fills its own slot and passes null for the other two.
            drivingResultLiveData.observe(this@BusLineSearchLineActivity) { res ->
                openPlan(res?.error, { BusLineHelper.setRouteLines(res?.routeLines, null, null) })
            }
            walkingResultLiveData.observe(this@BusLineSearchLineActivity) { res ->
                openPlan(res?.error, { BusLineHelper.setRouteLines(null, null, res?.routeLines) })
            }
            bikingResultLiveData.observe(this@BusLineSearchLineActivity) { res ->
                openPlan(res?.error, { BusLineHelper.setRouteLines(null, res?.routeLines, null) })
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // mViewModel.destroySearches runs on every destroy, including ones caused by configuration
        // changes.
        mViewModel.destroySearches()
    }

    private fun selectRouteType(type: Int) {
        routeType = type
        searchRoute()
    }

    private fun searchRoute() {
        val start = startPoi.location
        val end = endPoi.location
        // Both endpoints need a location; otherwise no search starts and the empty view is shown.
        if (start == null || end == null) {
            showResult(false)
            return
        }
        // The pair is recorded in history before any result arrives, so a search that later fails
        // still appears there.
        recordViewModel.addNavRecord(startPoi, endPoi)
        loadHistory()
        // routeType picks the search mode inside the ViewModel; results come back through the
        // LiveData observed in createObserver.
        mViewModel.searchRoute(routeType, PlanNode.withLocation(start), PlanNode.withLocation(end))
    }

    private fun openPlan(error: SearchResult.ERRORNO?, keepLines: () -> Unit) {
        // A null error, as when the result itself is null, also counts as failure.
        if (error != SearchResult.ERRORNO.NO_ERROR) {
            showResult(false)
            return
        }
        // Lines are stored before the plan page is started, and only on success.
        keepLines()
        showResult(true)
        BusLineSearchLinePlan2Activity.start(startPoi.name ?: "", endPoi.name ?: "", routeType, 0)
    }

    private fun showResult(found: Boolean) {
        mViewBind.rvSearchLine.visibility = if (found) View.VISIBLE else View.GONE
        mViewBind.emptyViewSearch.visibility = if (found) View.GONE else View.VISIBLE
    }

    private fun loadHistory() {
        // A null list from the ViewModel is treated as empty and shows the empty view.
        val records = recordViewModel.loadNavRecords() ?: mutableListOf()
        historyAdapter.replaceRecords(records)
        mViewBind.emptyViewRecord.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun resetInputTexts() {
        // A null name is allowed: TextView.setText treats null as empty text.
        mViewBind.etSearchStart.setText(startPoi.name)
        mViewBind.etSearchEnd.setText(endPoi.name)
    }

    /**
     * Builds a PoiInfo at the latitude and longitude MapHelper currently holds, named with
     * StringDecoder's result.
     */
    private fun myLocationPoi() = PoiInfo().apply {
        name = StringDecoder.decode("", "")
        location = LatLng(MapHelper.instance.latitude, MapHelper.instance.longitude)
    }

    companion object {
        const val EXTRA_START_POI = "start_poi"
        const val EXTRA_END_POI = "end_poi"
        const val EXTRA_ROUTE_TYPE = "route_type"

        fun start(startPoi: PoiInfo? = null, endPoi: PoiInfo? = null, routeType: Int = 1) {
            val context = YoYoApplication.getInstance()
            val intent = Intent(context, BusLineSearchLineActivity::class.java).apply {
                // The application context is not an Activity, so NEW_TASK is needed for
                // startActivity to work from it.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Null PoiInfo arguments travel as null extras, so getParcelableExtra returns null
                // and initView falls back to its defaults.
                putExtra(EXTRA_START_POI, startPoi)
                putExtra(EXTRA_END_POI, endPoi)
                putExtra(EXTRA_ROUTE_TYPE, routeType)
            }
            context.startActivity(intent)
        }

        /**
         * Returns the fine and coarse location permission names for a caller to request.
         */
        fun locationPermissions(): Array<String> =
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}
