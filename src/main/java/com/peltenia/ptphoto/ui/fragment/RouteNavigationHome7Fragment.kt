/*
 * Runs the route-navigation home screen: a Baidu map that shows the user's position, a panel that
 * asks for permission, buttons for the map style, and entries into the bus-line search screens.
 * initView sets up the map and starts a repeating ad countdown. It then checks whether the two
 * permissions tested by checkLocationPermissionState are granted: if so it locates at once,
 * otherwise it shows the prompt panel. Location fixes arrive through BusLineLocationViewModel
 * LiveData observed in createObserver. Each accepted fix updates the stored latitude and longitude
 * that setFlatMode and setThreeDMode center on, then stops locating, so onResume and the refresh
 * icon must ask again.
 */
package com.peltenia.ptphoto.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.arrayMapOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.util.AnimationUtil
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.data.model.bean.EcpmBean
import com.peltenia.ptphoto.databinding.FragmentRouteNavigation7Binding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.ui.activity.BusLineSearchDestination3Activity
import com.peltenia.ptphoto.ui.activity.BusLineSearchLineActivity
import com.peltenia.ptphoto.ui.activity.BusLineTrackGenerateActivity
import com.peltenia.ptphoto.ui.adapter.NavRecordAdapter
import com.peltenia.ptphoto.ui.widget.dialog.LocationPermissionTipsDialog
import com.peltenia.ptphoto.ui.widget.dialog.NavGuideDetainmentDialog
import com.peltenia.ptphoto.ui.widget.dialog.NavGuideDialog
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

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.ext.view.isFragmentAlive

import com.hjq.permissions.XXPermissions

/**
 * 路线导航首页
 */
class RouteNavigationHome7Fragment : BaseFragment1<BaseViewModel, FragmentRouteNavigation7Binding>() {
    /**
     * Supplies the navigation records that loadNavRecords pushes into recordAdapter on every
     * resume.
     */
    private val searchRecordViewModel: BusLineSearchRecordViewModel by viewModels()

    private val requestHomeViewModel: RequestHomeViewModel by viewModels()

    /**
     * Owns the location client. initMapView starts updates, startLocating asks for a fix, onPause
     * and each accepted fix stop it, and onDestroyView destroys it.
     */
    private val locationViewModel: BusLineLocationViewModel by viewModels()

    private val tag = RouteNavigationHome7Fragment::class.java.simpleName

    /**
     * Map center used by setFlatMode and setThreeDMode. It starts at fixed default coordinates and
     * is overwritten by every accepted fix in onLocationUpdate, so mode changes before the first
     * fix center on the default point.
     */
    private var latitude = 39.915446
    private var longitude = 116.403869
    private val delayMillis = 500L

    /**
     * Holds the running countdown from startCountdown. A new instance replaces it on every cycle,
     * and onDestroyView stops whichever one is current.
     */
    private var countDownTimer: `in`.xiandan.countdowntimer.CountDownTimerSupport? = null

    /**
     * When this is true at the next tick, the running countdown is dropped and a fresh five-second
     * one begins, and the flag is cleared.
     */
    private var waitingForAd = false

    private val guideDialog by lazy { NavGuideDialog() }

    private val guideDetainmentDialog by lazy { NavGuideDetainmentDialog() }

    /**
     * Falls back to the application context when the fragment has no context, so building the
     * adapter does not depend on being attached.
     */
    private val recordAdapter by lazy { NavRecordAdapter(context ?: YoYoApplication.getAppContext()) }

    /**
     * Last value passed to setMapMode; applyMapMode documents what each value selects.
     */
    private var mapMode = 0

    /**
     * Read once when initMapView builds the configuration, so changing it later does not affect
     * the map's location layer.
     */
    private var locationMode: MyLocationConfiguration.LocationMode = MyLocationConfiguration.LocationMode.FOLLOWING

