/*
 * Runs map searches for a route and place search screen and turns route lines into step lists for
 * display. Suggestion, place, place detail, bus line and route requests go out through lazily
 * created Baidu search clients, and each client's inner listener class writes the raw result into
 * a matching LiveData. Route searches open the shared loading dialog, and RoutePlanListener closes
 * it when a walking, mass transit, driving or biking result arrives. Step lists are built inside
 * launch from the route lines that BusLineHelper holds, cached in planLists, and handed out 20
 * rows at a time through planDetails, refreshData and loadNextPage.
 */
package com.peltenia.ptphoto.viewmodel.state

import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.baidu.mapapi.search.busline.BusLineResult
import com.baidu.mapapi.search.busline.BusLineSearch
import com.baidu.mapapi.search.busline.BusLineSearchOption
import com.baidu.mapapi.search.busline.OnGetBusLineSearchResultListener
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchOption
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.baidu.mapapi.search.route.BikingRouteLine
import com.baidu.mapapi.search.route.BikingRoutePlanOption
import com.baidu.mapapi.search.route.BikingRouteResult
import com.baidu.mapapi.search.route.DrivingRouteLine
import com.baidu.mapapi.search.route.DrivingRoutePlanOption
import com.baidu.mapapi.search.route.DrivingRouteResult
import com.baidu.mapapi.search.route.IndoorRouteResult
import com.baidu.mapapi.search.route.IntegralRouteResult
import com.baidu.mapapi.search.route.MassTransitRoutePlanOption
import com.baidu.mapapi.search.route.MassTransitRouteResult
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener
import com.baidu.mapapi.search.route.PlanNode
import com.baidu.mapapi.search.route.RoutePlanSearch
import com.baidu.mapapi.search.route.TransitRouteResult
import com.baidu.mapapi.search.route.WalkingRouteLine
import com.baidu.mapapi.search.route.WalkingRoutePlanOption
import com.baidu.mapapi.search.route.WalkingRouteResult
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.BusLinePlanAboutBean
import com.peltenia.ptphoto.data.model.bean.BusLinePlanDetailBean
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.helper.SelectCityHelper
import com.peltenia.ptphoto.utils.BusLineHelper
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.launch
import me.hgj.jetpackmvvm.ext.util.toJson

class BusLineSearchPoiViewModel : BaseViewModel() {

    companion object {
        /**
         * Tag for every LogUtils call in this class; the private setter leaves it read-only from
         * outside.
         */
        var TAG = BusLineSearchPoiViewModel::class.java.simpleName
            private set
    }

    /**
     * Each LiveData below is written through .value, which LiveData only accepts on the main
     * thread; the private setter keeps callers from swapping the holder they observe.
     */
    var massTransitResultLiveData = MutableLiveData<MassTransitRouteResult>()
        private set
    var drivingResultLiveData = MutableLiveData<DrivingRouteResult>()
        private set
    var bikingResultLiveData = MutableLiveData<BikingRouteResult>()
        private set
    var walkingResultLiveData = MutableLiveData<WalkingRouteResult>()
        private set
    var suggestionResultLiveData = MutableLiveData<SuggestionResult>()
        private set
    var poiResultLiveData = MutableLiveData<PoiResult>()
        private set
    var poiDetailResultLiveData = MutableLiveData<PoiDetailSearchResult>()
        private set
    /**
     * Holds one summary row per route line from fetchBusLinePlanAboutBeans, or an empty list when
     * that launch fails.
     */
    var planAboutBeansLiveData = MutableLiveData<List<BusLinePlanAboutBean>>()
        private set
    /**
     * Holds one page of at most 20 detail rows per emission, not the rows gathered so far, so an
     * observer that wants the whole route has to append each page.
     */
    var planDetailsLiveData = MutableLiveData<List<BusLinePlanDetailBean>>()
        private set
    var busLineResultLiveData = MutableLiveData<BusLineResult>()
        private set

    /**
     * Holds one detail-row list per route line, built once by buildPlanLists; while it is
     * non-empty, refreshData serves from it and ignores lineType and the locations, so rows are
     * copied before paging and the cached beans are never changed.
     */
    var planLists: List<List<BusLinePlanDetailBean>> = ArrayList()

    /**
     * Created on first use; its single RoutePlanListener receives results for every route type
     * this class requests.
     */
    private val routePlanSearch by lazy {
        RoutePlanSearch.newInstance()
            .apply { setOnGetRoutePlanResultListener(RoutePlanListener()) }
    }


