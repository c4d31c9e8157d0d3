/*
 * Runs a Baidu map screen that locates the user, switches map display modes, lets the user drop a
 * tap marker, turn it into a destination marker and start a bus route search from it, and shows
 * ads on a timer. initView sets the map up first, applies the default toggles, wires the clicks
 * and timer, then either requests a location or shows the permission prompt. Location fixes arrive
 * through locationViewModel's LiveData and overwrite latitude/longitude, which resetMapView and
 * show3DMap later centre on. Marker handling shares state across methods: isMarkerSelected gates
 * every map and marker tap, and locationMarker, targetMarker and infoWindow track the overlays so
 * they can be removed or compared.
 */
package com.peltenia.ptphoto.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.arrayMapOf
import androidx.fragment.app.viewModels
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
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.hyy.highlightpro.util.dp
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.util.AnimationUtil
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.databinding.FragmentRouteNavigation6Binding
import com.peltenia.ptphoto.databinding.LayoutMarkerClickBinding
import com.peltenia.ptphoto.databinding.LayoutMarkerToThereBinding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.ui.activity.BusLineSearchLineActivity
import com.peltenia.ptphoto.ui.adapter.NavRecordAdapter
import com.peltenia.ptphoto.ui.widget.dialog.NavGuideDetainmentDialog
import com.peltenia.ptphoto.ui.widget.dialog.NavGuideDialog
import com.peltenia.ptphoto.ui.widget.dialog.LocationPermissionTipsDialog
import com.peltenia.ptphoto.ui.widget.dialog.PagLoadingDialog
import com.peltenia.ptphoto.ui.widget.dialog.PermissionDescriptionDialog
import com.peltenia.ptphoto.utils.AdHelper
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.utils.AppConfig
import com.peltenia.ptphoto.utils.AssetReader
import com.peltenia.ptphoto.utils.FloatingWindowManager
import com.peltenia.ptphoto.utils.delayAnimateMapStatus
import com.peltenia.ptphoto.viewmodel.state.BusLineLocationViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import com.peltenia.ptphoto.viewmodel.request.RequestHomeViewModel
import com.hjq.permissions.XXPermissions
import `in`.xiandan.countdowntimer.CountDownTimerSupport
import `in`.xiandan.countdowntimer.OnCountDownTimerListener
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.ext.view.isFragmentAlive

class RouteNavigationHome6Fragment : BaseFragment1<BaseViewModel, FragmentRouteNavigation6Binding>() {

    private val logTag: String = RouteNavigationHome6Fragment::class.java.simpleName

    // 权限相关
    private var permissionDialog: PermissionDescriptionDialog? = null

    // 倒计时相关
    var countDownTimer: CountDownTimerSupport? = null
    private var timerActive = false

    // 地图相关
    private var isShowTips: Boolean = false
    /**
     * Last value given to setMapType3. applyMapType treats 1 as satellite, 3 as heat map, 4 as
     * tilted 3D, and anything else, including 2 from the earth button, as the normal map.
     */
    private var mapType = 0
    /**
     * Read by the map click, POI click and marker click listeners, which all do nothing while it
     * is false. Change it through setMarkerSelected so the overlays and the button icon are
     * refreshed with it.
     */
    private var isMarkerSelected: Boolean = false
    /**
     * Camera target for resetMapView and show3DMap. It keeps this default until a location fix
     * with a district is observed.
     */
    private var latitude = 39.915446
    private var longitude = 116.403869
    /**
     * Passed to MyLocationConfiguration in initMap. The configuration is only applied once the map
     * reports it has loaded.
     */
    private var locationMode = MyLocationConfiguration.LocationMode.FOLLOWING
    /**
     * While true, the next accepted fix also animates the camera to the fix at zoom 18. The
     * observer clears it, and the refresh button sets it again.
     */
    var firstLocate: Boolean = true

    private val searchRecordViewModel: BusLineSearchRecordViewModel by viewModels()
    private val requestViewModel: RequestHomeViewModel by viewModels()

    /**
     * Started in initMap, stopped in onPause and after every accepted fix, and destroyed in
     * onDestroyView.
     */
    private val locationViewModel: BusLineLocationViewModel by viewModels()

    private val guideDialog by lazy {
        NavGuideDialog()
    }

    private val guideDetainmentDialog by lazy {
        NavGuideDetainmentDialog()
    }

