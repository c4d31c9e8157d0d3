/*
 * Exercises bus and route search against the map SDK's result types with Robolectric. It covers
 * BusLineSearchPoiViewModel's suggestions, bus lines, transit and cycling routes, and plan
 * details, plus the adapters for found lines and track points and several search screens. Most
 * tests call a view-model method, then drain the main looper with answers() before reading the
 * LiveData value. Tests that touch key-value storage or the utility library initialise them in
 * their own body.
 */
package com.peltenia.ptphoto.map

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.baidu.data.TransitData
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.route.MassTransitRouteLine.TransitStep.StepVehicleInfoType
import com.baidu.mapapi.search.route.PlanNode
import com.blankj.utilcode.util.Utils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.await
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.app.util.MmkvInitializer
import com.peltenia.ptphoto.data.model.bean.TrackPointInputBean
import com.peltenia.ptphoto.helper.SelectCityHelper
import com.peltenia.ptphoto.ui.activity.BusLineBusRouteDetailActivity
import com.peltenia.ptphoto.ui.activity.BusLineSearchDestination2Activity
import com.peltenia.ptphoto.ui.activity.BusLineSearchDestination3Activity
import com.peltenia.ptphoto.ui.activity.BusLineSearchDestinationActivity
import com.peltenia.ptphoto.ui.activity.BusLineSelectAddressActivity
import com.peltenia.ptphoto.ui.activity.BusLineTrackDetailActivity
import com.peltenia.ptphoto.ui.activity.BusLineTrackGenerateActivity
import com.peltenia.ptphoto.ui.adapter.SearchBusLineAdapter
import com.peltenia.ptphoto.ui.adapter.TrackPointInputAdapter
import com.peltenia.ptphoto.ui.holder.SearchBusLineHolder
import com.peltenia.ptphoto.utils.BusLineHelper
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchPoiViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MapSearchTest {
    /**
     * JUnit creates a new test-class instance for each test, so every test gets a fresh view model
     * and no LiveData value carries over.
     */
    private val vm = BusLineSearchPoiViewModel()

    /**
     * Runs every task queued on the main looper. Results delivered through it are only visible
     * after this call.
     */
    private fun answers() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun keywordSearchGivesPlacesOfTheDataSet() {
        vm.requestSuggestion("王府井")
        answers()
        val keys = vm.suggestionResultLiveData.value!!.allSuggestions.map { it.key }
        // The whole list is compared, order included. Both a name that contains the keyword and
        // the exact match must be returned, in this order.
        assertEquals(listOf("王府井百货大楼", "王府井"), keys)

        vm.requestSuggestion("外滩")
        answers()
        // A keyword outside the data set answers with RESULT_NOT_FOUND. It does not leave the
        // earlier suggestions in place.
        assertEquals(SearchResult.ERRORNO.RESULT_NOT_FOUND, vm.suggestionResultLiveData.value!!.error)
    }

    @Test
    fun busLineStationsInOrder() {
        vm.requestSuggestion("2路")
        answers()
        val line = vm.suggestionResultLiveData.value!!.allSuggestions.first()
        // The suggestion's uid is what links the line found by keyword to the bus-line request.
        vm.searchBusLine2(line.uid)
        answers()
        val result = vm.busLineResultLiveData.value!!
        assertEquals("2路(前门-鼓楼)", result.busLineName)
        // The seven stations run from one terminus to the other in travel order, matching the
        // (前门-鼓楼) in the line name.
        assertEquals(listOf("前门", "天安门东", "灯市口", "美术馆东", "沙滩路口西", "南锣鼓巷", "鼓楼"), result.stations.map { it.title })
        assertEquals(2f, result.basePrice)
    }

    @Test
    fun busLinesFoundAreListedAndATapHandsTheLineOn() {
        val app = RuntimeEnvironment.getApplication()
        val adapter = SearchBusLineAdapter(app)
        val tapped = mutableListOf<String>()
        adapter.setOnItemClickListener(object : SearchBusLineAdapter.SearchBusLineItemListener {
            override fun onItemClick(position: Int, info: PoiInfo, holder: SearchBusLineHolder) { tapped += info.name }
        })
        adapter.setPoiInfos(listOf(PoiInfo().apply { name = "1路" }, PoiInfo().apply { name = "2路" }))
        val holder = adapter.onCreateViewHolder(FrameLayout(app), 0) as SearchBusLineHolder
        adapter.onBindViewHolder(holder, 1)
        holder.itemLayout!!.performClick()
        assertEquals(2, adapter.itemCount)
        assertEquals(listOf("2路"), tapped)
    }

    @Test
    fun transitRouteBetweenTwoPlacesWithItsSteps() {
        // from the national museum to the Drum Tower: no line runs near both ends but line 2
        vm.searchRoute(1, PlanNode.withLocation(LatLng(39.905100, 116.401600)), PlanNode.withLocation(LatLng(39.948000, 116.395000)))
        answers()
        val plan = vm.massTransitResultLiveData.value!!.routeLines.first()
        // newSteps holds a list of alternative steps for each leg, and it[0] takes the first
        // alternative of every leg.
        val steps = plan.newSteps.map { it[0] }
        assertEquals(StepVehicleInfoType.ESTEP_WALK, steps.first().vehileType)
        assertEquals(StepVehicleInfoType.ESTEP_WALK, steps.last().vehileType)
        val ride = steps.single { it.vehileType == StepVehicleInfoType.ESTEP_BUS }.busInfo
        assertEquals("2路", ride.name)
        assertEquals("天安门东", ride.departureStation)
        assertEquals("鼓楼", ride.arriveStation)
        // The plan's duration must equal the sum of all step durations, so both walking legs and
        // the ride have to be counted.
        assertEquals(plan.duration, steps.sumOf { it.duration })

        // A start point outside the data set's city makes the same search report RESULT_NOT_FOUND.
        vm.searchRoute(1, PlanNode.withLocation(LatLng(31.2397, 121.4998)), PlanNode.withLocation(LatLng(39.948, 116.395)))
        answers()
        assertEquals(SearchResult.ERRORNO.RESULT_NOT_FOUND, vm.massTransitResultLiveData.value!!.error)
    }

    @Test
    fun aRouteTypeWithNoPlansListsNoSteps() {
        Utils.init(RuntimeEnvironment.getApplication())
        vm.refreshData(1, "王府井", "鼓楼", 0)
        // Nothing has been searched, so refreshData for type 1 must publish an empty list rather
        // than leave the value unset.
        assertEquals(emptyList<Any>(), await { vm.planDetailsLiveData.value })
    }

    @Test
    fun aRideOnOneRoadShowsItsDistance() {
        Utils.init(RuntimeEnvironment.getApplication())
        vm.searchRoute(4, PlanNode.withLocation(LatLng(39.905100, 116.401600)), PlanNode.withLocation(LatLng(39.948000, 116.395000)))
        answers()
        val rides = vm.bikingResultLiveData.value!!.routeLines
        BusLineHelper.setRouteLines(null, rides, null) // as the route screen keeps the routes found
        vm.refreshData(4, "国家博物馆", "鼓楼", 0)
        // Entry 1 is the ride itself. Its distanceDesc must be the decoded prefix followed by the
        // formatted distance of the ride's only step.
        val road = await { vm.planDetailsLiveData.value }[1]
        // single() throws if the ride has more than one step, so this route must run along one
        // road.
        assertEquals(StringDecoder.decode("", "") + BusLineHelper.formatDistance(rides[0].allStep.single().distance), road.distanceDesc)
    }

    @Test
    fun trackBuiltFromPointsIsDrawnAndSaved() {
        val points = arrayListOf("故宫博物院" to LatLng(39.916345, 116.397155), "北京站" to LatLng(39.9028, 116.427))
            .mapTo(ArrayList()) { (name, at) -> PoiInfo().apply { this.name = name; location = at } }
        val intent = Intent(RuntimeEnvironment.getApplication(), BusLineTrackDetailActivity::class.java)
            .putParcelableArrayListExtra(StringDecoder.decode("", ""), points)
        val activity = Robolectric.buildActivity(BusLineTrackDetailActivity::class.java, intent).setup().get()
        answers()
        // One trace overlay is drawn for the whole track, not one for each point.
        assertEquals(1, activity.mViewBind.z.map.traceOverlays.size)
        activity.mViewBind.p.performClick()
        // loadTrackRecords lists the newest record first (see SearchRecordsTest), so first() is
        // the record just saved.
        val saved = BusLineSearchRecordViewModel().loadTrackRecords()!!.first()
        assertEquals(listOf("故宫博物院", "北京站"), saved.viaPoiList.map { it.name })
    }

    @Test
    fun aTrackPointMovedDownIsShownWhereTheListKeepsIt() {
        val adapter = TrackPointInputAdapter(RuntimeEnvironment.getApplication())
        listOf("前门", "天安门东", "鼓楼").forEach { adapter.addItem(TrackPointInputBean(it)) }
        val shown = adapter.items.map { it.keyword }.toMutableList()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                // Replays each move the way RecyclerView applies it: remove at the old position,
                // insert at the new one.
                shown.add(toPosition, shown.removeAt(fromPosition))
            }
        })
        // Moving item 0 to position 2 in [前门, 天安门东, 鼓楼] makes the mirror [天安门东, 鼓楼, 前门]. The
        // adapter's list must match, meaning a remove and reinsert, not a swap of the two ends.
        adapter.moveItem(0, 2)
        assertEquals(shown, adapter.items.map { it.keyword })
    }

    @Test
    fun aPointTypedAfterItsRowScrolledBackIsKept() {
        val activity = Robolectric.buildActivity(BusLineTrackGenerateActivity::class.java).setup().get()
        val list = activity.mViewBind.recyclerAddPoint
        val points = list.adapter as TrackPointInputAdapter
        // Ten rows give the list enough content to scroll its first row off screen.
        repeat(10) { points.addItem(TrackPointInputBean()) }
        answers()
        val row = list.findViewHolderForAdapterPosition(0) as TrackPointInputAdapter.MyHolder
        list.scrollBy(0, row.itemView.height + 1) // the first row leaves the list for its view cache
        list.scrollBy(0, -row.itemView.height - 1) // and comes back from it without being bound again
        // assertSame shows the same holder came back from the cache, so onBindViewHolder did not
        // run for it again.
        assertSame(row, list.findViewHolderForAdapterPosition(0))
        row.binding.etContent.setText("鼓楼")
        // Text typed into a holder that was reused without a new bind must still reach the
        // adapter's item at that position.
        assertEquals("鼓楼", points.items[0].keyword)
    }

    @Test
    fun busLineOpenedWithNoLineNameShowsItsScreen() {
        // Opened from a suggested line: the one place it is given is read as the station, and the line's is blank.
        val app = RuntimeEnvironment.getApplication()
        // start is given a non-activity context, so the shadow application records the intent, and
        // the next line opens the activity with it.
        BusLineBusRouteDetailActivity.start(app, PoiInfo().apply { name = "2路" })
        val controller = Robolectric.buildActivity(BusLineBusRouteDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        answers()
        // Reaching RESUMED shows the screen got through setup with a blank line name and did not
        // crash.
        assertTrue(controller.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
    }

    @Test
    fun placesFoundForTheLocationTypeAreListed() {
        MmkvInitializer.initMmkv(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(BusLineSearchDestination2Activity::class.java).setup().get()
        activity.mViewBind.s.setText("博物")
        answers()
        // The search asks in the stored city. Every hidden key is one slot, which the history also reads,
        // so the city is there only while the request is made.
        KeyValueStore.putString(SelectCityHelper.localCityKey, TransitData.CITY)
        // The request is made while the city is stored, and the city is cleared before answers()
        // runs. The results are delivered after the stored city is already gone.
        activity.searchViewModel.searchPoiInCity("博物")
        KeyValueStore.putString(SelectCityHelper.localCityKey, null)
        answers()
        // Two places in the data set match "博物".
        assertEquals(2, activity.mViewBind.z.adapter!!.itemCount)
    }

    @Test
    fun clearingTheBoxBeforeItsSuggestionsArriveShowsTheHistory() {
        val activity = Robolectric.buildActivity(BusLineSearchDestinationActivity::class.java).setup().get()
        activity.mViewBind.r.setText("王府井")
        // The box is cleared before answers() runs the queued suggestion work, so a late answer
        // for "王府井" must not fill the list.
        activity.mViewBind.r.setText("")
        answers()
        assertEquals(View.VISIBLE, activity.mViewBind.o.visibility)
        // The search list stays empty even after the earlier request's answer arrives.
        assertEquals(0, activity.getSearchListAdapter().itemCount)
    }

    @Test
    fun theOtherSearchScreensListNothingWhenTheBoxIsClearedBeforeItsSuggestionsArrive() {
        val d3 = Robolectric.buildActivity(BusLineSearchDestination3Activity::class.java).setup().get()
        d3.mViewBind.s.setText("王府井")
        d3.mViewBind.s.setText("")
        val address = Robolectric.buildActivity(BusLineSelectAddressActivity::class.java).setup().get()
        address.mViewBind.s.setText("王府井")
        address.mViewBind.s.setText("")
        // Both screens are typed into and cleared first, so one drain delivers their late answers
        // together.
        answers()
        assertEquals(View.VISIBLE, d3.mViewBind.p.visibility)
        assertEquals(0, d3.mViewBind.x.adapter!!.itemCount)
        assertEquals(View.VISIBLE, address.mViewBind.p.visibility)
        assertEquals(0, address.mViewBind.x.adapter!!.itemCount)
    }
}