    val suggestionSearch by lazy {
        SuggestionSearch.newInstance().apply {
            setOnGetSuggestionResultListener(SuggestionListener())
        }
    }

    private val poiSearch by lazy {
        PoiSearch.newInstance().apply {
            setOnGetPoiSearchResultListener(PoiListener())
        }
    }

    private val busLineSearch by lazy {
        BusLineSearch.newInstance().apply {
            setOnGetBusLineSearchResultListener(BusLineListener())
        }
    }

    /**
     * Holds the rows of the selected route line that have not been emitted yet; takeAndRemove
     * drains it from the front, 20 rows per page.
     */
    var planDetails: MutableList<BusLinePlanDetailBean> = mutableListOf()


    //  搜索骑行
    private fun searchBiking(from: PlanNode, to: PlanNode) {
        // Opens the shared loading dialog before the request; onGetBikingRouteResult closes it.
        loadingChange.showDialog.value = StringDecoder.decode("", "")
        routePlanSearch.bikingSearch(
            BikingRoutePlanOption()
                .from(from).to(to).ridingType(0)
        )
    }


    //  搜索公共交通
    private fun searchMassTransit(from: PlanNode, to: PlanNode) {
        loadingChange.showDialog.value = StringDecoder.decode("", "")
        routePlanSearch.masstransitSearch(
            MassTransitRoutePlanOption()
                .from(from).to(to)
        )
    }

    //  搜索步行
    private fun searchWalking(from: PlanNode, to: PlanNode) {
        loadingChange.showDialog.value = StringDecoder.decode("", "")
        routePlanSearch.walkingSearch(
            WalkingRoutePlanOption().from(from).to(to)
        )
    }

    //  搜索自驾
    fun searchDriving(
        from: PlanNode, to: PlanNode, passBy: List<PlanNode?>? = ArrayList()
    ) {
        loadingChange.showDialog.value = StringDecoder.decode("", "")
        // With the default empty passBy list the route has no waypoints, which is how searchRoute
        // calls it.
        routePlanSearch.drivingSearch(
            DrivingRoutePlanOption()
                .from(from)
                .to(to)
                .passBy(passBy)

        )
    }

    /**
     * Chooses the builder by lineType: 2 driving, 3 walking, 4 biking; 1 and any other value give
     * an empty list, so refreshData emits an empty page for transit. Null locations are replaced
     * before the builders get them, because the builders take non-null strings.
     */
    private fun buildPlanLists(
        lineType: Int, startLocation: String?, endLocation: String?
    ): List<List<BusLinePlanDetailBean>> {
        return if (lineType == 2) {
            buildDrivingPlans(
                startLocation ?: StringDecoder.decode("", ""),
                endLocation ?: StringDecoder.decode("", ""),
                BusLineHelper.getDrivingRouteLines()
            )
        } else if (lineType == 3) {
            buildWalkingPlans(
                startLocation ?: StringDecoder.decode("", ""),
                endLocation ?: StringDecoder.decode("", ""),
                BusLineHelper.getWalkingRouteLines()
            )
        } else if (lineType == 4) {
            buildBikingPlans(
                startLocation ?: StringDecoder.decode("", ""),
                endLocation ?: StringDecoder.decode("", ""),
                BusLineHelper.getBikingRouteLines()
            )
        } else ArrayList()
    }

    // 取出前 n 项并从原列表中移除
    fun <T> MutableList<T>.takeAndRemove(n: Int): List<T> {
        // Example: with 45 items and n = 20, the first call returns items 0 to 19 and leaves 25,
        // the second leaves 5, and the third takes the short branch, returning those 5 and
        // clearing the list.
        val list = if (this.size <= n) {
            this.toMutableList().apply { this@takeAndRemove.clear() }
        } else {
            // subList is a view of the backing list, so the rows are copied out first and only
            // then cleared through a second view, which removes them from this list.
            this.subList(0, n).toMutableList().apply { this@takeAndRemove.subList(0, n).clear() }
        }
        return list
    }

    /**
     * Emits the next page of the selected route; once planDetails is empty it only logs, so
     * observers get no new value and no end signal.
     */
    fun loadNextPage() {
        if (planDetails.isEmpty()) {
            LogUtils.d(TAG, StringDecoder.decode("", ""))
            return
        }
        LogUtils.d(TAG, StringDecoder.decode("", ""))
        planDetailsLiveData.value = planDetails.takeAndRemove(20).toMutableList()
    }