    private val noticeList: List<String> by lazy {
        val json =
            AssetReader.readAsset(context, StringDecoder.decode("", ""))
        val list = GsonUtils.fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type)
        LogUtils.d(
            logTag,
            StringDecoder.decode("", "") + list
        )
        list
    }

    // 地图覆盖物
    private var locationMarker: Marker? = null
    /**
     * Latest destination marker added by addToThereMarker. The marker click listener matches
     * clicked markers against its title. After clearMapMarkers redraws history, it holds the last
     * history entry drawn.
     */
    private var targetMarker: Marker? = null
    /**
     * Popup of the current tap marker, kept so it can be hidden before a new tap, when marker mode
     * changes, or when overlays are cleared.
     */
    private var infoWindow: InfoWindow? = null

    /**
     * Uses the application context when the fragment has no context yet. Its contents are replaced
     * from saved navigation records on every resume.
     */
    private val recordAdapter: NavRecordAdapter by lazy { NavRecordAdapter(context ?: YoYoApplication.getAppContext()) }

    // 延迟初始化覆盖物图片
    private val clickMarkerBitmap: BitmapDescriptor by lazy { BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker_click) }
    private val toThereMarkerBitmap: BitmapDescriptor by lazy { BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker_to_there) }

    // 搜索相关 - 延迟初始化
    private val poiSearch: PoiSearch by lazy {
        // The result listener is attached when the instance is first created, so every search made
        // through it reports to poiSearchListener.
        PoiSearch.newInstance().apply {
            setOnGetPoiSearchResultListener(poiSearchListener)
        }
    }

    /**
     * Built lazily for the current activity. dismissLoadingDialog releases it when a POI search
     * result comes back.
     */
    private val loadingDialog: PagLoadingDialog? by lazy {
        PagLoadingDialog(activity, R.layout.custom_center_toast_bus_line_loading, 0)
    }

    // 权限结果回调
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            permissionDialog?.dismiss()

            // An empty result map, which a cancelled request can produce, counts as denied. all()
            // on an empty map would otherwise return true.
            val allGranted = permissions.isNotEmpty() && permissions.all { it.value }
            if (allGranted) {
                hidePermissionTips()
                requestLocation()
                AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""),
                    arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    )
                )
            } else {
                // Falls back to false when the fragment is detached, so the not-permanent toast is
                // shown in that case.
                val deniedForever = activity?.let {
                    XXPermissions.isPermanentDenied(it, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                } ?: false

                if (deniedForever) {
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

    // 页面返回结果回调
    private val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            LogUtils.i(
                logTag,
                StringDecoder.decode("", "") + result
            )
            if (result.resultCode == Activity.RESULT_OK) {
                showLocationTips()
            }
        }

    companion object {
    }

    /**
     * Order matters: initMap enables the location layer and listeners before any toggle touches
     * the map. setShowTips(true) opens the map-type panel, setMarkerSelected(false) clears
     * overlays, and setMapType3(1) starts on satellite centred on the stored coordinates.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initMap()
        setShowTips(true)
        setMarkerSelected(false)
        setMapType3(1)

        MapHelper.instance.applyCustomStyle(mViewBind.mapView)

        // The two buttons are looked up by id rather than through the binding. They must be
        // assigned before initClickListeners, which attaches their handlers with safe calls and
        // would skip them while they are null.
        markerButton = mViewBind.root.findViewById(R.id.iv_map_marker)
        trackButton = mViewBind.root.findViewById(R.id.iv_map_track)

        // 设置点击事件
        initClickListeners()

        // 启动倒计时
        startCountDown()
        LogUtils.d(
            logTag,
            StringDecoder.decode("", "")
        )

        // With permission, the prompt frame is hidden and a fix is requested at once. Without it,
        // the map gets the helper's delayed camera animation and the prompt frame is shown.
        if (hasLocationPermission()) {
            // 有权限，直接定位
            hidePermissionTips()
            requestLocation()

            AnalyticsUtil.trackEventWithParams(
                StringDecoder.decode("", ""),
                arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
        } else {
            delayAnimateMapStatus(mViewBind.mapView.getMap())

            val isFirstLocationRequest =
                KeyValueStore.getBooleanOr(StringDecoder.decode("", ""), false)
            if (!AppConfig.isAdAllowed()) {
                showLocationTips()
            } else {
                if (isFirstLocationRequest) {
                    showLocationTips()
                } else {
                    showLocationTips()
                }
            }
        }
    }

    /**
     * Runs on first visible load: records one analytics event and asks AdHelper for ad slot 62
     * with no callback.
     */
    override fun lazyLoadData() {
        LogUtils.d(
            logTag,
            StringDecoder.decode("", "")
        )
        // 懒加载数据
        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", "")
            )
        )
        AdHelper.showAd(activity, 62, null)
    }

    override fun createObserver() {
        super.createObserver()

        // Two streams feed the map. locationLiveData carries raw fixes that update stored
        // coordinates and may move the camera. locationDataLiveData carries ready-made
        // MyLocationData that only refreshes the location dot.
        locationViewModel.apply {
            locationLiveData.observe(this@RouteNavigationHome6Fragment) { location ->
                if (location != null) {
                    try {
                        // A fix without a district is dropped entirely. Coordinates are not
                        // stored, the camera does not move, and location is not stopped.
                        location.getDistrict() ?: return@observe
                        mViewBind.mapView ?: return@observe
                        LogUtils.d(
                            logTag,
                            StringDecoder.decode("", "") + location
                        )
                        Log.d(
                            logTag,
                            StringDecoder.decode("", "") + location.getRadius()
                        )
                        Log.d(
                            logTag,
                            StringDecoder.decode("", "") + location.getDirection()
                                .toString() + StringDecoder.decode("", "") + location.latitude + StringDecoder.decode("", "") + location.longitude
                        )

                        // Stored here so later map-type switches recentre on the latest fix
                        // instead of the default coordinates.
                        this@RouteNavigationHome6Fragment.latitude = location.latitude
                        this@RouteNavigationHome6Fragment.longitude = location.longitude

                        val locationData = MyLocationData.Builder()
                            .accuracy(location.getRadius())
                            .direction(direction)
                            .latitude(location.latitude)
                            .longitude(location.longitude)
                            .build()

                        val baiduMap = mViewBind.mapView.getMap()

                        // 设置定位数据
                        baiduMap.setMyLocationData(locationData)

                        // 首次定位移动地图到当前位置
                        if (this@RouteNavigationHome6Fragment.firstLocate) {
                            this@RouteNavigationHome6Fragment.firstLocate = false
                            val latLng = LatLng(location.getLatitude(), location.getLongitude())
                            val mapStatusBuilder = MapStatus.Builder()
                            mapStatusBuilder.target(latLng).zoom(18.0f)
                            baiduMap.animateMapStatus(
                                MapStatusUpdateFactory.newMapStatus(mapStatusBuilder.build())
                            )
                        }

                        // 停止定位
                        stopLocation()
                    } catch (e: Exception) {
                        // Any exception while building or applying the fix is printed and the
                        // observer keeps running for later fixes.
                        e.printStackTrace()
                    }
                }
            }

            locationDataLiveData.observe(this@RouteNavigationHome6Fragment) { locationData ->
                if (locationData != null) {
                    mViewBind.mapView.getMap().setMyLocationData(locationData)
                }
            }
        }
    }


    /**
     * The map view is resumed before super. Records are reloaded each time, and a fix is requested
     * again only when permission is held, which covers returning from system settings with
     * permission granted.
     */
    override fun onResume() {
        LogUtils.d(
            logTag,
            StringDecoder.decode("", "")
        )
        mViewBind.mapView.onResume()
        super.onResume()

        // 加载历史记录
        loadRecords()

        // 检查是否需要重新定位
        if (hasLocationPermission()) {
            requestLocation()
        }
    }

    /**
     * Pausing the map and stopping location here means no fixes are delivered while the page is in
     * the background.
     */
    override fun onPause() {
        LogUtils.d(
            logTag,
            StringDecoder.decode("", "")
        )
        mViewBind.mapView.onPause()
        super.onPause()
        locationViewModel.stopLocation()
    }

    /**
     * poiSearch is lazy, so this call creates the instance if no search was ever made, then
     * destroys it.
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
     * Teardown runs in one try block. The timer stops first so onFinish cannot show an ad after
     * the map view is destroyed.
     */
    override fun onDestroyView() {
        try {
            countDownTimer?.stop()
            mViewBind.mapView.getMap().setMyLocationEnabled(false)
            mViewBind.mapView.onDestroy()
            locationViewModel.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroyView()
    }

    private fun initClickListeners() {
        mViewBind.apply {
            // One handler serves every view and dispatches by view identity. Repeated taps are
            // filtered by setOnclickNoRepeat.
            setOnclickNoRepeat(
                requestPermissionContainer, searchLayout, requestPermissionFrame,
                refreshImage, mapHeartImage, map3dEarthImage,
                map3dOverlookImage, mapNormalImage,
                mapSatelliteImage, mapTypeShowText
            ) { view ->
                when (view) {
                    requestPermissionContainer, requestPermissionFrame -> showPermissionRequest()
                    searchLayout -> BusLineSearchLineActivity.start()
                    refreshImage -> {
                        if (hasLocationPermission()) {
                            hidePermissionTips()
                            // Setting firstLocate makes the requested fix recentre the camera,
                            // which is what refresh is for.
                            firstLocate = true
                            requestLocation()
                        } else {
                            showPermissionRequest()
                        }
                    }
                    mapNormalImage -> setMapType3(0)
                    mapSatelliteImage -> setMapType3(1)
                    mapHeartImage -> setMapType3(3)
                    map3dOverlookImage -> setMapType3(4)
                    map3dEarthImage -> setMapType3(2)
                    // Toggles the map-type panel. Hiding it also turns marker mode off through
                    // updateTipsView.
                    mapTypeShowText -> setShowTips(!isShowTips)
                }
            }
        }

        // 标记按钮
        markerButton?.clickNoRepeat {
            // Either direction clears the map. Turning marker mode on redraws saved POI history as
            // destination markers.
            setMarkerSelected(!isMarkerSelected())
        }

        // 轨迹按钮
        trackButton?.clickNoRepeat(action = RouteNavigationHome6FragmentTrackButtonListener)
    }

    /**
     * isFirstRequest is true only when the first stored flag is explicitly false (its default is
     * true) and the second flag is not yet true. That path stores the second flag as true and
     * opens the app's system settings page, so it runs once. Every later call shows the tips
     * dialog. Choice 1 shows an explanation dialog and launches the system request; any other
     * choice shows a toast. The final analytics event fires whenever the dialog is shown, before
     * the user chooses.
     */
    fun showPermissionRequest() {
        val isFirstRequest = !KeyValueStore.getBooleanOr(
            StringDecoder.decode("", ""), true
        ) && !KeyValueStore.getBooleanOr(
            StringDecoder.decode("", ""), false
        )

        if (isFirstRequest) {
            KeyValueStore.putBoolean(StringDecoder.decode("", ""), true)
            com.blankj.utilcode.util.AppUtils.launchAppDetailsSettings()
            return
        }

        // 定位权限提示弹窗
        LocationPermissionTipsDialog(requireContext()) { choice ->
            if (choice == 1) {
                //选择了继续,同意权限
                permissionDialog = PermissionDescriptionDialog(
                    requireContext(), arrayListOf(1)
                )
                // Kept in a field so the permission result callback can dismiss it whatever the
                // outcome.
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

        // 统计弹窗显示
        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", "")
            )
        )
    }

    /**
     * Does nothing when permission is already granted. Otherwise it shows the prompt frame, starts
     * a pulse on the guide image and shows ad slot 226. hidePermissionTips undoes the frame and
     * animation.
     */
    private fun showLocationTips() {
        if (hasLocationPermission()) {
            LogUtils.d(
                logTag,
                StringDecoder.decode("", "")
            )
            return
        }
        mViewBind.requestPermissionFrame.visibility = View.VISIBLE

        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", "")
            )
        )
        AnimationUtil.startPulse(mViewBind.guideImage)

        AdHelper.showAd(activity, 226, null)
    }


    /**
     * Both permission names are checked in one call. requireContext throws if the fragment is
     * detached when this runs.
     */
    fun hasLocationPermission(): Boolean {
        return XXPermissions.isGranted(
            requireContext(), StringDecoder.decode("", ""), StringDecoder.decode("", "")
        )
    }

    /**
     * Privacy agreement is set before location updates start because the Baidu location client
     * refuses to work without it. Updates are started whether or not permission is held.
     */
    private fun initMap() {
        // 隐私合规
        LocationClient.setAgreePrivacy(true)

        locationViewModel.startLocationUpdates()

        // 配置定位模式和参数
        val locationConfig = MyLocationConfiguration.Builder(this@RouteNavigationHome6Fragment.locationMode, true)
            .setAnimation(true)
            .setMarkerRotation(false)
            .build()

        val textureMapView = mViewBind.mapView

        // 开启定位图层
        val baiduMap = textureMapView.getMap()
        baiduMap.setMyLocationEnabled(true)

        // 设置地图加载完成回调
        baiduMap.setOnMapLoadedCallback {
            LogUtils.d(
                logTag,
                StringDecoder.decode("", "")
            )
            // 设置定位图层配置
            textureMapView.getMap().setMyLocationConfiguration(locationConfig)

            val mapStatus = MapStatus.Builder().overlook(0f).build()
            textureMapView.getMap()
                .animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus))
        }

        // 设置地图渲染回调
        baiduMap.setOnMapRenderCallbadk {
            LogUtils.d(
                logTag,
                StringDecoder.decode("", "")
            )
        }

        // 隐藏缩放控件
        textureMapView.showZoomControls(false)

        // 地图点击监听器
        textureMapView.getMap().setOnMapClickListener(object : BaiduMap.OnMapClickListener {
            // Plain map taps place a tap marker with the default title, but only in marker mode. A
            // null position is ignored.
            override fun onMapClick(latLng: LatLng?) {
                LogUtils.d(
                    logTag,
                    StringDecoder.decode("", "") + latLng
                )
                try {
                    if (!isMarkerSelected()) {
                        LogUtils.d(
                            logTag,
                            StringDecoder.decode("", "")
                        )
                        return
                    }
                    if (latLng == null) return
                    showMarker(latLng)
                } catch (e: Exception) {
                    LogUtils.e(e, StringDecoder.decode("", "") + e)
                }
            }

            // POI taps behave like map taps but use the POI's name as the marker title. A null POI
            // or position is ignored.
            override fun onMapPoiClick(mapPoi: MapPoi?) {
                LogUtils.d(
                    logTag,
                    StringDecoder.decode("", "") + mapPoi
                )
                try {
                    if (!isMarkerSelected()) {
                        LogUtils.d(
                            logTag,
                            StringDecoder.decode("", "")
                        )
                        return
                    }
                    val position = mapPoi?.position ?: return
                    showMarker(position, mapPoi.name)
                } catch (e: Exception) {
                    LogUtils.e(logTag, StringDecoder.decode("", "") + e)
                }
            }
        })

        // 覆盖物点击监听
        textureMapView.getMap().setOnMarkerClickListener(object : BaiduMap.OnMarkerClickListener {
            // Returns false when marker mode is off, leaving the click unconsumed; every other
            // path returns true. Markers are matched by title. A click on the tap marker saves it
            // to history and redraws the map; a click on the target marker opens route search with
            // it as the end point.
            override fun onMarkerClick(marker: Marker?): Boolean {
                try {
                    if (!isMarkerSelected()) {
                        LogUtils.d(
                            logTag,
                            StringDecoder.decode("", "")
                        )
                        return false
                    }
                    LogUtils.d(
                        logTag,
                        StringDecoder.decode("", "") + marker
                    )
                    if (marker?.title == locationMarker?.title) {
                        val markerPosition = marker?.position ?: return true
                        val markerTitle = marker.title
                        // Saving before clearMapMarkers means the redraw already includes this
                        // point as a destination marker.
                        saveSearchRecord(markerPosition, markerTitle)
                        clearMapMarkers()
                    } else if (marker?.title == getTargetMarker()?.title) {
                        val markerPosition = marker?.position ?: return true
                        val poiInfo =
                            PoiInfo().apply {
                                location = markerPosition
                                name = getTargetMarker()?.title
                            }
                        BusLineSearchLineActivity.start(endPoi = poiInfo)
                    }
                } catch (e: Exception) {
                    LogUtils.e(logTag, StringDecoder.decode("", "") + e)
                }
                return true
            }
        })
    }

    fun requestLocation() {
        try {
            locationViewModel.requestLocation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * At most one tap marker exists: the previous popup is hidden and the previous marker removed
     * before the new one is added. The popup sits 44dp above the point (negative y offset).
     * Tapping it turns the spot into a destination marker and saves it when a title is present.
     */
    private fun showMarker(latLng: LatLng, title: String? = StringDecoder.decode("", "")) {
        try {
            mViewBind.mapView.getMap().hideInfoWindow(infoWindow)
            locationMarker?.remove()

            val markerOptions = MarkerOptions().position(latLng).icon(clickMarkerBitmap).zIndex(9)
                .draggable(true).clickable(true)
            // addOverlay returns the base Overlay type; MarkerOptions always yield a Marker, so
            // the cast holds.
            val marker = mViewBind.mapView.getMap().addOverlay(markerOptions) as Marker
            marker.title = title
            this@RouteNavigationHome6Fragment.locationMarker = marker

            // The listener captures latLng and title when the marker is created, so dragging the
            // marker does not change where the destination is placed.
            val onInfoWindowClickListener = InfoWindow.OnInfoWindowClickListener {
                addToThereMarker(latLng, title)
                if (title != null) {
                    saveSearchRecord(latLng, title)
                }
            }

            val markerBinding = LayoutMarkerClickBinding.inflate(LayoutInflater.from(context))
            infoWindow = InfoWindow(
                BitmapDescriptorFactory.fromView(markerBinding.root), latLng,
                (-44).dp, onInfoWindowClickListener
            )

            mViewBind.mapView.getMap().showInfoWindow(infoWindow, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Used when redrawing history so every saved POI becomes a destination marker with its own
     * route popup.
     */
    private fun addPoiMarker(poi: PoiInfo) {
        val latLng = poi.location
        addToThereMarker(latLng, poi.name)
    }

    /**
     * Adds a destination marker and popup, records it as targetMarker, then removes the tap marker
     * and nulls the field, so a later click on a matching title goes to the target branch. The
     * popup builds a fresh PoiInfo from the captured position and title for route search.
     */
    private fun addToThereMarker(latLng: LatLng, title: String?) {
        val markerOptions =
            MarkerOptions().position(latLng).icon(toThereMarkerBitmap).zIndex(9).draggable(true)
                .clickable(true)

        val marker = mViewBind.mapView.getMap().addOverlay(markerOptions) as Marker
        marker.title = title
        this@RouteNavigationHome6Fragment.targetMarker = marker

        val onInfoWindowClickListener = InfoWindow.OnInfoWindowClickListener {
            val poiInfo =
                PoiInfo().apply {
                    location = latLng
                    name = title
                }
            BusLineSearchLineActivity.start(endPoi = poiInfo)
        }

        val markerBinding = LayoutMarkerToThereBinding.inflate(LayoutInflater.from(context))
        val toThereInfoWindow = InfoWindow(
            BitmapDescriptorFactory.fromView(markerBinding.root), latLng,
            (-44).dp, onInfoWindowClickListener
        )

        mViewBind.mapView.getMap().showInfoWindow(toThereInfoWindow, false)
        locationMarker?.remove()
        locationMarker = null
    }

    /**
     * Clears every overlay, then redraws saved history. With a null or empty history the map stays
     * empty; otherwise targetMarker ends as the last POI drawn.
     */
    private fun clearMapMarkers() {
        try {
            mViewBind.mapView.getMap().hideInfoWindow(infoWindow)
            locationMarker?.remove()
            mViewBind.mapView.getMap().clear()

            searchRecordViewModel.loadPoiHistory()?.forEach { poi ->
                addPoiMarker(poi)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Results are ignored once the fragment is no longer alive, so no toast or dialog call reaches
     * a dead view. NO_ERROR returns without drawing anything. A null result or RESULT_NOT_FOUND
     * shows a toast. AMBIGUOUS_KEYWORD lists the suggested cities.
     */
    private val poiSearchListener = object : OnGetPoiSearchResultListener {
        override fun onGetPoiResult(poiResult: PoiResult?) {
            if (!isFragmentAlive()) {
                LogUtils.d(
                    logTag,
                    StringDecoder.decode("", "")
                )
                return
            }

            dismissLoadingDialog()
            LogUtils.d(
                logTag,
                StringDecoder.decode("", "") + poiResult
            )

            if (poiResult == null || poiResult.error === SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                ToastUtils.showShort(StringDecoder.decode("", ""))
                return
            } else if (poiResult.error === SearchResult.ERRORNO.NO_ERROR) {
                return
            } else if (poiResult.error === SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
                // 关键字有歧义，提示建议城市
                var strInfo = StringDecoder.decode("", "")
                for (cityInfo in poiResult.suggestCityList) {
                    // Appending an empty string adds no separator, so city names are run together
                    // in the toast.
                    strInfo += cityInfo.city + ""
                }
                ToastUtils.showShort(strInfo + StringDecoder.decode("", ""))
            }
        }

        override fun onGetPoiDetailResult(poiDetailSearchResult: PoiDetailSearchResult?) {
        }

        override fun onGetPoiDetailResult(poiDetailResult: PoiDetailResult?) {
        }

        override fun onGetPoiIndoorResult(poiIndoorResult: PoiIndoorResult?) {
        }
    }

    /**
     * Counts down 5000 ms with 1000 ms ticks. On finish, if the page is not resumed or another
     * floating window is showing, a fresh 5-second countdown replaces it, so the ad waits until
     * the page is in front and uncovered. Otherwise it shows ad slot 112 with an EcpmCallback.
     */
    fun startCountDown() {
        countDownTimer = CountDownTimerSupport(5000, 1000).apply {
            setOnCountDownTimerListener(object : OnCountDownTimerListener {
                override fun onFinish() {
                    // 页面不可见或有其他悬浮窗时，重新开始倒计时
                    if (!isResumed || FloatingWindowManager.hasOtherFloatingWindows(requireActivity())) {
                        // The finished timer is dropped before starting a new one so
                        // countDownTimer always refers to the running instance that onDestroyView
                        // stops.
                        countDownTimer = null
                        startCountDown()
                        return
                    }

                    LogUtils.d(
                        logTag,
                        StringDecoder.decode("", "")
                    )
                    AdHelper.showAd(activity, 112, EcpmCallback(this@RouteNavigationHome6Fragment))
                }

                override fun onTick(l: Long) {
                    // When timerActive is set, the next tick clears it, stops this countdown and
                    // starts a new full 5-second one.
                    if (timerActive) {
                        timerActive = false
                        countDownTimer?.stop()
                        countDownTimer = null
                        startCountDown()
                    }
                }

                override fun onCancel() {
                }
            })
            start()
        }
    }

    /**
     * A null result leaves the adapter's current list unchanged.
     */
    private fun loadRecords() {
        searchRecordViewModel.loadNavRecords()?.let { records ->
            this@RouteNavigationHome6Fragment.recordAdapter.replaceRecords(records)
        }
    }

    private var markerButton: ImageView? = null
    private var trackButton: ImageView? = null

    /**
     * Turning marker mode on swaps the icon and redraws history through clearMapMarkers. Turning
     * it off hides the popup, removes the tap marker and clears all overlays, history markers
     * included.
     */
    private fun updateMarkerState() {
        if (isMarkerSelected()) {
            markerButton?.setImageResource(R.drawable.ic_nav_map_marker_cancel)
            clearMapMarkers()
        } else {
            mViewBind.mapView.getMap().hideInfoWindow(infoWindow)
            locationMarker?.remove()
            markerButton?.setImageResource(R.drawable.ic_nav_map_marker_select)
            mViewBind.mapView.getMap().clear()
        }
    }

    /**
     * Hiding the panel forces marker mode off, which clears the map. setMarkerSelected does not
     * call back here, so there is no loop.
     */
    private fun updateTipsView() {
        if (isShowTips) {
            mViewBind.mapTypeShowText.text = StringDecoder.decode("", "")
        } else {
            mViewBind.mapTypeShowText.text = StringDecoder.decode("", "")
            setMarkerSelected(false)
        }
        mViewBind.mapTypeGroup.setVisibility(if (isShowTips) View.VISIBLE else View.GONE)
    }

    /**
     * Only types 0, 1, 3 and 4 have selected icons. For type 2 all four show unselected, and the
     * earth button's icon is never changed here.
     */
    private fun updateMapTypeButtons(currentType: Int) {
        mViewBind.apply {
            if (currentType == 0) {
                mapNormalImage.setImageResource(R.drawable.ic_nav_map_normal_select)
            } else {
                mapNormalImage.setImageResource(R.drawable.ic_nav_map_normal)
            }

            if (currentType == 1) {
                mapSatelliteImage.setImageResource(R.drawable.ic_nav_map_satellite_select)
            } else {
                mapSatelliteImage.setImageResource(R.drawable.ic_nav_map_satellite)
            }

            if (currentType == 3) {
                mapHeartImage.setImageResource(R.drawable.ic_nav_map_heart_select)
            } else {
                mapHeartImage.setImageResource(R.drawable.ic_nav_map_heart)
            }

            if (currentType == 4) {
                map3dOverlookImage.setImageResource(R.drawable.ic_nav_map_3d_overlook_select)
            } else {
                map3dOverlookImage.setImageResource(R.drawable.ic_nav_map_3d_overlook)
            }
        }
    }

    /**
     * Example: setMapType3(3) recentres flat at zoom 18 and turns the heat map on without calling
     * setMapType, so after satellite the heat map is drawn over satellite imagery.
     */
    private fun applyMapType(currentType: Int) {
        updateMapTypeButtons(currentType)

        // 根据类型设置相应的地图状态
        when (currentType) {
            1 -> {
                this@RouteNavigationHome6Fragment.resetMapView()
                mViewBind.mapView.getMap().setBaiduHeatMapEnabled(false)
                mViewBind.mapView.getMap().setMapType(BaiduMap.MAP_TYPE_SATELLITE)
            }

            3 -> {
                this@RouteNavigationHome6Fragment.resetMapView()
                mViewBind.mapView.getMap().setBaiduHeatMapEnabled(true)
            }

            // The 3D view switches to the normal map, because show3DMap sets it, with buildings on
            // and a -45 degree tilt.
            4 -> {
                this@RouteNavigationHome6Fragment.show3DMap()
                mViewBind.mapView.getMap().setBaiduHeatMapEnabled(false)
            }

            else -> {
                this@RouteNavigationHome6Fragment.resetMapView()
                mViewBind.mapView.getMap().setBaiduHeatMapEnabled(false)
                mViewBind.mapView.getMap().setMapType(BaiduMap.MAP_TYPE_NORMAL)
            }
        }
    }

    /**
     * Turns buildings off and returns to a flat zoom-18 view on the stored coordinates. It does
     * not change the base map type.
     */
    private fun resetMapView() {
        mViewBind.mapView.getMap().setBuildingsEnabled(false)
        val latLng = LatLng(this@RouteNavigationHome6Fragment.latitude, this@RouteNavigationHome6Fragment.longitude)
        val builder = MapStatus.Builder().target(latLng).zoom(18f).overlook(0f)
        mViewBind.mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
    }

    private fun show3DMap() {
        mViewBind.mapView.getMap().setMapType(BaiduMap.MAP_TYPE_NORMAL)
        mViewBind.mapView.getMap().setBuildingsEnabled(true)
        val latLng = LatLng(this@RouteNavigationHome6Fragment.latitude, this@RouteNavigationHome6Fragment.longitude)
        val builder = MapStatus.Builder().target(latLng).zoom(18f).overlook(-45f)
        mViewBind.mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
    }

    fun isShowTips(): Boolean {
        return isShowTips
    }

    fun isMarkerSelected(): Boolean {
        return isMarkerSelected
    }

    fun setShowTips(show: Boolean) {
        isShowTips = show
        updateTipsView()
    }

    /**
     * All marker-mode changes go through here so overlays and the button icon stay in step with
     * the flag.
     */
    fun setMarkerSelected(selected: Boolean) {
        isMarkerSelected = selected
        updateMarkerState()
    }

    /**
     * Stores the type before applying it. Any integer is accepted, and unknown values show the
     * normal map.
     */
    fun setMapType3(type: Int) {
        mapType = type
        applyMapType(type)
    }

    fun dismissLoadingDialog() {
        loadingDialog?.release()
    }

    fun getLocationMarker(): Marker? {
        return locationMarker
    }

    fun getTargetMarker(): Marker? {
        return targetMarker
    }

    /**
     * Only acts when the frame is visible, so stopping the animation and showing ad slot 227
     * happen once per hide rather than on every granted check.
     */
    fun hidePermissionTips() {
        if (mViewBind.requestPermissionFrame.visibility != View.VISIBLE) {
            return
        }

        mViewBind.requestPermissionFrame.visibility = View.GONE
        AnimationUtil.stopAnimation(mViewBind.guideImage)

        AdHelper.showAd(activity, 227, null)
    }

    /**
     * The point is saved as a PoiInfo holding only position and name. clearMapMarkers later reads
     * these back to redraw destination markers.
     */
    private fun saveSearchRecord(latLng: LatLng, title: String?) {
        val poiInfo = PoiInfo().apply {
            location = latLng
            name = title
        }
        searchRecordViewModel.addPoiHistory(poiInfo)
    }

    private val clickInterval = 500L
}