    private val clickMarkerBitmap by lazy {
        BitmapDescriptorFactory.fromResource(R.drawable.ic_map_click_marker)
    }

    private val toThereMarkerBitmap by lazy {
        BitmapDescriptorFactory.fromResource(R.drawable.ic_map_to_there_marker)
    }

    /**
     * Found from the root view in initView rather than through the binding. It stays null before
     * that, and clickNoRepeat is attached only when the view exists.
     */
    private var mapTrackButton: ImageView? = null

    // 标记是否需要在下次收到定位时移动地图中心
    private var needCenterOnLocation = true

    /**
     * Handles POI search results: it closes the loading dialog, turns an ambiguous keyword into a
     * toast of suggested cities, and shows a not-found toast for missing results.
     */
    private val poiResultListener = object : OnGetPoiSearchResultListener {
        override fun onGetPoiResult(poiResult: PoiResult?) {
            // Search callbacks can arrive after the fragment is gone; returning here keeps the
            // dialog and toast code away from a dead host.
            if (!this@RouteNavigationHome7Fragment.isFragmentAlive()) {
                LogUtils.d(tag, StringDecoder.decode("", ""))
                return
            }
            dismissLoadingDialog()
            LogUtils.d(tag, StringDecoder.decode("", "") + poiResult)
            // A null result and RESULT_NOT_FOUND both skip this block and reach the not-found
            // toast below; every other code is handled in the when and returns.
            if (poiResult != null && poiResult.error != SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                when (poiResult.error) {
                    // A successful search changes nothing on screen here.
                    SearchResult.ERRORNO.NO_ERROR -> {

                    }

                    SearchResult.ERRORNO.AMBIGUOUS_KEYWORD -> {
                        // Builds one toast from the suggested cities by appending each city name
                        // in list order; an empty suggestion list leaves only the fixed text
                        // around it.
                        var strInfo = StringDecoder.decode("", "")
                        poiResult.suggestCityList.forEach { citeInfo ->
                            strInfo += citeInfo.city
                            strInfo += ""
                        }
                        ToastUtils.showShort(strInfo + StringDecoder.decode("", ""))
                    }

                    else -> {

                    }
                }
                return
            }
            // 无结果或未找到
            pendingMapMode = 0
            // Shown for both null and not-found results, after pendingMapMode has been reset to 0.
            ToastUtils.showShort(StringDecoder.decode("", ""))
        }

        override fun onGetPoiDetailResult(p0: PoiDetailResult?) {

        }

        override fun onGetPoiDetailResult(p0: PoiDetailSearchResult?) {

        }

        override fun onGetPoiIndoorResult(poiIndoorResult: PoiIndoorResult?) {

        }
    }

    /**
     * Built on first access with the listener above attached. onDestroy reads it, so an instance
     * is created there if no search ever ran.
     */
    private val poiSearch: PoiSearch by lazy {
        PoiSearch.newInstance().apply {
            setOnGetPoiSearchResultListener(poiResultListener)
        }
    }

    /**
     * Reset to 0 whenever a POI search finds nothing.
     */
    private var pendingMapMode = 0

    /**
     * Built lazily against the host activity. dismissLoadingDialog is its only reader, so the
     * first call there constructs the dialog before releasing it.
     */
    private val loadingDialog: PagLoadingDialog? by lazy {
        PagLoadingDialog(
            activity,
            R.layout.custom_center_toast_bus_line_loading,
            0
        )
    }

