/*
 * Shows the user's location on a Baidu map, switches base map styles, and offers three tap-driven
 * tools: a two-point start/end distance line, a polygon area measure, and a tapped-point marker
 * that leads to a bus line search. Map taps are routed by the mode flags (overlookMode, then
 * measureDistanceMode, then measureAreaMode) into marker helpers that share markers, areaPoints,
 * startMarker, endMarker and one routeOverlay slot. Location fixes arrive through
 * BusLineLocationViewModel LiveData, and onLocationUpdate stops updates after applying a fix.
 * Without location permission, a guide panel and permission dialogs are shown, and a
 * self-restarting countdown plus several AdHelper calls show ads at set points. initMap must run
 * before any map type or overlay is set, and the map view's lifecycle is forwarded from onResume,
 * onPause and onDestroyView.
 */
package com.peltenia.ptphoto.ui.fragment

import com.peltenia.ptphoto.StringDecoder
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.arrayMapOf
import androidx.fragment.app.viewModels
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.map.PolygonOptions
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.map.Stroke
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.baidu.mapapi.utils.AreaUtil
import com.baidu.mapapi.utils.DistanceUtil
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.hyy.highlightpro.util.dp
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.util.AnimationUtil
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.databinding.FragmentRouteNavigation8Binding
import com.peltenia.ptphoto.databinding.LayoutMarkerClickBinding
import com.peltenia.ptphoto.databinding.LayoutMarkerToThereBinding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.ui.activity.BusLineSearchLineActivity
import com.peltenia.ptphoto.ui.activity.BusLineTrackGenerateActivity
import com.peltenia.ptphoto.ui.adapter.NavRecordAdapter
import com.peltenia.ptphoto.ui.widget.dialog.BaseDialog
import com.peltenia.ptphoto.ui.widget.dialog.LocationPermissionTipsDialog
import com.peltenia.ptphoto.ui.widget.dialog.PagLoadingDialog
import com.peltenia.ptphoto.ui.widget.dialog.PermissionDescriptionDialog
import com.peltenia.ptphoto.utils.AdHelper
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.utils.AppConfig
import com.peltenia.ptphoto.utils.FloatingWindowManager
import com.peltenia.ptphoto.utils.delayAnimateMapStatus
import com.peltenia.ptphoto.viewmodel.request.RequestHomeViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineLocationViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import `in`.xiandan.countdowntimer.CountDownTimerSupport
import `in`.xiandan.countdowntimer.OnCountDownTimerListener
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.ext.view.isFragmentAlive
import com.hjq.permissions.XXPermissions

/**
 * The mode and panel setters store a flag and then refresh the views by reading the isX getters,
 * so the flags, not view visibility, hold the state that the click listener acts on.
 */