    /**
     * Reading each lazy property here creates any client that was never used, just before
     * destroying it.
     */
    fun destroySearches() {
        suggestionSearch?.let {
            it.destroy()
        }
        routePlanSearch?.let {
            it.destroy()
        }
        poiSearch?.let {
            it.destroy()
        }
        busLineSearch?.let {
            it.destroy()
        }
    }

    /**
     * @param lineType 1=>transit 2=>driving 3=>walking 4=>biking
     * @param lineIndex 默认选择的路线，一般为第一个，index=0
     * @param startLocation 起点(非经纬度，北京市广渠门内大街)
     * @param endLocation 终点
     */
    fun refreshData(
        lineType: Int,
        startLocation: String?,
        endLocation: String?,
        lineIndex: Int
    ) {
        // Empties the rows still waiting from the previous selection before a new route line is
        // chosen.
        planDetails.clear()
        // Cache hit: lineIndex must lie within planLists, since get throws
        // IndexOutOfBoundsException otherwise, unlike the getOrElse used after a fresh build.
        if (planLists.isNotEmpty()) {

            // 必须使用副本，原数据不能被修改
            planDetails = planLists.get(lineIndex).map { it.copy() }.toMutableList()

            // Publishes the first 20 rows; the rest stay in planDetails for loadNextPage.
            planDetailsLiveData.value = planDetails.takeAndRemove(20)
            LogUtils.d(TAG, StringDecoder.decode("", "") + planDetailsLiveData.value.toString())
            return
        }
        // launch runs the first block to build the lists, passes its Result to the second block,
        // and runs the third block if building throws, which publishes an empty page.
        launch(
            {
                LogUtils.d(TAG, StringDecoder.decode("", "") + (Looper.myLooper() == Looper.getMainLooper()))
                Result.success(buildPlanLists(lineType, startLocation, endLocation))
            },
            {
                LogUtils.d(TAG, StringDecoder.decode("", ""))
                // A null or empty result stores a fresh empty list, so the next refreshData tries
                // the build again instead of hitting the cache.
                planLists = it.getOrNull()?.takeIf { lists -> lists.isNotEmpty() } ?: ArrayList()
                // An out-of-range lineIndex yields no rows instead of throwing; for example, index
                // 1 over three plans selects the second plan. Each row is copied so the cache
                // stays unchanged.
                planDetails = planLists.getOrElse(lineIndex) { emptyList() }.map { it.copy() }.toMutableList()
                planDetailsLiveData.value = planDetails.takeAndRemove(20).toMutableList()
            },
            {
                planDetailsLiveData.value = ArrayList()
            }
        )

    }

    //  搜索公交路线Plan
    fun searchBusLine2(uid: String) {
        // The result comes back asynchronously in BusLineListener.onGetBusLineResult.
        val busLineSearchOption = BusLineSearchOption().uid(uid)
        // The returned boolean only says whether the request was sent; false shows a toast and no
        // LiveData is written.
        val searchBusLine = busLineSearch.searchBusLine(busLineSearchOption)
        LogUtils.d(TAG, StringDecoder.decode("", "") + searchBusLine)
        if (!searchBusLine) {
            ToastUtils.showShort(StringDecoder.decode("", ""))
        }
    }

    /**
     * Searches the city that SelectCityHelper reports; results arrive in
     * PoiListener.onGetPoiResult, and the return value only reports whether the request was sent.
     */
    fun searchPoiInCity(
        keyword: String, tag: String = "", pageCapacity: Int = 10
    ): Boolean {
        val poiCitySearchOption = PoiCitySearchOption()
            .city(SelectCityHelper.instance.getCurrentCityName().toString())
            .keyword(keyword).tag(tag).pageCapacity(pageCapacity)
            .scope(2)
        val result = poiSearch.searchInCity(poiCitySearchOption)
        if (!result) {
            ToastUtils.showShort(StringDecoder.decode("", ""))
        }
        return result
    }

    /**
     * @param lineType 1=>transit 2=>driving 3=>walking 4=>biking
     */
    fun searchRoute(lineType: Int, from: PlanNode, to: PlanNode) {
        // Values outside 1 to 4 match no branch: nothing is searched and no dialog is shown.
        when (lineType) {
            1 -> {
                searchMassTransit(from, to)
                LogUtils.d(TAG, StringDecoder.decode("", ""))
            }
            2 -> {
                // Called with no waypoints.
                searchDriving(from, to)
                LogUtils.d(TAG, StringDecoder.decode("", ""))
            }
            3 -> {
                searchWalking(from, to)
                LogUtils.d(TAG, StringDecoder.decode("", ""))
            }
            4 -> {
                searchBiking(from, to)
                LogUtils.d(TAG, StringDecoder.decode("", ""))
            }
        }
    }

