/*
 * Shows one transit route plan: a step-by-step list of the route's legs built into llSteps and,
 * above it, a map with the route overlay and the user's position. The route, the start and end
 * labels and the same-city flag come from Intent extras that launch() writes and the lazy fields
 * read back. initView builds the text list first and then sets up the map. The overlay is only
 * created once the map reports that it has loaded. Location fixes arrive through the view model's
 * LiveData observers, and the map container switches between 20% and 50% of the screen height,
 * re-zooming the overlay after each change.
 */
package com.peltenia.ptphoto.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.collection.arrayMapOf
import com.baidu.location.BDLocation
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.search.route.MassTransitRouteLine
import com.baidu.mapapi.search.route.MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_BUS
import com.baidu.mapapi.search.route.MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_COACH
import com.baidu.mapapi.search.route.MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_PLANE
import com.baidu.mapapi.search.route.MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_TRAIN
import com.baidu.mapapi.search.route.MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_WALK
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.databinding.ActivityBusLineSearchLineDetailBinding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.overlay.MassTransitRouteOverlay
import com.peltenia.ptphoto.utils.AdHelper
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.utils.BusLineHelper
import com.peltenia.ptphoto.viewmodel.state.BusLineLocationViewModel
import me.hgj.jetpackmvvm.ext.util.screenHeight
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.gone

/**
 * 公交方案详情页面：整合地图定位，展示公交方案详情。
 */