    // 权限弹窗
    private var permissionDialog: PermissionDescriptionDialog? = null
    /**
     * Registered while the fragment is constructed, as the Activity Result API requires.
     * requestLocationPermission launches it with two permission strings, and the callback closes
     * the description dialog shown next to the system prompt.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        permissionDialog?.dismiss()
        // An empty result map counts as denied because isNotEmpty fails; with two permissions, one
        // false entry also counts as denied.
        val allGranted = permissions.isNotEmpty() && permissions.values.all { it }
        if (allGranted) {
            // The grant path mirrors the granted branch of initView: it hides the refresh hint and
            // the prompt panel, then asks for a fix.
            mViewBind.refreshLocationText.isVisible = false
            hideRoutePanel()
            startLocating()
            AnalyticsUtil.trackEventWithParams(
                StringDecoder.decode("", ""),
                arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
        } else {
            // A null activity gives false, which picks the second toast; otherwise XXPermissions
            // decides whether the denial is permanent.
            val shouldShowSettings = activity?.let {
                XXPermissions.isPermanentDenied(it, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            } ?: false

            if (shouldShowSettings) {
                ToastUtils.showShort(StringDecoder.decode("", ""))
            } else {
                ToastUtils.showShort(StringDecoder.decode("", ""))
            }
            AnalyticsUtil.trackEventWithParams(
                StringDecoder.decode("", ""),
                arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
        }
    }

    /**
     * Only RESULT_OK shows the prompt panel again, and showRoutePanel still returns early if
     * permission has been granted by then.
     */
    private var settingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        LogUtils.i(tag, StringDecoder.decode("", "") + result)
        if (result.resultCode == Activity.RESULT_OK) {
            showRoutePanel()
        }
    }

    /**
     * Order matters here: the map view is configured before setMapMode animates it, and
     * mapTrackButton is looked up before initOnClickListeners attaches its handler.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 初始化地图
        initMapView()
        // Starts with the map-type group visible and mode 1, which applyMapMode turns into the
        // satellite layer.
        setMapTypeExpanded(true)
        setMapMode(1)
        MapHelper.instance.applyCustomStyle(mViewBind.mapView)
        mapTrackButton = mViewBind.root.findViewById(R.id.iv_map_track)
        initOnClickListeners()

        // The ad countdown starts whatever the permission state.
        startCountdown()
        // 检查权限并选择布局
        LogUtils.d(tag, StringDecoder.decode("", ""))
        // Granted means both permissions; otherwise the refresh hint and prompt panel are shown.
        if (checkLocationPermissionState()) {
            // 直接开始定位
            hideRoutePanel()
            startLocating()
            AnalyticsUtil.trackEventWithParams(
                StringDecoder.decode("", ""),
                arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
            mViewBind.refreshLocationText.isVisible = false
        } else {
            // 没有定位权限，显示权限提示布局
            mViewBind.refreshLocationText.isVisible = true
            // Without a fix, the camera is moved by delayAnimateMapStatus instead of centering on
            // the user.
            delayAnimateMapStatus(mViewBind.mapView.map)
            // Every outcome of the checks below ends in showRoutePanel; the stored flag and the ad
            // check only decide which return is taken.
            val isFirstExit = KeyValueStore.getBooleanOr(StringDecoder.decode("", ""), false)
            if (!AppConfig.isAdAllowed()) {
                showRoutePanel()
                return
            }
            if (isFirstExit) {
                showRoutePanel()
                return
            }
            showRoutePanel()
        }
    }

    /**
     * XXPermissions.isGranted with several permissions is true only when all of them are granted.
     * requireContext throws when the fragment is not attached.
     */
    private fun checkLocationPermissionState(): Boolean =
        XXPermissions.isGranted(
            requireContext(),
            StringDecoder.decode("", ""), StringDecoder.decode("", "")
        )

    /**
     * Prepares the map and location source. The location configuration is only applied once the
     * map reports it has loaded.
     */
    private fun initMapView() {
        // Privacy consent is set before the view model starts updates, since the Baidu location
        // SDK will not locate until consent has been given.
        LocationClient.setAgreePrivacy(true)
        locationViewModel.startLocationUpdates()
        // FOLLOWING mode with direction enabled and animated markers. Until onMapLoaded applies
        // this configuration, the location layer uses its defaults.
        val configuration = MyLocationConfiguration.Builder(locationMode, true)
            .setAnimation(true)
            .setMarkerRotation(false)
            .build()
        val mapView = mViewBind.mapView
        mapView.map.isMyLocationEnabled = true
        // The configuration is passed into onMapLoaded rather than applied here, so it takes
        // effect only after the map has loaded.
        mapView.map.setOnMapLoadedCallback { onMapLoaded(mapView, configuration) }
        mapView.map.setOnMapRenderCallbadk { onMapRendered() }
        mapView.showZoomControls(false)
    }

    /**
     * Applies the location configuration, then animates overlook to 0 so the map starts untilted.
     * The second parameter is the configuration built in initMapView.
     */
    private fun onMapLoaded(map: TextureMapView, forceCenterMyLocation: MyLocationConfiguration) {
        // 地图加载完成
        LogUtils.d(tag, StringDecoder.decode("", ""))
        map.map.setMyLocationConfiguration(forceCenterMyLocation)
        // 立即设置地图为平放模式
        val mapStatus = MapStatus.Builder().overlook(0.0f).build()
        map.map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus))
    }

    /**
     * 地图渲染完成
     */
    private fun onMapRendered() {
        LogUtils.d(tag, StringDecoder.decode("", ""))
    }

    // 地图类型展开收起
    private var mapTypeExpanded = false

    /**
     * Expanded shows the map-type group with the collapse icon. Collapsed uses INVISIBLE rather
     * than GONE, so the group keeps its layout space.
     */
    private fun updateMapTypeIcon() {
        if (mapTypeExpanded) {
            mViewBind.mapTypeShowIcon.setImageResource(R.drawable.ic_nav_map_type_select)
        } else {
            mViewBind.mapTypeShowIcon.setImageResource(R.drawable.ic_nav_map_type_select_spread)
        }
        mViewBind.mapTypeGroup.visibility = if (mapTypeExpanded) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Forces the normal map type, turns buildings on, and animates to zoom 18 with overlook -45
     * around the stored coordinates, so the 3D view centers on the last fix or on the default
     * point.
     */
    private fun setThreeDMode() {
        mViewBind.mapView.map.mapType = BaiduMap.MAP_TYPE_NORMAL
        mViewBind.mapView.map.isBuildingsEnabled = true
        mViewBind.mapView.map.animateMapStatus(
            MapStatusUpdateFactory.newMapStatus(
                MapStatus.Builder().target(
                    LatLng(
                        this@RouteNavigationHome7Fragment.latitude,
                        this@RouteNavigationHome7Fragment.longitude
                    )
                ).zoom(18f).overlook(-45f).build()
            )
        )
    }

    /**
     * Exceptions from the view model are printed and swallowed, so a failed request leaves the map
     * where it is, with no fix.
     */
    private fun startLocating() {
        try {
            locationViewModel.requestLocation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike setThreeDMode, it leaves mapType alone. applyMapMode sets the type after calling it,
     * except in heat mode, which keeps whatever type was active.
     */
    private fun setFlatMode() {
        mViewBind.mapView.map.isBuildingsEnabled = false
        mViewBind.mapView.map.animateMapStatus(
            MapStatusUpdateFactory.newMapStatus(
                MapStatus.Builder().target(
                    LatLng(
                        this@RouteNavigationHome7Fragment.latitude,
                        this@RouteNavigationHome7Fragment.longitude
                    )
                ).zoom(18f).overlook(0f).build()
            )
        )
    }

    /**
     * 更新地图种类
     */
    private fun applyMapMode(mode: Int) {
        // Values: 0 is normal, 1 is satellite, 3 is the heat overlay, 4 is normal with tilted
        // buildings, and 2 or any other value falls to normal flat. Example: mapNormalIcon then
        // mapHeartIcon gives mode 1 then 3, so heat is drawn over the satellite layer.
        when (mode) {
            0 -> {
                setFlatMode()
                mViewBind.mapView.map.isBaiduHeatMapEnabled = false
                mViewBind.mapView.map.mapType = BaiduMap.MAP_TYPE_NORMAL
            }
            1 -> {//卫星
                setFlatMode()
                mViewBind.mapView.map.isBaiduHeatMapEnabled = false
                mViewBind.mapView.map.mapType = BaiduMap.MAP_TYPE_SATELLITE
            }
            3 -> {//实时热力
                setFlatMode()
                mViewBind.mapView.map.isBaiduHeatMapEnabled = true
            }
            4 -> {//3D
                setThreeDMode()
                mViewBind.mapView.map.isBaiduHeatMapEnabled = false
            }
            else -> {
                setFlatMode()
                mViewBind.mapView.map.isBaiduHeatMapEnabled = false
                mViewBind.mapView.map.mapType = BaiduMap.MAP_TYPE_NORMAL
            }
        }
    }

    /**
     * 相关点击事件
     */
    private fun initOnClickListeners() {
        // setOnclickNoRepeat filters repeated taps on all the listed views and routes them to one
        // handler that branches on the tapped view.
        mViewBind.apply {
            setOnclickNoRepeat(
                requestPermissionButton,
                searchRouteLayout,
                requestPermissionLayout,
                refreshIcon,
                searchLineType2Entry,
                searchLineType4Entry,
                searchLineType1SecondEntry,
                searchLineType3Entry,
                searchLineType1Entry,
                mapHeartIcon,
                map3dEarthIcon,
                map3dOverlookIcon,
                navMapBusIcon,
                mapNormalIcon,
                mapTypeShowIcon
            ) { view ->
                when (view) {
                    // A tap here is the only place needCenterOnLocation is set again, so the next
                    // accepted fix recenters the camera. Without permission, the tap goes into the
                    // request flow instead.
                    refreshIcon -> {
                        // 点击了刷新图标
                        if (checkLocationPermissionState()) {
                            // 已经有定位权限，直接开始定位
                            needCenterOnLocation = true
                            startLocating()
                        } else {
                            // 请求定位权限
                            requestLocationPermission()
                        }
                    }

                    requestPermissionButton -> {
                        requestLocationPermission()
                        // Which analytics event is sent depends on whether the prompt panel was
                        // visible at the time of the tap.
                        if (mViewBind.requestPermissionLayout.isVisible) {
                            AnalyticsUtil.trackEventWithParams(
                                StringDecoder.decode("", ""),
                                arrayMapOf(
                                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                                )
                            )
                        } else {
                            AnalyticsUtil.trackEventWithParams(
                                StringDecoder.decode("", ""),
                                arrayMapOf(
                                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                                )
                            )
                        }
                    }

                    // Opens the destination search only with a non-null activity and granted
                    // permission; otherwise the permission flow starts and nothing opens.
                    searchRouteLayout -> {
                        // 跳转到搜索页面
                        activity?.let {
                            if (!checkLocationPermissionState()) {
                                requestLocationPermission()
                                return@setOnclickNoRepeat
                            }
                            BusLineSearchDestination3Activity.start(it)
                            AnalyticsUtil.trackEventWithParams(
                                StringDecoder.decode("", ""),
                                arrayMapOf(
                                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                                )
                            )
                        }
                    }

                    // Toggles between the two states that updateMapTypeIcon draws.
                    mapTypeShowIcon -> {
                        setMapTypeExpanded(!isMapTypeExpanded())
                    }

                    // Tapping the panel itself dismisses it, which also triggers the ad in
                    // hideRoutePanel.
                    requestPermissionLayout -> {
                        hideRoutePanel()
                        AnalyticsUtil.trackEventWithParams(
                            StringDecoder.decode("", ""),
                            arrayMapOf(
                                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to StringDecoder.decode("", "")
                            )
                        )
                    }

                    // Mode 0: normal map type, flat, no heat.
                    navMapBusIcon -> {
                        setMapMode(0)
                    }

                    // Mode 1 selects the satellite layer in applyMapMode.
                    mapNormalIcon -> {
                        setMapMode(1)
                    }

                    mapHeartIcon -> {
                        //热力
                        setMapMode(3)
                    }

                    // Leaves the map mode unchanged and navigates to the web fragment with two
                    // string arguments.
                    map3dEarthIcon -> {
                        nav().navigateAction(
                            R.id.action_to_webFragment2,
                            Bundle().apply {
                                putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                                putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                            }
                        )
                    }

                    map3dOverlookIcon -> {
                        //3D
                        setMapMode(4)
                    }

                    // Each line-search entry checks permission first and passes its own routeType
                    // to BusLineSearchLineActivity.
                    searchLineType2Entry -> {
                        if (!checkLocationPermissionState()) {
                            requestLocationPermission()
                            return@setOnclickNoRepeat
                        }
                        BusLineSearchLineActivity.start(routeType = 2)
                    }

                    searchLineType4Entry -> {
                        if (!checkLocationPermissionState()) {
                            requestLocationPermission()
                            return@setOnclickNoRepeat
                        }
                        BusLineSearchLineActivity.start(routeType = 4)
                    }

                    searchLineType3Entry -> {
                        if (!checkLocationPermissionState()) {
                            requestLocationPermission()
                            return@setOnclickNoRepeat
                        }
                        BusLineSearchLineActivity.start(routeType = 3)
                    }

                    // Both type-1 entries open the same search.
                    searchLineType1Entry, searchLineType1SecondEntry -> {
                        if (!checkLocationPermissionState()) {
                            requestLocationPermission()
                            return@setOnclickNoRepeat
                        }
                        BusLineSearchLineActivity.start(routeType = 1)
                    }
                }
            }
        }

        // Opens the track screen without the permission check the search entries use.
        mapTrackButton?.clickNoRepeat {
            BusLineTrackGenerateActivity.start()
        }
    }

    /**
     * Shows the permission prompt with a pulsing guide icon and an ad. It is a no-op once
     * permission is granted, so callers need not check first.
     */
    private fun showRoutePanel() {
        // 已有定位权限时不显示
        if (checkLocationPermissionState()) {
            LogUtils.d(tag, StringDecoder.decode("", ""))
            return
        }
        mViewBind.requestPermissionLayout.isVisible = true
        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""))
        )
        AnimationUtil.startPulse(mViewBind.guideIcon)
        // Runs on every call that gets past the permission check, so each showing of the panel
        // requests this ad again.
        AdHelper.showAd(activity, 226, null)
    }

    /**
     * Acts only on a visible panel, so the stop animation and ad happen once per visible-to-hidden
     * change, not on every call.
     */
    private fun hideRoutePanel() {
        // 若本来就是隐藏的，则不处理
        if (mViewBind.requestPermissionLayout.isVisible) {
            mViewBind.requestPermissionLayout.isVisible = false
            AnimationUtil.stopAnimation(mViewBind.guideIcon)
            AdHelper.showAd(activity, 227, null)
        }
    }

    // 请求定位权限
    private fun requestLocationPermission() {
        // Shortcut to settings: it runs only when the first stored flag is false (default true)
        // and the second is still false. Setting the second flag stops this branch from repeating
        // until that flag is cleared.
        if (!KeyValueStore.getBooleanOr(StringDecoder.decode("", ""), true) &&
            !KeyValueStore.getBooleanOr(StringDecoder.decode("", ""), false)
        ) {
            KeyValueStore.putBoolean(StringDecoder.decode("", ""), true)
            AppUtils.launchAppDetailsSettings()
            return
        }

        // 弹出引导弹窗
        LocationPermissionTipsDialog(requireContext()) { status ->
            if (status == 1) {
                // Status 1 is the accept path. The description dialog stays up while the system
                // prompt runs, and the permissionLauncher callback dismisses it.
                permissionDialog = PermissionDescriptionDialog(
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
                    StringDecoder.decode("", ""),
                    arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    )
                )
            } else {
                // Any status other than 1 only shows a toast and records an event; no request is
                // made.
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

        // Sent as soon as the tips dialog is shown, because show() returns without waiting for the
        // user's choice.
        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""))
        )
    }

    /**
     * Records an analytics event and requests the ad with id 62 through AdHelper.
     */
    override fun lazyLoadData() {
        LogUtils.d(tag, StringDecoder.decode("", ""))
        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""))
        )
        AdHelper.showAd(activity, 62, null)
    }

    /**
     * Wires the two location LiveData streams to local handlers that update the map.
     */
    override fun createObserver() {
        super.createObserver()

        /**
         * 位置更新回调
         */
        fun onLocationUpdate(locationViewModel: BusLineLocationViewModel, e: BDLocation?) {
            // Any exception while handling a fix is printed and swallowed, so one bad fix does not
            // break the observer.
            try {
                e?.let {
                    // A fix with a null district is dropped without stopping the request, so
                    // locating continues until a fix with a district arrives.
                    if (it.district != null && mViewBind.mapView != null) {
                        LogUtils.d(tag, StringDecoder.decode("", "") + it)
                        Log.d(tag, StringDecoder.decode("", "") + it.radius)
                        Log.d(
                            tag,
                            StringDecoder.decode("", "") + it.direction +
                                StringDecoder.decode("", "") + it.latitude +
                                StringDecoder.decode("", "") + it.longitude
                        )
                        // Stored for setFlatMode and setThreeDMode, so later mode changes center
                        // here.
                        latitude = it.latitude
                        longitude = it.longitude
                        // Accuracy and position come from the fix, while the heading comes from
                        // the view model's direction property.
                        val locData = MyLocationData.Builder()
                            .accuracy(it.radius)
                            .direction(locationViewModel.direction) // 设置朝向
                            .latitude(it.latitude).longitude(it.longitude).build()
                        val map = mViewBind.mapView.map
                        map.setMyLocationData(locData)
                        // 如果需要移动地图中心到当前位置
                        if (needCenterOnLocation) {
                            // Cleared before animating, so only the first accepted fix after start
                            // or a refresh tap moves the camera to zoom 18. Later fixes only move
                            // the location marker.
                            needCenterOnLocation = false
                            val ll = LatLng(it.latitude, it.longitude)
                            val builder = MapStatus.Builder().apply {
                                target(ll).zoom(18f)
                            }
                            map.animateMapStatus(
                                MapStatusUpdateFactory.newMapStatus(
                                    builder.build()
                                )
                            )
                        }
                        // Stops after one accepted fix, so each startLocating call yields at most
                        // one update through this path.
                        locationViewModel.stopLocation()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Applies ready-made location data from the view model to the map layer, without touching
        // the stored coordinates or the camera.
        fun onMyLocationData(data: MyLocationData?) {
            data?.let { mViewBind.mapView.map.setMyLocationData(it) }
        }

        // Both observers use the fragment itself as lifecycle owner, not its view lifecycle.
        val model = locationViewModel
        // 位置更新监听
        model.locationLiveData.observe(this@RouteNavigationHome7Fragment, Observer { e ->
            onLocationUpdate(model, e)
        })

        model.locationDataLiveData.observe(this@RouteNavigationHome7Fragment, Observer { data ->
            onMyLocationData(data)
        })
    }

    /**
     * A null list leaves the adapter's current records in place, while an empty list replaces
     * them.
     */
    private fun loadNavRecords() {
        val records = searchRecordViewModel.loadNavRecords()
        if (records != null) {
            recordAdapter.replaceRecords(records)
        }
    }

    /**
     * Each cycle builds a new five-second timer that ticks every second. On finish, with the
     * fragment resumed and no other floating window, AdHelper.showAd runs with id 112, and the
     * next cycle starts only from its onError or onLoaded callback. Otherwise the next cycle
     * starts at once. Example: if the fragment is paused at finish, no ad is requested and a new
     * five-second timer begins.
     */
    private fun startCountdown() {
        countDownTimer = `in`.xiandan.countdowntimer.CountDownTimerSupport(5000L, 1000L)
        countDownTimer?.setOnCountDownTimerListener(object : `in`.xiandan.countdowntimer.OnCountDownTimerListener {
            override fun onTick(millisUntilFinished: Long) {
                if (waitingForAd) {
                    waitingForAd = false
                    countDownTimer?.stop()
                    countDownTimer = null
                    startCountdown()
                }
            }

            override fun onFinish() {
                // isResumed is tested first, so requireActivity, which throws when the fragment is
                // detached, is reached only while the fragment is resumed.
                if (isResumed && !FloatingWindowManager.hasOtherFloatingWindows(requireActivity())) {
                    LogUtils.d(tag, StringDecoder.decode("", ""))
                    AdHelper.showAd(activity, 112, object : AdHelper.AdEventListener {
                        override fun onError(source: String) {
                            countDownTimer = null
                            startCountdown()
                        }

                        // Loaded and error both start the next cycle. Click, eCPM and dismiss
                        // leave the loop as it is, so an ad that reports neither loaded nor error
                        // ends the loop.
                        override fun onLoaded(ecpmBean: EcpmBean?, isTimeout: Boolean) {
                            countDownTimer = null
                            startCountdown()
                        }

                        override fun onClick() {

                        }

                        override fun onEcpmReady(ecpmBean: EcpmBean?) {

                        }

                        override fun onDismissed() {

                        }
                    })
                    // Returning here keeps the restart below from also running; the ad callbacks
                    // own the next cycle.
                    return
                }
                countDownTimer = null
                startCountdown()
            }

            override fun onCancel() {
            }
        })

        countDownTimer?.start()
    }

    /**
     * The POI search is released in its own try, so a failure there still lets super.onDestroy
     * run.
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
     * All four steps share one try, so an exception from any of them skips the rest. The location
     * layer is switched off before the map view is destroyed.
     */
    override fun onDestroyView() {
        try {
            countDownTimer?.stop()
            mViewBind.mapView.map.isMyLocationEnabled = false
            mViewBind.mapView.onDestroy()
            locationViewModel.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroyView()
    }

    /**
     * 隐藏加载对话框
     */
    fun dismissLoadingDialog() {
        // Reading the lazy property builds the dialog if it has never been used, then releases it.
        loadingDialog?.release()
    }

    fun isMapTypeExpanded(): Boolean {
        return mapTypeExpanded
    }

    /**
     * Stores the mode and applies it right away; applyMapMode documents the values.
     */
    fun setMapMode(mode: Int) {
        mapMode = mode
        applyMapMode(mode)
    }

    /**
     * Stores the flag and redraws the icon and group visibility to match.
     */
    fun setMapTypeExpanded(expanded: Boolean) {
        mapTypeExpanded = expanded
        updateMapTypeIcon()
    }

    /**
     * The map view pauses before super, and location stops after it, so no fix is requested while
     * paused.
     */
    override fun onPause() {
        LogUtils.d(tag, StringDecoder.decode("", ""))
        mViewBind.mapView.onPause()
        super.onPause()
        locationViewModel.stopLocation()
    }

    /**
     * Every resume reloads the records and, with permission, requests one new fix. The camera only
     * recenters if needCenterOnLocation is still set.
     */
    override fun onResume() {
        LogUtils.d(tag, StringDecoder.decode("", ""))
        mViewBind.mapView.onResume()
        super.onResume()

        // 加载导航记录
        loadNavRecords()

        if (checkLocationPermissionState()) {
            startLocating()
        }
    }

    companion object
}