    fun searchPoiDetail2(uid: String) {
        // The answer arrives in the PoiDetailSearchResult overload of onGetPoiDetailResult.
        val poiDetailOption = PoiDetailSearchOption().poiUids(uid)
        poiSearch.searchPoiDetail(poiDetailOption)
    }

    fun requestSuggestion(keyword: String) {
        // Uses MapHelper's city, whereas searchPoiInCity uses the city from SelectCityHelper.
        suggestionSearch?.requestSuggestion(
            SuggestionSearchOption()
                .city(MapHelper.instance.city.toString())
                .keyword(keyword)
        )
    }

    /**
     * @param lineType 1=>transit 2=>driving 3=>walking 4=>biking
     * @param lineIndex 默认选择的路线，一般为第一个，index=0
     */
    fun fetchBusLinePlanAboutBeans(lineType: Int, lineIndex: Int) {
        // Maps the held route lines to summary rows: 2 driving, with lineIndex marked as selected;
        // 4 biking and 3 walking, with the first line marked; 1 and other values give an empty
        // list, and so does a null set of route lines.
        launch(
            {
                LogUtils.d(TAG, StringDecoder.decode("", "") + (Looper.myLooper() == Looper.getMainLooper()))
                val list: List<BusLinePlanAboutBean> =
                    if (lineType == 2) BusLineHelper.getDrivingRouteLines()?.let {
                        convertDrivingLines(it, lineIndex)
                    } ?: ArrayList()
                    else if (lineType == 4) BusLineHelper.getBikingRouteLines()?.let {
                        convertBikingLines(it)
                    } ?: ArrayList()
                    else if (lineType == 3) BusLineHelper.getWalkingRouteLines()?.let {
                        convertWalkingLines(it)
                    } ?: ArrayList()
                    else ArrayList()
                Result.success(list)
            },
            {
                // The first block always returns a success holding a list, so getOrNull yields
                // that list here.
                planAboutBeansLiveData.value = it.getOrNull()
            },
            {
                planAboutBeansLiveData.value = ArrayList()
            }
        )
    }

    fun convertDrivingLines(
        list: List<DrivingRouteLine>, selectedIndex: Int = 0
    ): List<BusLinePlanAboutBean> {
        // Example: three lines with selectedIndex 1 give selected flags false, true, false;
        // driving is the only type that carries a traffic light count.
        return list.mapIndexed { index, drivingRouteLine ->
            BusLinePlanAboutBean(
                drivingRouteLine.duration,
                drivingRouteLine.distance,
                drivingRouteLine.lightNum,
                index == selectedIndex
            )
        }
    }

    fun convertBikingLines(
        list: List<BikingRouteLine>
    ): List<BusLinePlanAboutBean> {
        // Biking rows carry 0 traffic lights, and only the first line is marked as selected.
        return list.mapIndexed { index, bikingRouteLine ->
            val turnType = bikingRouteLine.allStep.get(0).turnType
            BusLinePlanAboutBean(
                bikingRouteLine.duration,
                bikingRouteLine.distance,
                0,
                index == 0
            )
        }
    }

    fun convertWalkingLines(
        list: List<WalkingRouteLine>
    ): List<BusLinePlanAboutBean> {
        // Walking rows are built the same way as biking rows: 0 traffic lights, first line
        // selected.
        return list.mapIndexed { index, walkingRouteLine ->
            BusLinePlanAboutBean(
                walkingRouteLine.duration,
                walkingRouteLine.distance,
                0,
                index == 0
            )
        }
    }