class BusLineSearchLinePlanActivity :
    BaseActivity1<BusLineLocationViewModel, ActivityBusLineSearchLineDetailBinding>() {

    /**
     * Read from the Intent once, on first access, and null when the extra is absent. In that case
     * the list holds only the start and end entries, the duration tag shows zero, and the map
     * overlay gets no data.
     */
    private val routeLine: MassTransitRouteLine? by lazy {
        intent.getParcelableExtra(StringDecoder.decode("", ""))
    }
    private val startLocation: String? by lazy {
        intent.getStringExtra(StringDecoder.decode("", ""))
    }
    private val endLocation: String? by lazy {
        intent.getStringExtra(StringDecoder.decode("", ""))
    }
    /**
     * Defaults to false when the extra is missing; it reaches the overlay through isSameCity().
     */
    private val sameCity: Boolean by lazy {
        intent.getBooleanExtra(StringDecoder.decode("", ""), false)
    }
    /**
     * Created in initMap only after the map has loaded, so it is null before that and
     * redrawOverlay does nothing.
     */
    var massTransitRouteOverlay: MassTransitRouteOverlay? = null
    /**
     * Passed to the location configuration in initMapView and never changed in this class.
     */
    private var locationMode: MyLocationConfiguration.LocationMode =
        MyLocationConfiguration.LocationMode.NORMAL
    /**
     * Starts false, so the map first takes 20% of the screen height; each tvSpread click flips it.
     */
    var isSpreadMap = false

    /**
     * Both observers feed the same map layer. Raw fixes go through onLocationUpdate, which builds
     * MyLocationData itself, while ready-built data from the view model is applied directly.
     */
    override fun createObserver() {
        mViewModel?.apply {
            locationLiveData.observe(this@BusLineSearchLinePlanActivity) { location ->
                onLocationUpdate(location)
            }
            locationDataLiveData.observe(this@BusLineSearchLinePlanActivity) { locData ->
                applyMyLocationData(locData)
            }
        }
    }

    /**
     * The route list is rendered before the map is set up, so the step views exist even if map
     * setup throws and the exception is swallowed in initMapView.
     */
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        bindClickListeners()
        renderRouteSummary()
        initMapView()
        AdHelper.showAd(this, 213, null)
        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""))
        )
        // clContainer is hidden whenever MapHelper reports navigation support.
        if (MapHelper.instance.isNaviSupported()) {
            mViewBind.clContainer.gone()
        }
    }

    /**
     * Turns off the my-location layer before the map view is destroyed, then calls the view
     * model's destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewBind?.mapView?.map?.isMyLocationEnabled = false
        mViewBind?.mapView?.onDestroy()
        mViewModel.destroy()
    }

    /**
     * The back key triggers the same handler as the back icon, so finish() and its analytics event
     * run; super still receives the key afterwards.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            mViewBind?.ivBack?.performClick()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The map view is given the activity's pause and resume so its rendering follows the activity
     * lifecycle.
     */
    override fun onPause() {
        LogUtils.d(TAG, StringDecoder.decode("", ""))
        mViewBind.mapView.onPause()
        super.onPause()
    }

    override fun onResume() {
        mViewBind.mapView.onResume()
        super.onResume()
    }

    /**
     * One listener serves both views. ivBack closes the page and logs an event. tvSpread flips
     * isSpreadMap, swaps its own label and resizes the map.
     */
    private fun bindClickListeners() {
        with(mViewBind) {
            setOnclickNoRepeat(
                ivBack,
                tvSpread
            ) {
                when (it) {
                    ivBack -> {
                        finish()
                        AnalyticsUtil.trackEventWithParams(
                            StringDecoder.decode("", ""),
                            arrayMapOf(
                                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to StringDecoder.decode("", "")
                            )
                        )
                    }
                    tvSpread -> {
                        // 切换地图展开状态
                        isSpreadMap = !isSpreadMap
                        if (isSpreadMap) {
                            tvSpread.text = StringDecoder.decode("", "")
                        } else {
                            tvSpread.text = StringDecoder.decode("", "")
                        }
                        updateMapHeight(isSpreadMap)
                    }
                }
            }
        }
    }

    /**
     * The height is a fraction of screenHeight, truncated to an int. On a 2000 px screen, the
     * spread state gives 1000 and the collapsed state gives 400. Reassigning layoutParams requests
     * a new layout. The zoom is posted so that it runs after that layout and fits the route to the
     * new size.
     */
    internal fun updateMapHeight(spreadMap: Boolean) {
        val frameLayout = mViewBind.flMapContainer
        val targetHeight = (
                screenHeight * if (spreadMap) {
                    0.5f
                } else {
                    0.2f
                })
        val toInt = targetHeight.toInt()
        val layoutParams = frameLayout.layoutParams
        layoutParams.height = toInt
        frameLayout.layoutParams = layoutParams
        LogUtils.d(
            TAG,
            "${StringDecoder.decode("", "")}$screenHeight${StringDecoder.decode("", "")}${frameLayout.layoutParams.height}"
        )
        frameLayout.post {
            redrawOverlay()
        }
    }

    /**
     * The height, the location configuration and the overlay all wait for the map-loaded callback,
     * but location updates start at once. If anything throws, the exception is printed and the
     * remaining setup steps are skipped.
     */
    private fun initMapView() {
        try {
            // 初始化地图
            val map = mViewBind.mapView
            val myLocationConfiguration =
                MyLocationConfiguration.Builder(this.locationMode, true)
                    .setAnimation(true)
                    .setMarkerRotation(false)
                    .build()
            val baiduMap = map.map
            baiduMap.isMyLocationEnabled = true
            baiduMap.setOnMapLoadedCallback {
                updateMapHeight(isSpreadMap)
                map.map.setMyLocationConfiguration(myLocationConfiguration)
                initMap()
            }
            MapHelper.instance.applyCustomStyle(map)

            // Location is started here and stopped again in onLocationUpdate once the first fix
            // has been shown.
            mViewModel.startLocationUpdates()
            mViewModel.requestLocation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 初始化地图
     */
    private fun initMap() {
        // The overlay also acts as the map's marker-click listener. Without a routeLine the
        // overlay exists but receives no data and is never added.
        mViewBind.mapView?.let { mapView ->
            massTransitRouteOverlay = MassTransitRouteOverlay(mapView.map)
            mapView.map.setOnMarkerClickListener(massTransitRouteOverlay)
            routeLine?.let { line ->
                val overlay = massTransitRouteOverlay
                overlay?.setData(line)
                overlay?.setSameCity(isSameCity())
                // clear() removes whatever the map already shows, so only this route is drawn.
                // zoomToSpan then fits the camera to it.
                mapView.map.clear()
                overlay?.addToMap()
                overlay?.zoomToSpan()
            }
        }
    }

    /**
     * 重绘叠加层
     */
    private fun redrawOverlay() {
        massTransitRouteOverlay?.zoomToSpan()
    }

    /**
     * Shows one fix and then calls stopLocation, so later movement reaches the marker only through
     * locationDataLiveData. The fix's radius becomes the accuracy circle and its direction the
     * marker heading. Errors are printed, not rethrown.
     */
    private fun onLocationUpdate(location: BDLocation) {
        try {
            // 显示自己的位置
            mViewBind.mapView ?: return
            LogUtils.i(TAG, StringDecoder.decode("", "") + location)
            LogUtils.i(TAG, StringDecoder.decode("", "") + location.radius)
            LogUtils.i(
                TAG, StringDecoder.decode("", "") + location.direction +
                        StringDecoder.decode("", "") + location.latitude +
                        StringDecoder.decode("", "") + location.longitude
            )
            val locData = MyLocationData.Builder()
                .accuracy(location.radius)
                .direction(location.direction)
                .latitude(location.latitude)
                .longitude(location.longitude)
                .build()

            mViewBind.mapView.map.setMyLocationData(locData)
            mViewModel.stopLocation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun applyMyLocationData(locData: MyLocationData) {
        mViewBind.mapView.map.setMyLocationData(locData)
    }

    /**
     * 展示路线详情，包含起终点、各步骤及耗时。
     */
    private fun renderRouteSummary() {
        // Views are appended to llSteps in this order: the start entry, a walk hint if the first
        // step is not walking, one view per step, a walk hint if the last step is not walking,
        // then the end entry. The duration tag goes to tagContainer instead.
        val route = routeLine
        // A missing route gives a duration of 0 and null steps, so the loops and the walk hints
        // are skipped.
        val travelDuration = route?.duration ?: 0
        val transitSteps = route?.newSteps
        // Despite its name, totalDuration holds the departure station of the first bus step, or
        // stays empty when the route has no bus step.
        var totalDuration = ""
        // Despite its name, totalStartHour counts stops. Each bus step adds its stopNum and each
        // train step adds its waypoint count minus one. For example, a 5-stop bus and a train with
        // 4 waypoints give 5 + 3 = 8.
        var totalStartHour = 0

        // 添加时间标签
        addDurationTag(travelDuration)
        showStartLocation()
        showFirstStepVehicle(transitSteps)
        // 遍历路线步骤，构建路线描述
        transitSteps?.forEach { stepList ->
            stepList.forEach { step ->
                val wayPointsList = step.wayPoints
                val vehicleType = step.vehileType
                val duration = step.duration
                val distance = step.distance

                val busLineHelper = BusLineHelper
                val context = mViewBind.llSteps.context
                val linearLayout = mViewBind.llSteps

                when (vehicleType) {
                    ESTEP_BUS -> {
                        val busInfo = step.busInfo
                        val stopNum = busInfo.stopNum
                        totalStartHour += stopNum
                        // The first bus step's departure station is kept. If that station is null,
                        // the empty string remains and a later bus step can still fill it.
                        if (totalDuration.isEmpty()) {
                            totalDuration = busInfo.departureStation ?: ""
                        }
                        busLineHelper.createBusOrSubwayPlanView(context, step, linearLayout)
                    }

                    ESTEP_TRAIN -> {
                        // An empty or null waypoint list counts as zero rather than minus one.
                        val validWayPoints = wayPointsList?.takeIf { it.isNotEmpty() }
                        val subwaySegmentCount = validWayPoints?.let { it.size - 1 } ?: 0
                        totalStartHour += subwaySegmentCount
                        busLineHelper.createTrainOrHsrPlanView(context, step, linearLayout)
                    }

                    ESTEP_WALK -> {
                        busLineHelper.createWalkStepView(context, step, linearLayout)
                    }

                    ESTEP_PLANE -> {
                        busLineHelper.createAirplanePlanView(context, step, linearLayout)
                    }

                    ESTEP_COACH -> {
                        busLineHelper.createCoachPlanView(context, step, linearLayout)
                    }

                    else -> {}
                }
            }
        }
        // 显示总站点信息
        val stationInfoText =
            "$totalStartHour${StringDecoder.decode("", "")}$totalDuration${StringDecoder.decode("", "")}"
        // Set only after the loop, once the stop count and the station are final.
        mViewBind.tvStationInfo.text = stationInfoText

        // 显示步骤车辆信息
        showLastStepVehicle(transitSteps)
        // 显示终点位置
        showEndLocation()
    }

    /**
     * Checks only the first step of the first group. The walk view is created with a null step, so
     * it carries no step data.
     */
    private fun showFirstStepVehicle(transitSteps: MutableList<MutableList<MassTransitRouteLine.TransitStep>>?) {
        // 显示第一步车辆类型
        val firstStepGroup = transitSteps?.firstOrNull()
        if (!firstStepGroup.isNullOrEmpty()) {
            val firstStep = firstStepGroup.firstOrNull()
            if (firstStep != null &&
                firstStep.vehileType != MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_WALK
            ) {
                // 首个非步行步骤之前添加步行提示
                BusLineHelper.createWalkStepView(
                    mViewBind.llSteps.context,
                    null,
                    mViewBind.llSteps
                )
            }
        }
    }

    /**
     * The end label is a decoded prefix followed by endLocation. A null endLocation is appended as
     * the text "null".
     */
    private fun showEndLocation() {
        // 显示终点站位置
        val pwEnd = BusLineHelper
        val linearLayout3 = mViewBind.llSteps.context
        val stringBuilder3 = StringBuilder().apply {
            append(StringDecoder.decode("", ""))
            append(endLocation)
            append("")
        }
        pwEnd.createEndView(linearLayout3, stringBuilder3.toString(), mViewBind.llSteps)
    }

    /**
     * Mirrors showFirstStepVehicle, but checks the last step of the last group.
     */
    private fun showLastStepVehicle(transitSteps: MutableList<MutableList<MassTransitRouteLine.TransitStep>>?) {
        // 显示最后一步车辆类型
        val lastStepGroup = transitSteps?.lastOrNull()
        if (!lastStepGroup.isNullOrEmpty()) {
            val lastStep = lastStepGroup.lastOrNull()
            if (lastStep != null &&
                lastStep.vehileType != MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_WALK
            ) {
                // 最后一个非步行步骤之后添加步行提示
                BusLineHelper.createWalkStepView(
                    mViewBind.llSteps.context,
                    null,
                    mViewBind.llSteps
                )
            }
        }
    }

    /**
     * Same pattern as showEndLocation: a decoded prefix followed by startLocation, with a null
     * value appended as "null".
     */
    private fun showStartLocation() {
        // 显示起始站位置
        val pwStart = BusLineHelper
        val linearLayout2 = mViewBind.llSteps.context
        val stringBuilder2 = StringBuilder().apply {
            append(StringDecoder.decode("", ""))
            append(this@BusLineSearchLinePlanActivity.startLocation)
            append("")
        }
        pwStart.createStartView(linearLayout2, stringBuilder2.toString(), mViewBind.llSteps)
    }

    /**
     * 将路线耗时插入标签区域。
     */
    private fun addDurationTag(durationSeconds: Int) {
        // 将路线耗时显示为标签
        val helper = BusLineHelper
        // durationSeconds is formatted by BusLineHelper and prefixed with a decoded label. Each
        // call adds one more tag to tagContainer.
        val context = mViewBind.tagContainer.context
        val timeLabel = StringDecoder.decode("", "") + helper.formatDuration(durationSeconds)
        helper.createTagView(context, timeLabel).also {
            mViewBind.tagContainer.addView(it)
        }
    }

    private fun isSameCity(): Boolean = sameCity

    /**
     * TAG is used by the log calls throughout this class.
     */
    companion object {

        @JvmField
        val TAG = StringDecoder.decode("", "")

        @JvmField
        val EXTRA_ROUTE_LINE = StringDecoder.decode("", "")

        @JvmField
        val EXTRA_START_LOCATION = StringDecoder.decode("", "")

        @JvmField
        val EXTRA_END_LOCATION = StringDecoder.decode("", "")

        @JvmField
        val EXTRA_IS_SAME_CITY = StringDecoder.decode("", "")

        /**
         * Uses the context returned by YoYoApplication.loadRiskPunishRecords(). Android requires
         * FLAG_ACTIVITY_NEW_TASK when startActivity is called from a non-Activity context. The
         * four extras written here are read back by the lazy fields at the top of the class.
         */
        fun launch(
            routeLine: MassTransitRouteLine,
            startLocation: String,
            endLocation: String,
            sameCity: Boolean
        ) {
            val context = YoYoApplication.loadRiskPunishRecords()
            val intent = Intent(context, BusLineSearchLinePlanActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(StringDecoder.decode("", ""), routeLine)
                putExtra(StringDecoder.decode("", ""), startLocation)
                putExtra(StringDecoder.decode("", ""), endLocation)
                putExtra(StringDecoder.decode("", ""), sameCity)
            }
            context.startActivity(intent)
        }
    }
}