class RouteNavigationHome8Fragment :
    BaseFragment1<BaseViewModel, FragmentRouteNavigation8Binding>() {

    /**
     * Each view model is scoped to this fragment through viewModels(), so a new fragment instance
     * gets new view models.
     */
    private val searchRecordViewModel by viewModels<BusLineSearchRecordViewModel>()
    private val requestHomeViewModel by viewModels<RequestHomeViewModel>()
    private val locationViewModel by viewModels<BusLineLocationViewModel>()
    private val logTag = RouteNavigationHome8Fragment::class.java.simpleName

    /**
     * Last known position, overwritten by onLocationUpdate; until the first fix it holds these
     * fallback coordinates, and onMapLoaded, resetOverlook and show3dOverlook all center the
     * camera on it.
     */
    private var latitude: Double = 39.915446
    private var longitude: Double = 116.403869

    /**
     * Replaced by a new instance on each restart in startCountdownTimer; onDestroyView stops
     * whichever instance is current at that moment.
     */
    var countDownTimer: CountDownTimerSupport? = null
    private var timerActive = false

    /**
     * Last value passed to setMapType4; 0, 1, 3 and 4 select a style in applyMapType, and any
     * other value falls back to the normal map.
     */
    private var mapType = 0
    /**
     * The click listener checks overlookMode, then measureDistanceMode, then measureAreaMode, so
     * if several were set, the first one in that order handles the tap.
     */
    private var panelExpanded = false
    private var overlookMode = false
    private var measureDistanceMode = false
    private var measureAreaMode = false

    @JvmField var markers = ArrayList<Marker>()
    /**
     * Vertices of the area polygon in tap order, kept apart from markers so the polygon can be
     * drawn from positions alone; both lists are emptied when area mode is turned off.
     */
    @JvmField var areaPoints = ArrayList<LatLng>()
    /**
     * Ends of the distance line; once both are set, further taps are ignored until overlook mode
     * is turned off, which removes and nulls them.
     */
    @JvmField var startMarker: Marker? = null
    @JvmField var endMarker: Marker? = null
    /**
     * The single marker placed by a tap in measureDistanceMode; showPoiMarker removes the previous
     * one first, and addToThereMarker removes it when it is turned into a destination.
     */
    private var poiMarker: Marker? = null
    private var toThereMarker: Marker? = null
    /**
     * Kept so the next tap, or leaving measureDistanceMode, can hide the info window above
     * poiMarker.
     */
    private var clickInfoWindow: InfoWindow? = null
    /**
     * One overlay slot shared by the distance polyline and the area polygon; drawAreaPolygon
     * removes whatever it holds before drawing.
     */
    @JvmField var routeOverlay: Overlay? = null

    private var mapEarthView: ImageView? = null
    private var busView: ImageView? = null
    private var trackView: ImageView? = null
    private var measureDistancesView: ImageView? = null
    private var measureAreaView: ImageView? = null
    private var markerView: ImageView? = null

    private val guideDialog: BaseDialog? by lazy { null }
    private val guideDetainmentDialog: BaseDialog? by lazy { null }

    /**
     * Falls back to the application context when the fragment is not attached at first use.
     */
    private val recordAdapter: NavRecordAdapter by lazy {
        NavRecordAdapter(context ?: YoYoApplication.appContext())
    }

    /**
     * Shown while the system permission prompt is up; onPermissionResult dismisses it whatever the
     * answer.
     */
    private var permissionDialog: PermissionDescriptionDialog? = null
    /**
     * Passed into the MyLocationConfiguration built in initMap, which only takes effect once
     * onMapLoaded applies it.
     */
    private var locationMode: MyLocationConfiguration.LocationMode =
        MyLocationConfiguration.LocationMode.FOLLOWING
    /**
     * Each descriptor is built once on first use and reused by every marker of that kind.
     */
    private val measureMarkerBitmap: BitmapDescriptor by lazy {
        BitmapDescriptorFactory.fromResource(R.drawable.ic_map_measure_marker)
    }
    private val clickMarkerBitmap: BitmapDescriptor by lazy {
        BitmapDescriptorFactory.fromResource(R.drawable.ic_map_click_marker)
    }
    private val toThereMarkerBitmap: BitmapDescriptor by lazy {
        BitmapDescriptorFactory.fromResource(R.drawable.ic_map_to_there_marker)
    }

    /**
     * Only the first applied fix moves the camera and zooms to 18; later fixes only move the
     * location dot.
     */
    var firstLocation = true
    private var searchPageIndex = 0

    // Only failed searches are reported: nothing found, or an ambiguous keyword with suggested cities.
    private val poiSearchListener = object : OnGetPoiSearchResultListener {
        override fun onGetPoiResult(result: PoiResult?) {
            // Search results can arrive after the fragment is gone, so nothing touches the dialog
            // or views in that case.
            if (!this@RouteNavigationHome8Fragment.isFragmentAlive()) {
                LogUtils.d(logTag, StringDecoder.decode("", ""))
                return
            }
            dismissLoadingDialog()
            LogUtils.d(logTag, StringDecoder.decode("", "") + result)
            // A null result or RESULT_NOT_FOUND skips this block and reaches the not-found toast;
            // any other code returns here, and only AMBIGUOUS_KEYWORD shows a toast.
            if (result != null && result.error != SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
                    var strInfo = StringDecoder.decode("", "")
                    // Each suggested city name is appended so a single toast lists all of them.
                    for (cityName in result.suggestCityList) {
                        strInfo += cityName.city
                        strInfo += ""
                    }
                    ToastUtils.showShort(strInfo + StringDecoder.decode("", ""))
                }
                return
            }
            // Resets paging so the next search starts again from page 0.
            searchPageIndex = 0
            ToastUtils.showShort(StringDecoder.decode("", ""))
        }

        override fun onGetPoiDetailResult(result: PoiDetailResult?) {}

        override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {}

        override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {}
    }
    /**
     * Created on first access with the listener already attached; onDestroy destroys it.
     */
    private val poiSearch by lazy {
        PoiSearch.newInstance().apply { setOnGetPoiSearchResultListener(poiSearchListener) }
    }

    private val loadingDialog: PagLoadingDialog? by lazy {
        PagLoadingDialog(
            activity,
            R.layout.custom_center_toast_bus_line_loading,
            0
        )
    }

    /**
     * Both launchers are registered as property initializers, during construction, because the
     * Activity Result API only accepts registration before the fragment reaches STARTED.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            onPermissionResult(result)
        }

    private var activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onSettingsResult(result)
        }

    /**
     * Order matters: the tool ImageViews are looked up first because setPanelExpanded and the
     * click setup touch them, and initMap runs before the map type, overlook reset and custom
     * style are applied to the same map; setOverlookMode(false) also clears the map and restores
     * tool visibility, giving a known start state.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mapEarthView = mViewBind.root.findViewById(R.id.iv_map_3d_earth)
        busView = mViewBind.root.findViewById(R.id.iv_nav_map_bus)
        trackView = mViewBind.root.findViewById(R.id.iv_map_track)
        measureDistancesView = mViewBind.root.findViewById(R.id.iv_map_measure_distances)
        measureAreaView = mViewBind.root.findViewById(R.id.iv_map_measure_area)
        markerView = mViewBind.root.findViewById(R.id.iv_map_marker)

        initMap()
        setPanelExpanded(true)
        setOverlookMode(false)
        // Starts on satellite (type 1), which also marks the satellite icon selected and recenters
        // with zero tilt.
        setMapType4(1)
        MapHelper.instance.applyCustomStyle(mViewBind.mapView)
        initOnClickListeners()
        startCountdownTimer()

        LogUtils.d(logTag, StringDecoder.decode("", ""))
        // With permission already granted, the guide panel is hidden and a fix is requested at
        // once; otherwise the camera gets a delayed animation and the permission guide is shown.
        if (hasLocationPermission()) {
            hideLocationPanel()
            startLocation()
            AnalyticsUtil.trackEventWithParams(
                StringDecoder.decode("", ""),
                arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
            return
        }
        delayAnimateMapStatus(mViewBind.mapView.map)
        val locationGuideShown =
            KeyValueStore.getBooleanOr(StringDecoder.decode("", ""), false)
        if (!AppConfig.isAdAllowed()) {
            showLocationGuide()
            return
        }
        if (locationGuideShown) {
            showLocationGuide()
            return
        }
        showLocationGuide()
    }

    private fun initOnClickListeners() {
        with(mViewBind) {
            setOnclickNoRepeat(
                searchText, searchLayout, requestPermissionFrame, refreshImage,
                mapHeartImage, map3dOverlookImage, mapNormalImage, mapSatelliteImage,
                mapTypeShowImage, closeTipsImage, areaRevokeImage, areaDeleteImage,
                areaBackImage, deleteImage, backImage, revokeImage, requestPermissionContainer
            ) { view ->
                when (view) {
                    // Map type buttons pass the codes handled in applyMapType, the type toggle
                    // flips the stored panel flag, and every other listed view is handed to
                    // ViewClickHandler built from the binding and this fragment.
                    requestPermissionFrame -> requestLocationPermissionTips()
                    mapNormalImage -> setMapType4(0)
                    mapSatelliteImage -> setMapType4(1)
                    mapHeartImage -> setMapType4(3)
                    map3dOverlookImage -> setMapType4(4)
                    mapTypeShowImage -> setPanelExpanded(!isPanelExpanded())
                    else -> ViewClickHandler(this, this@RouteNavigationHome8Fragment)(view)
                }
            }
            // This button toggles overlook mode, which drives the two-point start/end distance
            // tool, not measureDistanceMode.
            measureDistancesImage?.clickNoRepeat { setOverlookMode(!isOverlookMode()) }

            // Turning area mode off clears its points, its markers and the whole map.
            measureAreaView?.clickNoRepeat { setMeasureAreaMode(!isMeasureAreaMode()) }

            // Navigates to the web fragment with two string extras in the bundle.
            mapEarthView?.clickNoRepeat {
                val bundle = Bundle()
                bundle.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                bundle.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                nav().navigateAction(R.id.action_to_webFragment2, bundle)
            }

            // Both the bus and track shortcuts require location permission first; without it, they
            // start the same permission flow as the guide panel.
            busView?.clickNoRepeat {
                if (!hasLocationPermission()) {
                    // 没有定位权限
                    requestLocationPermissionTips()
                    return@clickNoRepeat
                }
                // 公交线路跳转
                BusLineSearchLineActivity.start(routeType = 1)
            }
            trackView?.clickNoRepeat {
                if (!hasLocationPermission()) {
                    // 没有定位权限
                    requestLocationPermissionTips()
                    return@clickNoRepeat
                }
                BusLineTrackGenerateActivity.start()
            }
            // The marker button toggles measureDistanceMode, the tap-to-place marker tool.
            markerView?.clickNoRepeat { setMeasureDistanceMode(!isMeasureDistanceMode()) }
        }
    }

    /**
     * Raw BDLocation fixes go through onLocationUpdate, which builds the location data itself,
     * while MyLocationData already built by the view model is applied directly.
     */
    override fun createObserver() {
        super.createObserver()
        locationViewModel.locationLiveData.observe(this) { location ->
            onLocationUpdate(locationViewModel, location)
        }
        locationViewModel.locationDataLiveData.observe(this) { data ->
            onMyLocationData(data)
        }
    }

    /**
     * Logs an analytics event and requests ad 62 when the base class triggers the lazy load.
     */
    override fun lazyLoadData() {
        LogUtils.d(logTag, StringDecoder.decode("", ""))
        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""))
        )
        AdHelper.showAd(activity, 62, null)
    }

    /**
     * The visibility check means the pulse stop and ad 227 happen only when the panel actually
     * goes from visible to gone, not on every call from initView or onPermissionResult.
     */
    fun hideLocationPanel() {
        with(mViewBind) {
            if (requestPermissionFrame.visibility == View.VISIBLE) {
                requestPermissionFrame.visibility = View.GONE
                AnimationUtil.stopAnimation(mViewBind.guideImage)
                AdHelper.showAd(activity, 227, null)
            }
        }
    }

    /**
     * Does nothing once permission is held; otherwise it shows the panel, starts the pulse on
     * guideImage that hideLocationPanel later stops, and requests ad 226.
     */
    private fun showLocationGuide() {
        if (hasLocationPermission()) {
            LogUtils.d(logTag, StringDecoder.decode("", ""))
            return
        }
        mViewBind.requestPermissionFrame.visibility = View.VISIBLE
        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""), arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
            )
        )
        AnimationUtil.startPulse(mViewBind.guideImage)
        AdHelper.showAd(activity, 226, null)
    }

    /**
     * Only RESULT_OK re-runs showLocationGuide, which leaves the panel alone if permission is now
     * granted and shows it otherwise.
     */
    private fun onSettingsResult(result: ActivityResult) {
        LogUtils.i(logTag, StringDecoder.decode("", "") + result)
        if (result.resultCode == Activity.RESULT_OK) {
            showLocationGuide()
        }
    }

    private fun onPermissionResult(result: Map<String, Boolean>) {
        permissionDialog?.dismiss()
        // An empty result map counts as not granted; otherwise every requested permission must be
        // true.
        val isAllGranted = result.isNotEmpty() && result.all { it.value }
        if (isAllGranted) {
            hideLocationPanel()
            startLocation()
            AnalyticsUtil.trackEventWithParams(
                StringDecoder.decode("", ""),
                arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
            return
        }
        // Comparing with true turns a null activity into false, so a detached fragment gets the
        // ordinary denial toast.
        val permanentlyAvoidShownPermission = activity?.let {
            XXPermissions.isPermanentDenied(
                it,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        } == true
        if (permanentlyAvoidShownPermission) {
            // 用户拒绝授予定位权限，并且不再提示
            ToastUtils.showShort(StringDecoder.decode("", ""))
        } else {
            // 用户拒绝授予定位权限
            ToastUtils.showShort(StringDecoder.decode("", ""))
        }
        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""), arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                StringDecoder.decode("", "") to StringDecoder.decode("", "")
            )
        )
    }

    /**
     * When the first stored flag is false and the second is still unset, the second is set to true
     * before the app's system settings page opens, so this shortcut runs at most once while that
     * flag stays true; in every other case the tips dialog is shown.
     */
    fun requestLocationPermissionTips() {
        if (!KeyValueStore.getBooleanOr(StringDecoder.decode("", ""), true) &&
            !KeyValueStore.getBooleanOr(StringDecoder.decode("", ""), false)
        ) {
            KeyValueStore.putBoolean(StringDecoder.decode("", ""), true)
            com.blankj.utilcode.util.AppUtils.launchAppDetailsSettings()
            return
        }
        // The dialog reports the user's choice as an Int: 1 shows the description dialog and
        // launches the system request, whose answer arrives in onPermissionResult; any other value
        // only shows a toast and logs an event.
        LocationPermissionTipsDialog(requireContext()) { callback ->
            if (callback == 1) {
                permissionDialog =
                    PermissionDescriptionDialog(
                        requireContext(),
                        arrayListOf(1)
                    )
                permissionDialog?.show()
                permissionLauncher.launch(
                    arrayOf(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                )
                AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""), arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    )
                )
            } else {
                ToastUtils.showShort(StringDecoder.decode("", ""))

                AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""),
                    arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    )
                )
            }
        }.show()
        // This event is logged as soon as the dialog is shown, before any choice is made.
        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""))
        )
    }

    /**
     * Uses requireContext, so it throws if called while the fragment is not attached to a context.
     */
    fun hasLocationPermission(): Boolean {
        return XXPermissions.isGranted(
            requireContext(),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
    }

    /**
     * The map view resumes before super, search records reload every time, and a fix is requested
     * whenever permission is held, because onPause stops location updates.
     */
    override fun onResume() {
        LogUtils.d(logTag, StringDecoder.decode("", ""))
        mViewBind.mapView.onResume()
        super.onResume()
        refreshSearchRecords()
        if (hasLocationPermission()) {
            startLocation()
        }
    }

    /**
     * Exceptions from destroying the search are caught so super.onDestroy still runs.
     */
    override fun onDestroy() {
        try {
            poiSearch.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * Stops the countdown so its callbacks no longer run against a destroyed view, turns off the
     * location layer, then destroys the map view and the location source; any failure is printed
     * and super still runs.
     */
    override fun onDestroyView() {
        try {
            countDownTimer?.stop()
            mViewBind.mapView.map.setMyLocationEnabled(false)
            mViewBind.mapView.onDestroy()
            locationViewModel.destroy()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        super.onDestroyView()
    }

    // Five-second countdown that restarts itself; when it ends while resumed
    // and no other floating window is showing, ad 112 is shown instead.
    fun startCountdownTimer() {
        // Counts 5000 ms in 1000 ms steps, so onTick runs about once a second before onFinish.
        countDownTimer = CountDownTimerSupport(5000L, 1000L).apply {
            setOnCountDownTimerListener(object : OnCountDownTimerListener {
                override fun onTick(millisUntilFinished: Long) {
                    if (timerActive) {
                        timerActive = false
                        countDownTimer?.stop()
                        countDownTimer = null
                        startCountdownTimer()
                    }
                }

                override fun onFinish() {
                    if (isResumed && !FloatingWindowManager.hasOtherFloatingWindows(requireActivity())) {
                        LogUtils.d(logTag, StringDecoder.decode("", ""))
                        // This branch starts no new timer itself.
                        AdHelper.showAd(activity, 112, EcpmAdListener(this@RouteNavigationHome8Fragment))
                    } else {
                        // Drops the finished timer and starts a fresh 5-second one, so the check
                        // repeats until the fragment is resumed with no other floating window.
                        countDownTimer = null
                        startCountdownTimer()
                    }
                }

                override fun onCancel() {}
            })
        }
        countDownTimer?.start()
    }

    /**
     * A failing request is printed instead of propagating into onResume or the permission
     * callbacks.
     */
    fun startLocation() {
        try {
            locationViewModel.requestLocation()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * A null record list leaves the adapter's current records in place.
     */
    private fun refreshSearchRecords() {
        val records = searchRecordViewModel.loadNavRecords()
        records?.let {
            recordAdapter.replaceRecords(it)
        }
    }

    /**
     * Privacy consent is set before the view model starts location updates; the location
     * configuration is only built here, and onMapLoaded applies it once the map has loaded.
     */
    private fun initMap() {
        LocationClient.setAgreePrivacy(true)
        locationViewModel.startLocationUpdates()
        val locationConfig =
            MyLocationConfiguration.Builder(locationMode, true)
                .setAnimation(true)
                .setMarkerRotation(false)
                .build()
        val mapView = mViewBind.mapView
        mapView.map.setMyLocationEnabled(true)
        mapView.map.setOnMapLoadedCallback {
            onMapLoaded(mapView, locationConfig)
        }
        mapView.map.setOnMapRenderCallbadk {
            onMapRendered()
        }
        mapView.showZoomControls(false)
        // With none of the three modes set, a tap does nothing; exceptions from marker and overlay
        // work are logged, not thrown.
        mapView.map.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
            override fun onMapClick(point: LatLng?) {
                LogUtils.d(logTag, StringDecoder.decode("", "") + point)
                try {
                    if (isOverlookMode()) {
                        LogUtils.d(logTag, StringDecoder.decode("", ""))
                        // Example: the first tap adds the start marker, the second adds the end
                        // marker and draws the line, and the third and later taps stop here.
                        if (getEndMarker() != null && getStartMarker() != null) {
                            LogUtils.d(logTag, StringDecoder.decode("", ""))
                            return
                        }
                        LogUtils.d(logTag, StringDecoder.decode("", "") + point)
                        if (point != null) {
                            if (getStartMarker() == null) {
                                addStartMarker(point)
                                return
                            }
                            if (getEndMarker() == null) {
                                addEndMarker(point)
                            }
                        }
                        return
                    }
                    if (isMeasureDistanceMode()) {
                        LogUtils.d(logTag, StringDecoder.decode("", ""))
                        point ?: return
                        showPoiMarker(point)
                        return
                    }
                    if (isMeasureAreaMode()) {
                        LogUtils.d(logTag, StringDecoder.decode("", ""))
                        // A null point returns before anything changes; otherwise the point is
                        // stored, a marker is added, the polygon is redrawn from all points and
                        // the label is recomputed, so the third tap is the first to show a polygon
                        // and an area.
                        getAreaPoints().add(point ?: return)
                        addMeasurePoint(point)
                        drawAreaPolygon()
                        updateAreaLabel()
                    }
                } catch (exception: Exception) {
                    LogUtils.e(logTag, StringDecoder.decode("", "") + exception)
                }
            }

            // POI taps only count in overlook mode and use the POI's position, following the same
            // start-then-end rule as plain map taps.
            override fun onMapPoiClick(poi: MapPoi?) {
                LogUtils.d(logTag, StringDecoder.decode("", "") + poi)
                try {
                    if (!isOverlookMode()) {
                        LogUtils.d(logTag, StringDecoder.decode("", ""))
                        return
                    }
                    if (getEndMarker() != null && getStartMarker() != null) {
                        LogUtils.d(logTag, StringDecoder.decode("", ""))
                        return
                    }
                    LogUtils.d(logTag, StringDecoder.decode("", "") + poi)
                    if (poi == null) {
                        return
                    }
                    if (getStartMarker() == null) {
                        addStartMarker(poi.position)
                        return
                    }
                    if (getEndMarker() == null) {
                        addEndMarker(poi.position)
                        return
                    }
                } catch (exception: Exception) {
                    LogUtils.e(logTag, StringDecoder.decode("", "") + exception)
                }
            }
        })
    }

    /**
     * Applies the configuration built in initMap and animates to the stored position with zero
     * tilt.
     */
    private fun onMapLoaded(mapView: TextureMapView, locationConfig: MyLocationConfiguration?) {
        LogUtils.d(logTag, StringDecoder.decode("", ""))
        mapView.map.setMyLocationConfiguration(locationConfig)
        val build =
            MapStatus.Builder().overlook(0f).target(LatLng(latitude, longitude)).build()
        mapView.map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(build))
    }

    private fun onMapRendered() {
        LogUtils.d(logTag, StringDecoder.decode("", ""))
    }

    /**
     * Fixes without a district are ignored; a usable fix updates the stored position, feeds the
     * location dot with accuracy from the fix but direction from the view model, recenters only
     * the first time, and then stops updates through the model.
     */
    private fun onLocationUpdate(model: BusLineLocationViewModel, location: BDLocation?) {
        try {
            if (!isFragmentAlive()) {
                LogUtils.d(logTag, StringDecoder.decode("", ""))
                return
            }
            if (location == null || location.district == null || mViewBind.mapView == null) {
                return
            }
            LogUtils.d(logTag, StringDecoder.decode("", "") + location)
            Log.d(logTag, StringDecoder.decode("", "") + location.radius)
            Log.d(
                logTag,
                StringDecoder.decode("", "") + location.direction +
                    StringDecoder.decode("", "") + location.latitude +
                    StringDecoder.decode("", "") + location.longitude
            )
            latitude = location.latitude
            longitude = location.longitude
            val build = MyLocationData.Builder()
                .accuracy(location.radius)
                .direction(locationViewModel.direction)
                .latitude(location.latitude)
                .longitude(location.longitude)
                .build()
            val baiduMap = mViewBind.mapView.map
            baiduMap.setMyLocationData(build)
            if (firstLocation) {
                firstLocation = false
                val latLng = LatLng(location.latitude, location.longitude)
                baiduMap.animateMapStatus(
                    MapStatusUpdateFactory.newMapStatus(
                        MapStatus.Builder().target(latLng).zoom(18f).build()
                    )
                )
            }
            model.stopLocation()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Failures are printed rather than thrown.
     */
    private fun onMyLocationData(locationData: MyLocationData?) {
        try {
            mViewBind.mapView.map.setMyLocationData(locationData)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Pauses the map view before super and stops location so no fixes arrive while paused;
     * onResume requests them again.
     */
    override fun onPause() {
        LogUtils.d(logTag, StringDecoder.decode("", ""))
        mViewBind.mapView.onPause()
        super.onPause()
        locationViewModel.stopLocation()
    }

    /**
     * A missing marker falls back to the same fixed point for both ends, giving 0 m; the distance
     * is truncated to whole meters, and at 1000 or more it is divided by 1000.0f, so 2345 m
     * formats 2.345 while 999 m formats the integer 999, each with its own unit text.
     */
    private fun updateDistanceLabel() {
        val startPos = startMarker?.position ?: LatLng(39.915446, 116.403869)
        val endPos = endMarker?.position ?: LatLng(39.915446, 116.403869)
        val distInMeters = DistanceUtil.getDistance(startPos, endPos).toInt()
        if (distInMeters >= 1000) {
            val unit = StringDecoder.decode("", "")
            mViewBind.measureDistanceText.text =
                String.format(StringDecoder.decode("", ""), distInMeters / 1000.0f)
            mViewBind.measureTitleText.text = unit
        } else {
            val unit = StringDecoder.decode("", "")
            mViewBind.measureDistanceText.text =
                String.format(StringDecoder.decode("", ""), distInMeters)
            mViewBind.measureTitleText.text = unit
        }
    }

    /**
     * Unlike addStartMarker, this also draws the connecting line and refreshes the distance label,
     * which is why the click listener always places the start first.
     */
    private fun addEndMarker(point: LatLng, title: String? = StringDecoder.decode("", "")) {
        val markerOptions =
            MarkerOptions().position(point).icon(measureMarkerBitmap)
                .zIndex(9).yOffset(30).draggable(true).clickable(true)
        val endMarker = mViewBind.mapView.map.addOverlay(markerOptions) as Marker
        endMarker.title = title
        this.endMarker = endMarker
        drawDistanceLine()
        updateDistanceLabel()
    }

    /**
     * Draws only when both markers exist and keeps the polyline in routeOverlay; the map.clear
     * done when overlook mode is turned off removes it.
     */
    private fun drawDistanceLine() {
        val pointList = ArrayList<LatLng>()
        if (startMarker != null && endMarker != null) {
            pointList.add(startMarker?.position ?: LatLng(39.915446, 116.403869))
            pointList.add(endMarker?.position ?: LatLng(39.915446, 116.403869))
            val polylineOptions =
                PolylineOptions().width(10).color(Color.parseColor(StringDecoder.decode("", "")))
                    .points(pointList)
                    .dottedLine(false)
            routeOverlay = mViewBind.mapView.map.addOverlay(polylineOptions)
        }
    }

    /**
     * Adds a vertex marker and records it in markers; the caller adds the vertex position to
     * areaPoints.
     */
    private fun addMeasurePoint(point: LatLng, title: String? = StringDecoder.decode("", "")) {
        try {
            val markerOptions =
                MarkerOptions().position(point).icon(measureMarkerBitmap)
                    .zIndex(9).yOffset(30).draggable(true).clickable(true)
            val marker = mViewBind.mapView.map.addOverlay(markerOptions) as Marker
            marker.title = title
            getMarkers().add(marker)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Fewer than 3 points enclose no area, so placeholder texts are shown; otherwise
     * AreaUtil.calculateArea runs over all points, and a result of 2500.0 is at least 1000.0 and
     * formats as 2.5, while 640.0 is formatted as it is, each with its own unit text.
     */
    fun updateAreaLabel() {
        if (getAreaPoints().size < 3) {
            mViewBind.measureAreaText.text = StringDecoder.decode("", "")
            mViewBind.measureAreaUnitText.text = StringDecoder.decode("", "")
            return
        }
        val areaSize = AreaUtil.calculateArea(getAreaPoints())
        if (areaSize >= 1000.0) {
            val unit = StringDecoder.decode("", "")
            mViewBind.measureAreaText.text =
                String.format(StringDecoder.decode("", ""), areaSize / 1000.0f)
            mViewBind.measureAreaUnitText.text = unit
        } else {
            val unit = StringDecoder.decode("", "")
            mViewBind.measureAreaText.text =
                String.format(StringDecoder.decode("", ""), areaSize)
            mViewBind.measureAreaUnitText.text = unit
        }
    }

    /**
     * The previous overlay is removed first, so repeated calls never stack polygons; with fewer
     * than 3 points nothing replaces it, and only a log line is written.
     */
    fun drawAreaPolygon() {
        routeOverlay?.remove()
        if (getAreaPoints().isNotEmpty() && getAreaPoints().size >= 3) {
            val pointList = ArrayList<LatLng>().apply {
                addAll(getAreaPoints())
            }
            val polygonOptions =
                PolygonOptions().fillColor(Color.parseColor(StringDecoder.decode("", "")))
                    .stroke(Stroke(5, Color.parseColor(StringDecoder.decode("", ""))))
                    .points(pointList)
            routeOverlay = mViewBind.mapView.map.addOverlay(polygonOptions)
            return
        }
        LogUtils.d(logTag, StringDecoder.decode("", ""))
    }

    /**
     * Tapping the info window above a tapped point turns it into a destination marker and, when it
     * has a title, saves it to the POI history that clearPoiMarkers reloads.
     */
    private fun onMarkerWindowClick(point: LatLng, title: String?) {
        addToThereMarker(point, title)
        title?.let {
            saveSearchRecord(point, it)
        }
    }

    /**
     * Wraps the point and title in a PoiInfo, the form addPoiHistory stores.
     */
    private fun saveSearchRecord(point: LatLng, title: String) {
        val searchInfo = PoiInfo()
        searchInfo.location = point
        searchInfo.name = title
        searchRecordViewModel.addPoiHistory(searchInfo)
    }

    /**
     * The new marker replaces poiMarker, which is removed after the new info window is shown;
     * tapping this window starts a bus line search with the point as its end POI, and the window
     * uses a y offset of -44 dp.
     */
    private fun addToThereMarker(point: LatLng, title: String?) {
        val markerOptions =
            MarkerOptions().position(point).icon(toThereMarkerBitmap)
                .zIndex(9).draggable(true).clickable(true)
        val marker = mViewBind.mapView.map.addOverlay(markerOptions) as Marker
        marker.title = title
        toThereMarker = marker
        val listener = InfoWindow.OnInfoWindowClickListener { openBusLineSearch(point, title) }
        val view = LayoutMarkerToThereBinding.inflate(LayoutInflater.from(context)).root
        val bitmapDescriptor = BitmapDescriptorFactory.fromView(view)
        val infoWindow =
            InfoWindow(bitmapDescriptor, point, (-44).dp, listener)
        mViewBind.mapView.map.showInfoWindow(infoWindow, false)
        poiMarker?.remove()
        poiMarker = null
    }

    private fun openBusLineSearch(point: LatLng, title: String?) {
        val searchInfo = PoiInfo()
        searchInfo.location = point
        searchInfo.name = title
        BusLineSearchLineActivity.start(endPoi = searchInfo)
    }

    /**
     * History entries reuse the same destination marker and info window as a freshly tapped point.
     */
    private fun addPoiMarker(poiInfo: PoiInfo) {
        val latLng = poiInfo.location
        addToThereMarker(latLng, poiInfo.name)
    }

    /**
     * Wipes every overlay on the map and then adds one destination marker per saved history entry,
     * so entering measureDistanceMode shows earlier destinations.
     */
    private fun clearPoiMarkers() {
        try {
            poiMarker?.remove()
            mViewBind.mapView.map.clear()
            searchRecordViewModel.loadPoiHistory()?.forEach {
                addPoiMarker(it)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Keeps one tapped-point marker at a time: the old info window is hidden and the old marker
     * removed before the new marker and its window are added.
     */
    private fun showPoiMarker(point: LatLng, title: String? = StringDecoder.decode("", "")) {
        try {
            mViewBind.mapView.map.hideInfoWindow(clickInfoWindow)
            poiMarker?.remove()
            val markerOptions =
                MarkerOptions().position(point).icon(clickMarkerBitmap)
                    .zIndex(9).draggable(true).clickable(true)
            val marker = mViewBind.mapView.map.addOverlay(markerOptions) as Marker
            marker.title = title
            poiMarker = marker
            val listener = InfoWindow.OnInfoWindowClickListener {
                onMarkerWindowClick(point, title)
            }
            val view = LayoutMarkerClickBinding.inflate(LayoutInflater.from(context)).root
            val bitmapDescriptor = BitmapDescriptorFactory.fromView(view)
            clickInfoWindow =
                InfoWindow(bitmapDescriptor, point, (-44).dp, listener)
            mViewBind.mapView.map.showInfoWindow(clickInfoWindow, false)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Records the type before applying it; the codes are handled in applyMapType.
     */
    fun setMapType4(type: Int) {
        mapType = type
        applyMapType(type)
    }

    // 0 normal, 1 satellite, 3 heat map, 4 3D overlook
    private fun applyMapType(type: Int) {
        // Icons update first for every code; an unknown code deselects all four icons and then
        // falls into the normal-map branch.
        applyMapTypeIcons(type)
        when (type) {
            0 -> {
                resetOverlook()
                mViewBind.mapView.map.setBaiduHeatMapEnabled(false)
                mViewBind.mapView.map.setMapType(BaiduMap.MAP_TYPE_NORMAL)
            }

            1 -> {
                resetOverlook()
                mViewBind.mapView.map.setBaiduHeatMapEnabled(false)
                mViewBind.mapView.map.setMapType(BaiduMap.MAP_TYPE_SATELLITE)
            }

            // The heat map is layered on whatever base type is already set, since this branch does
            // not call setMapType.
            3 -> {
                resetOverlook()
                mViewBind.mapView.map.setBaiduHeatMapEnabled(true)
            }

            // Forces the normal map with 3D buildings and a tilted camera, with the heat map
            // switched off.
            4 -> {
                show3dOverlook()
                mViewBind.mapView.map.setBaiduHeatMapEnabled(false)
            }

            else -> {
                resetOverlook()
                mViewBind.mapView.map.setBaiduHeatMapEnabled(false)
                mViewBind.mapView.map.setMapType(BaiduMap.MAP_TYPE_NORMAL)
            }
        }
    }

    /**
     * Turns off buildings and animates back to the stored position at zoom 18 with zero tilt,
     * undoing show3dOverlook.
     */
    private fun resetOverlook() {
        mViewBind.mapView.map.setBuildingsEnabled(false)
        val build =
            MapStatus.Builder().target(LatLng(latitude, longitude)).zoom(18f).overlook(0f)
                .build()
        mViewBind.mapView.map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(build))
    }

    /**
     * Tilts the camera with an overlook of -45 at zoom 18 around the stored position.
     */
    private fun show3dOverlook() {
        mViewBind.mapView.map.setMapType(BaiduMap.MAP_TYPE_NORMAL)
        mViewBind.mapView.map.setBuildingsEnabled(true)
        val build =
            MapStatus.Builder().target(LatLng(latitude, longitude)).zoom(18f).overlook(-45f)
                .build()
        mViewBind.mapView.map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(build))
    }

    /**
     * Each icon is selected only for its own code, so exactly one is selected for 0, 1, 3 or 4,
     * and none is selected otherwise.
     */
    private fun applyMapTypeIcons(type: Int) {
        if (type == 0) {
            mViewBind.mapNormalImage.setImageResource(R.drawable.ic_nav_map_normal_select)
        } else {
            mViewBind.mapNormalImage.setImageResource(R.drawable.ic_nav_map_normal)
        }
        if (type == 1) {
            mViewBind.mapSatelliteImage.setImageResource(R.drawable.ic_nav_map_satellite_select)
        } else {
            mViewBind.mapSatelliteImage.setImageResource(R.drawable.ic_nav_map_satellite)
        }
        if (type == 3) {
            mViewBind.mapHeartImage.setImageResource(R.drawable.ic_nav_map_heart_select)
        } else {
            mViewBind.mapHeartImage.setImageResource(R.drawable.ic_nav_map_heart)
        }
        if (type == 4) {
            mViewBind.map3dOverlookImage.setImageResource(R.drawable.ic_nav_map_3d_overlook_select)
        } else {
            mViewBind.map3dOverlookImage.setImageResource(R.drawable.ic_nav_map_3d_overlook)
        }
    }

    /**
     * Any previous start marker is removed first; the line and the label wait until the end marker
     * is added.
     */
    private fun addStartMarker(point: LatLng, title: String? = StringDecoder.decode("", "")) {
        try {
            getStartMarker()?.remove()
            val markerOptions =
                MarkerOptions().position(point).icon(measureMarkerBitmap)
                    .zIndex(9).yOffset(30).draggable(true).clickable(true)
            val marker = mViewBind.mapView.map.addOverlay(markerOptions) as Marker
            marker.title = title
            startMarker = marker
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    fun setPanelExpanded(expanded: Boolean) {
        panelExpanded = expanded
        updatePanelUi()
    }

    /**
     * INVISIBLE, not GONE, keeps each view's layout space, so the surrounding layout does not
     * shift when the panel collapses.
     */
    private fun updatePanelUi() {
        if (isPanelExpanded()) {
            mViewBind.mapTypeShowImage.setImageResource(R.drawable.ic_nav_map_type_select)
        } else {
            mViewBind.mapTypeShowImage.setImageResource(R.drawable.ic_nav_map_type_select_spread)
        }
        mViewBind.mapTypeGroup.visibility = if (isPanelExpanded()) View.VISIBLE else View.INVISIBLE
        measureDistancesView?.visibility = if (isPanelExpanded()) View.VISIBLE else View.INVISIBLE
        mapEarthView?.visibility = if (isPanelExpanded()) View.VISIBLE else View.INVISIBLE
        busView?.visibility = if (isPanelExpanded()) View.VISIBLE else View.INVISIBLE
        trackView?.visibility = if (isPanelExpanded()) View.VISIBLE else View.INVISIBLE
        measureAreaView?.visibility = if (isPanelExpanded()) View.VISIBLE else View.INVISIBLE
        markerView?.visibility = if (isPanelExpanded()) View.VISIBLE else View.INVISIBLE
    }

    fun setMeasureDistanceMode(enabled: Boolean) {
        measureDistanceMode = enabled
        updateMeasureDistanceUi()
    }

    /**
     * Entering the mode hides the other tools and the map type controls but keeps markerView,
     * whose icon becomes a cancel icon, as the way out; leaving hides the tapped-point window and
     * clears the whole map, history markers included.
     */
    private fun updateMeasureDistanceUi() {
        if (isMeasureDistanceMode()) {
            measureDistancesView?.visibility = View.INVISIBLE
            measureAreaView?.visibility = View.INVISIBLE
            mViewBind.mapTypeGroup.visibility = View.INVISIBLE
            mViewBind.mapTypeShowImage.visibility = View.INVISIBLE
            markerView?.setImageResource(R.drawable.ic_nav_map_marker_cancel)
            clearPoiMarkers()
        } else {
            measureDistancesView?.visibility = View.VISIBLE
            measureAreaView?.visibility = View.VISIBLE
            mViewBind.mapTypeGroup.visibility = View.VISIBLE
            mViewBind.mapTypeShowImage.visibility = View.VISIBLE
            mViewBind.mapView.map.hideInfoWindow(clickInfoWindow)
            poiMarker?.remove()
            markerView?.setImageResource(R.drawable.ic_nav_map_marker_select)
            mViewBind.mapView.map.clear()
        }
    }

    fun setMeasureAreaMode(enabled: Boolean) {
        measureAreaMode = enabled
        updateMeasureAreaUi()
    }

    /**
     * Entering hides every tool, including markerView, and shows the area panel with placeholder
     * texts; leaving discards all vertices and markers, clears the whole map, and restores the
     * tools, with mapTypeGroup shown only if the panel is expanded.
     */
    private fun updateMeasureAreaUi() {
        if (isMeasureAreaMode()) {
            mViewBind.mapTypeGroup.visibility = View.INVISIBLE
            mViewBind.searchLayout.visibility = View.INVISIBLE
            mViewBind.mapTypeShowImage.visibility = View.INVISIBLE
            measureDistancesView?.visibility = View.INVISIBLE
            measureAreaView?.visibility = View.INVISIBLE
            markerView?.visibility = View.INVISIBLE
            mViewBind.measureAreaLayout.visibility = View.VISIBLE
            mViewBind.measureAreaText.text = StringDecoder.decode("", "")
            mViewBind.measureAreaUnitText.text = StringDecoder.decode("", "")
            return
        }
        getAreaPoints().clear()
        getMarkers().clear()
        mViewBind.mapView.map.clear()
        mViewBind.measureAreaLayout.visibility = View.INVISIBLE
        if (isPanelExpanded()) {
            mViewBind.mapTypeGroup.visibility = View.VISIBLE
        } else {
            mViewBind.mapTypeGroup.visibility = View.INVISIBLE
        }
        measureDistancesView?.visibility = View.VISIBLE
        measureAreaView?.visibility = View.VISIBLE
        markerView?.visibility = View.VISIBLE
        mViewBind.mapTypeShowImage.visibility = View.VISIBLE
        mViewBind.searchLayout.visibility = View.VISIBLE
    }

    fun setOverlookMode(enabled: Boolean) {
        overlookMode = enabled
        updateOverlookUi()
    }

    /**
     * Entering shows overlookLayout and resets the distance text; leaving removes and nulls both
     * end markers, which lets the next taps start a new pair, and clears the map, which also drops
     * the line.
     */
    private fun updateOverlookUi() {
        if (isOverlookMode()) {
            mViewBind.mapTypeGroup.visibility = View.INVISIBLE
            mViewBind.searchLayout.visibility = View.INVISIBLE
            mViewBind.mapTypeShowImage.visibility = View.INVISIBLE
            measureDistancesView?.visibility = View.INVISIBLE
            measureAreaView?.visibility = View.INVISIBLE
            markerView?.visibility = View.INVISIBLE
            mViewBind.overlookLayout.visibility = View.VISIBLE
            mViewBind.measureDistanceText.text = StringDecoder.decode("", "")
            return
        }
        startMarker?.remove()
        endMarker?.remove()
        startMarker = null
        endMarker = null
        mViewBind.mapView.map.clear()
        if (isPanelExpanded()) {
            mViewBind.mapTypeGroup.visibility = View.VISIBLE
        } else {
            mViewBind.mapTypeGroup.visibility = View.INVISIBLE
        }
        measureDistancesView?.visibility = View.VISIBLE
        measureAreaView?.visibility = View.VISIBLE
        markerView?.visibility = View.VISIBLE
        mViewBind.mapTypeShowImage.visibility = View.VISIBLE
        mViewBind.searchLayout.visibility = View.VISIBLE
        mViewBind.overlookLayout.visibility = View.INVISIBLE
    }

    /**
     * Only swaps the reference; the map overlay of any earlier marker is left to the caller.
     */
    fun setStartMarker(marker: Marker?) {
        this.startMarker = marker
    }

    fun setEndMarker(marker: Marker?) {
        this.endMarker = marker
    }

    /**
     * Called on every POI search result; reading the lazy property here creates the dialog if it
     * has not been created yet.
     */
    fun dismissLoadingDialog() {
        loadingDialog?.release()
    }

    fun getMarkers(): ArrayList<Marker> = markers

    fun getAreaPoints(): ArrayList<LatLng> = areaPoints

    fun getStartMarker(): Marker? = startMarker

    fun getRouteOverlay(): Overlay? = routeOverlay

    fun getEndMarker(): Marker? = endMarker

    fun isMeasureDistanceMode(): Boolean = measureDistanceMode

    fun isMeasureAreaMode(): Boolean = measureAreaMode

    fun isOverlookMode(): Boolean = overlookMode

    fun isPanelExpanded(): Boolean = panelExpanded

    companion object

}