    /** ListData<BusLinePlanDetailBean> */
    fun buildBikingPlans(
        startLocation: String,
        endLocation: String,
        list: ArrayList<BikingRouteLine>?
    ): List<List<BusLinePlanDetailBean>> {
        // Each route line becomes one list: a start row, the merged step rows, then an end row; a
        // null input list gives no plans.
        val plans: MutableList<List<BusLinePlanDetailBean>> = ArrayList()
        list?.let {
            for (bikingRouteLine in it) {
                val temp: MutableList<BusLinePlanDetailBean> = ArrayList()
                var lastLine: BusLinePlanDetailBean? = null
                var sum = 0
                for (bikingStep in bikingRouteLine.allStep) {
                    val nextRoadName = bikingStep.name // 此道路需要行驶的距离下一步骤的道路名称
                    val stepDistance = bikingStep.distance // 距离
                    val direction = bikingStep.direction
                    val stepInstructions =
                        bikingStep.instructions //此道路的行驶指令，如“步行至中华中路西直街”
                    val turnType = bikingStep.turnType
                    // A step is folded into the row before it when a row already exists and the
                    // step name is empty, or when the name equals that row's roadName.
                    if (lastLine != null && TextUtils.isEmpty(nextRoadName) || nextRoadName.equals(lastLine?.roadName)) {
                        // sum keeps the merged distance. Example: 120 m and 80 m on the same road
                        // show formatDistance(200) on the one row; a new row resets sum to its own
                        // step distance.
                        sum += stepDistance
                        lastLine?.apply {
                            distanceDesc = StringDecoder.decode("", "") + BusLineHelper.formatDistance(sum)
                        }
                        continue
                    }
                    val distanceDesc = StringDecoder.decode("", "") + BusLineHelper.formatDistance(stepDistance)
                    // The row text is the step's turnType followed by its instructions, and the
                    // step name is kept as roadName so later steps can match it.
                    lastLine = BusLinePlanDetailBean(
                        turnType + stepInstructions, // 路提示信息
                        nextRoadName, distanceDesc, direction
                    )
                    temp.add(lastLine)
                    sum = stepDistance
                }
                // The start and end rows are added after the steps: the start row is inserted at
                // index 0 and the end row appended last, both with a null roadName so no step can
                // merge into them.
                temp.add(
                    0,
                    BusLinePlanDetailBean(
                        startLocation, null, StringDecoder.decode("", ""),
                        0
                    )
                )
                temp.add(
                    BusLinePlanDetailBean(
                        endLocation, null, StringDecoder.decode("", ""),
                        0
                    )
                )
                plans.add(temp)
            }
        }
        return plans
    }


    /** ListData<BusLinePlanDetailBean> */
    fun buildDrivingPlans(
        startLocation: String,
        endLocation: String,
        list: ArrayList<DrivingRouteLine>?
    ): List<List<BusLinePlanDetailBean>> {
        // Each driving line becomes start row, step rows merged by road name, end row; a null
        // input list gives no plans.
        val plans: MutableList<List<BusLinePlanDetailBean>> = ArrayList()
        list?.let {
            for (drivingRouteLine in it) {
                val temp: MutableList<BusLinePlanDetailBean> = ArrayList()
                var lastLine: BusLinePlanDetailBean? = null
                var sum = 0
                for (drivingStep in drivingRouteLine.allStep) {
                    val roadName = drivingStep.roadName
                    val stepDistance = drivingStep.distance // 距离
                    val direction = drivingStep.direction
                    val guideAssistantInstruction =
                        drivingStep.instructions //此道路的行驶指令，如“步行至中华中路西直街”
                    // Only consecutive steps on the same road merge. Example: roads A, A, B at
                    // 300, 200 and 100 m give row A at 500 and row B at 100.
                    if (roadName.equals(lastLine?.roadName)) {
                        sum += stepDistance
                        lastLine?.apply {
                            distanceDesc = StringDecoder.decode("", "") + BusLineHelper.formatDistance(sum)
                        }
                        continue
                    }
                    val distanceDesc =
                        StringDecoder.decode("", "") + BusLineHelper.formatDistance(stepDistance)
                    // Both the row text and roadName are the road name; the matching roadName is
                    // what lets the next step on that road merge into this row.
                    lastLine = BusLinePlanDetailBean(
                        roadName,
                        roadName,
                        distanceDesc,
                        direction
                    )
                    temp.add(lastLine)
                    sum = stepDistance
                }
                temp.add(
                    0,
                    BusLinePlanDetailBean(
                        startLocation,
                        null,
                        StringDecoder.decode("", ""),
                        0
                    )
                )
                temp.add(
                    BusLinePlanDetailBean(
                        endLocation,
                        null,
                        StringDecoder.decode("", ""),
                        0
                    )
                )
                plans.add(temp)
            }
        }
        return plans
    }

    /** ListData<BusLinePlanDetailBean> */
    fun buildWalkingPlans(
        startLocation: String,
        endLocation: String,
        list: ArrayList<WalkingRouteLine>?
    ): List<List<BusLinePlanDetailBean>> {
        val plans: MutableList<List<BusLinePlanDetailBean>> = ArrayList()
        list?.let {
            // Walking rows are keyed by exitInstructions, carry an empty distance text, and merge
            // only consecutive duplicates by skipping them.
            for (walkingRouteLine in list) {
                val temp: MutableList<BusLinePlanDetailBean> = ArrayList()
                var lastLine: BusLinePlanDetailBean? = null
                for (walkingStep in walkingRouteLine.allStep) {
                    val nextRoadName = walkingStep.exitInstructions // 此道路需要行驶的距离下一步骤的道路名称
                    val stepDistance = walkingStep.distance // 距离
                    val direction = walkingStep.direction
                    val stepInstructions = walkingStep.instructions
                    val stepInstructions_ = walkingStep.instructions
                    val exitInstructions = walkingStep.exitInstructions
                    // A repeated key is dropped without adding its distance, so merged walking
                    // rows show no combined length.
                    if (nextRoadName.equals(lastLine?.roadName)) {
                        continue
                    }
                    lastLine = BusLinePlanDetailBean(
                        nextRoadName, nextRoadName, "", direction
                    )
                    temp.add(lastLine)
                }
                // The start row goes to the front and the end row to the back of each walking
                // plan, as in the other builders.
                temp.add(
                    0,
                    BusLinePlanDetailBean(
                        startLocation, null, StringDecoder.decode("", ""),
                        0
                    )
                )
                temp.add(
                    BusLinePlanDetailBean(
                        endLocation, null, StringDecoder.decode("", ""),
                        0
                    )
                )
                plans.add(temp)
            }
        }
        return plans
    }

    /**
     * Passes each suggestion result, null included, straight to suggestionResultLiveData.
     */
    inner class SuggestionListener : OnGetSuggestionResultListener {
        override fun onGetSuggestionResult(suggestionResult: SuggestionResult?) {
            suggestionResultLiveData.value = suggestionResult
        }
    }

    /**
     * For the four route types this class requests, the dialog is closed before the result is
     * published, including when the result is null; no method here sends transit, indoor or
     * integral requests, so those callbacks do nothing.
     */
    inner class RoutePlanListener : OnGetRoutePlanResultListener {
        override fun onGetWalkingRouteResult(walkingRouteResult: WalkingRouteResult?) {
            loadingChange.dismissDialog.value = true
            walkingResultLiveData.value = walkingRouteResult
        }

        override fun onGetTransitRouteResult(transitRouteResult: TransitRouteResult?) {

        }

        override fun onGetMassTransitRouteResult(massTransitRouteResult: MassTransitRouteResult?) {
            loadingChange.dismissDialog.value = true
            massTransitResultLiveData.value = massTransitRouteResult
        }

        override fun onGetDrivingRouteResult(drivingRouteResult: DrivingRouteResult?) {
            loadingChange.dismissDialog.value = true
            drivingResultLiveData.value = drivingRouteResult
        }

        override fun onGetIndoorRouteResult(indoorRouteResult: IndoorRouteResult?) {

        }

        override fun onGetBikingRouteResult(bikingRouteResult: BikingRouteResult?) {
            loadingChange.dismissDialog.value = true
            bikingResultLiveData.value = bikingRouteResult
        }

        override fun onGetIntegralRouteResult(integralRouteResult: IntegralRouteResult?) {

        }
    }

    inner class PoiListener : OnGetPoiSearchResultListener {
        /**
         * This overload does nothing; searchPoiDetail2's answers go to the PoiDetailSearchResult
         * overload below.
         */
        override fun onGetPoiDetailResult(result: PoiDetailResult?) {}
        override fun onGetPoiResult(p0: PoiResult?) {
            poiResultLiveData.value = p0
        }

        override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {
            // Logs the whole detail result as JSON before publishing it.
            LogUtils.d(TAG, StringDecoder.decode("", "") + result?.toJson())
            poiDetailResultLiveData.value = result
        }

        override fun onGetPoiIndoorResult(p0: PoiIndoorResult?) {

        }

    }

    inner class BusLineListener : OnGetBusLineSearchResultListener {
        /**
         * Publishes the answer to searchBusLine2, null included, without checking it for errors.
         */
        override fun onGetBusLineResult(busLineResult: BusLineResult?) {
            busLineResultLiveData.value = busLineResult
        }
    }
}
