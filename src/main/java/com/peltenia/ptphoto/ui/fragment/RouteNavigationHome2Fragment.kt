/*
 * Runs the home map and route panel: a Baidu texture map that follows the device location, a
 * selector of map display modes, the saved navigation records and the saved home and company
 * addresses. Location arrives through two LiveData streams of BusLineLocationViewModel.
 * onLocationData only moves the location dot. onLocationReceived also stores latitude and
 * longitude, which every later mode switch centres on, and it recentres the camera on the first
 * fix only. Permission handling flows from showLocationBanner to requestLocationPermission, then
 * through the tips dialog and the permission launcher to onPermissionResult. onDestroyView tears
 * down the timers, map view and location view model that initView started.
 */
package com.peltenia.ptphoto.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.arrayMapOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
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
import com.baidu.mapapi.search.sug.SuggestionResult
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.reflect.TypeToken
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.util.AnimationUtil
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.data.model.bean.NavRecordBean
import com.peltenia.ptphoto.databinding.FragmentRouteNavigation2Binding
import com.peltenia.ptphoto.databinding.LayoutNavGuideBinding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.ui.activity.BusLineSearchLineActivity
import com.peltenia.ptphoto.ui.adapter.NavRecordAdapter
import com.peltenia.ptphoto.ui.widget.EasyGuideLayer
import com.peltenia.ptphoto.ui.widget.dialog.NavGuideDetainmentDialog
import com.peltenia.ptphoto.ui.widget.dialog.NavGuideDialog
import com.peltenia.ptphoto.ui.widget.dialog.LocationPermissionTipsDialog
import com.peltenia.ptphoto.ui.widget.dialog.PagLoadingDialog
import com.peltenia.ptphoto.ui.widget.dialog.PermissionDescriptionDialog
import com.peltenia.ptphoto.ui.widget.dialog.SelectAddressDialog
import com.peltenia.ptphoto.utils.AdHelper
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.utils.AppConfig
import com.peltenia.ptphoto.utils.AssetReader
import com.peltenia.ptphoto.utils.FloatingWindowManager
import com.peltenia.ptphoto.utils.GuideUtils
import com.peltenia.ptphoto.utils.RxTimers
import com.peltenia.ptphoto.utils.delayAnimateMapStatus
import com.peltenia.ptphoto.viewmodel.request.RequestHomeViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineLocationViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import io.reactivex.disposables.Disposable
import `in`.xiandan.countdowntimer.CountDownTimerSupport
import `in`.xiandan.countdowntimer.OnCountDownTimerListener
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.isFragmentAlive
import me.hgj.jetpackmvvm.ext.view.visible
import com.hjq.permissions.XXPermissions

/**
 * Views come from mViewBind, supplied by BaseFragment1. The generic view model slot holds only a
 * plain BaseViewModel, so the view models this screen uses are obtained separately with
 * viewModels().
 */
class RouteNavigationHome2Fragment :
    BaseFragment1<BaseViewModel, FragmentRouteNavigation2Binding>() {
    /**
     * Controls whether the map-type selector group is shown. Change it through setExpanded so that
     * the label text and the group's visibility are refreshed together.
     */
    private var isExpanded: Boolean = false
    /**
     * Reading loadingDialog here creates the lazy dialog if it does not exist yet, so this call
     * always acts on a dialog instance.
     */
    override fun dismissLoading() {
        loadingDialog?.release()
    }

    /**
     * Holds the hint-rotation subscription from startHintRotation. onDestroyView disposes it so
     * the interval stops writing into a destroyed view.
     */
    private var timerDisposable: Disposable? = null
    /**
     * Explanation dialog kept open while the system permission prompt is showing.
     * onPermissionResult dismisses it whether or not permission was granted.
     */
    private var permissionDialog: PermissionDescriptionDialog? = null
    /**
     * True from construction until the first accepted fix. onLocationReceived clears it after
     * recentring once, and requestLocationUpdates reads it to decide whether a request may be
     * skipped.
     */
    var isFirstLocate: Boolean = false
    /**
     * Reset to 0 when a POI search returns nothing.
     */
    private var resultCount: Int = 0
    /**
     * The running 5-second countdown. startCountDown replaces it with a new instance on every
     * restart, so any reference kept from earlier points at a stopped or finished timer.
     */
    var countDownTimer: CountDownTimerSupport? = null
    /**
     * If this is true when a tick arrives, the running countdown is stopped and a fresh 5-second
     * countdown replaces it.
     */
    private var isTimerPending: Boolean = false
    /**
     * Last mode passed to setMapType2. applyMapType gives 0, 1, 3 and 4 their own handling; any
     * other value falls back to the type-0 behaviour.
     */
    private var mapType: Int = 0
    /**
     * Read and written only through isTrafficOn and setTrafficOn.
     */
    private var isTrafficOn: Boolean = false
    /**
     * Scoped to this fragment, so records loaded here are independent of other screens' instances.
     */
    private val searchRecordViewModel: BusLineSearchRecordViewModel by viewModels()
    private val requestHomeViewModel: RequestHomeViewModel by viewModels()
    private val locationViewModel: BusLineLocationViewModel by viewModels()
    private val logTag = RouteNavigationHome2Fragment::class.java.simpleName

    // 地图初始化位置，定位成功后改为定位所在位置
    private var latitude = 39.915446
    /**
     * moveToCurrentLocation and setOverlookMode read this together with latitude, and
     * onLocationReceived overwrites both from each accepted fix.
     */
    private var longitude = 116.403869

    /**
     * locationMode and locationIcon are assigned in the init block rather than at declaration.
     * setupMap builds the location configuration with this FOLLOWING mode.
     */
    private var locationMode: MyLocationConfiguration.LocationMode
    private val locationIcon: BitmapDescriptor

    /**
     * Created on first access and kept for the fragment's lifetime, so every access returns the
     * same dialog.
     */
    val selectAddressDialog: SelectAddressDialog by lazy {
        SelectAddressDialog()
    }

    private val guideDialog by lazy { NavGuideDialog() }
    private val guideDetainmentDialog by lazy { NavGuideDetainmentDialog() }
    /**
     * Read once from an asset as a JSON array of strings and parsed with Gson. startHintRotation
     * shuffles this same list in place, so every later reader sees the shuffled order.
     */
    val noticeList: MutableList<String> by lazy {
        val noticeListJson = AssetReader.readAsset(context, StringDecoder.decode("", ""))

        GsonUtils.fromJson<MutableList<String>>(
            noticeListJson,
            object : TypeToken<MutableList<String>>() {}.type
        ).also {
            LogUtils.d(logTag, StringDecoder.decode("", "") + it)
        }
    }
    /**
     * If the fragment is not attached at first access, the application context is used instead.
     */
    private val recordAdapter: NavRecordAdapter by lazy {
        NavRecordAdapter(context ?: YoYoApplication.getContext())
    }

    companion object {}

    /**
     * Runs at construction, before any view exists. isFirstLocate starts true here so that the
     * first fix recentres the camera.
     */
    init {
        this.locationMode = MyLocationConfiguration.LocationMode.FOLLOWING
        this.locationIcon =
            BitmapDescriptorFactory.fromResource(R.drawable.ic_local1)
        this.isFirstLocate = true
    }

    /**
     * Receives POI search callbacks. Only list results are acted on: a null or not-found result
     * clears the map overlays and the count, and an ambiguous keyword triggers a toast built from
     * the suggested cities.
     */
    private val poiResultListener: OnGetPoiSearchResultListener =
        object : OnGetPoiSearchResultListener {
            override fun onGetPoiResult(poiResult: PoiResult?) {
                // The search may answer after the fragment is gone, so late callbacks are logged
                // and dropped before any view is touched.
                if (!this@RouteNavigationHome2Fragment.isFragmentAlive()) {
                    LogUtils.d(logTag, StringDecoder.decode("", ""))
                    return
                }
                // The loader is closed before branching, so it disappears whatever outcome
                // follows.
                dismissLoading()
                LogUtils.d(logTag, StringDecoder.decode("", "") + poiResult)
                if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    resultCount = 0
                    mViewBind.vMapView.getMap().clear()
                    ToastUtils.showShort(StringDecoder.decode("", ""))
                    return
                }
                if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    return
                }
                if (poiResult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
                    var str: String = StringDecoder.decode("", "")
                    for (i in poiResult.suggestCityList) {
                        str += i.city + ""
                    }
                    ToastUtils.showShort(str + StringDecoder.decode("", ""))
                }
            }

            override fun onGetPoiDetailResult(poiDetailResult: PoiDetailResult?) {
            }

            override fun onGetPoiDetailResult(poiDetailSearchResult: PoiDetailSearchResult?) {
            }

            override fun onGetPoiIndoorResult(poiIndoorResult: PoiIndoorResult?) {
            }
        }
    /**
     * Created on first access with poiResultListener attached. onDestroy reads this to call
     * destroy, which creates the instance first if it was never used.
     */
    private val poiSearch: PoiSearch by lazy {
        val search = PoiSearch.newInstance()
        search.setOnGetPoiSearchResultListener(this.poiResultListener)
        search
    }
    /**
     * Built lazily with the current activity, so the activity it holds is the one attached at
     * first access.
     */
    private val loadingDialog: PagLoadingDialog? by lazy {
        PagLoadingDialog(
            this@RouteNavigationHome2Fragment.activity,
            R.layout.custom_center_toast_bus_line_loading,
            0
        )
    }
    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the fragment is created. The callback passes the per-permission grant map to
     * onPermissionResult.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        onPermissionResult(permissions)
    }

    /**
     * Forwards the settings screen's result to onSettingsResult, which only reacts to RESULT_OK.
     */
    private var settingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onSettingsResult(result)
    }

    /**
     * Turns 3D buildings off and animates to the stored coordinates at zoom 18 with a flat view
     * (overlook 0). Every map mode except 4 recentres through this method.
     */
    private fun moveToCurrentLocation() {
        mViewBind.vMapView.getMap().setBuildingsEnabled(false)
        val startPt = LatLng(latitude, longitude)
        val builder = MapStatus.Builder()
        builder.target(startPt).zoom(18f).overlook(0.0f)
        val mapStatus: MapStatus = builder.build()
        mViewBind.vMapView.getMap()
            .animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus))
    }


    /**
     * Stores the traffic flag only; nothing shown here applies it to the map.
     */
    fun isTrafficOn(): Boolean {
        return this.isTrafficOn
    }

    fun setTrafficOn(trafficOn: Boolean) {
        this.isTrafficOn = trafficOn
    }

    /**
     * Passes the data straight to the map's location layer, which moves the dot without the
     * first-fix camera move done in onLocationReceived.
     */
    private fun onLocationData(myLocationData: MyLocationData?) {
        mViewBind.vMapView.getMap().setMyLocationData(myLocationData)
    }

    /**
     * 处理定位结果
     */
    private fun onLocationReceived(
        locationViewModel: BusLineLocationViewModel,
        location: BDLocation?
    ) {
        // A null fix is ignored, so the stored coordinates keep their previous values.
        if (location == null) return
        try {
            // A fix without a district is dropped entirely: the dot does not move and latitude and
            // longitude are not updated.
            if (location.district == null) {
                return
            }
            if (mViewBind.vMapView == null) {
                return
            }
            LogUtils.d(logTag, StringDecoder.decode("", "") + location)
            Log.d(
                logTag,
                StringDecoder.decode("", "") + location.direction + StringDecoder.decode(
                    "",
                    ""
                ) + location.latitude + StringDecoder.decode("", "") + location.longitude
            )
            // Stored before the dot is built, so any later mode switch centres on this fix.
            latitude = location.latitude
            longitude = location.longitude
            // Accuracy radius and coordinates come from the BDLocation. The heading comes from the
            // view model's direction field instead.
            val locData: MyLocationData =
                MyLocationData.Builder().accuracy(location.radius)
                    .direction(locationViewModel.direction).latitude(location.latitude)
                    .longitude(location.longitude).build()
            val baiduMap: BaiduMap = mViewBind.vMapView.getMap()
            baiduMap.setMyLocationData(locData)
            // First fix only. The flag is cleared before the animation, so later fixes move only
            // the dot and never the camera. For example, the first fix animates to its own point
            // at zoom 18; a second fix 100 m away updates the dot while the camera stays where the
            // user left it.
            if (this.isFirstLocate) {
                this.isFirstLocate = false
                val ll: LatLng = LatLng(location.latitude, location.longitude)
                val builder: MapStatus.Builder = MapStatus.Builder()
                builder.target(ll).zoom(18.0f)
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * locationDataLiveData only updates the dot. locationLiveData runs the full handling,
     * including storing coordinates and the first-fix camera move.
     */
    override fun createObserver() {
        super.createObserver()
        val locationViewModel = this.locationViewModel
        locationViewModel.locationDataLiveData.observe(this) { myLocationData ->
            this.onLocationData(
                myLocationData
            )
        }
        locationViewModel.locationLiveData.observe(this) { bdLocation ->
            this.onLocationReceived(
                locationViewModel,
                bdLocation
            )
        }
    }

    /**
     * 隐藏定位权限入口
     */
    fun hideBanner() {
        // Acts only while the banner is visible. Repeated calls from initView, onPermissionResult
        // and elsewhere therefore do not stop the animation again or repeat the ad call.
        if (mViewBind.flRequestPermission.visibility == View.VISIBLE) {
            mViewBind.flRequestPermission.visibility = View.GONE
            AnimationUtil.stopAnimation(
                mViewBind.ivGuide
            )
            AdHelper.showAd(activity, 227, null)
        }
    }

    /**
     * The stored value is set before applying, so mapType already holds the new mode while
     * applyMapType runs.
     */
    fun setMapType2(type: Int) {
        this.mapType = type
        applyMapType(type)
    }

    /**
     * Accepts the location privacy agreement and enables the location layer before updates start.
     * Applying the location configuration and flattening the tilt wait until the map-loaded
     * callback fires. startLocationUpdates is the last step, so fixes arrive only once the layer
     * is enabled.
     */
    private fun setupMap() {
        LocationClient.setAgreePrivacy(true)
        val configuration: MyLocationConfiguration = MyLocationConfiguration.Builder(
            locationMode,
            true
        ).setAnimation(true).setMarkerRotation(false).build()
        val baiduMapview: TextureMapView = mViewBind.vMapView
        baiduMapview.getMap().setMyLocationEnabled(true)
        baiduMapview.getMap().setOnMapLoadedCallback {
            LogUtils.d(logTag, StringDecoder.decode("", ""))
            baiduMapview.getMap().setMyLocationConfiguration(configuration)
            val mapStatus = MapStatus.Builder().overlook(0.0f).build()
            baiduMapview.getMap()
                .animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus))
        }
        baiduMapview.getMap().setOnMapRenderCallbadk {
            LogUtils.d(logTag, StringDecoder.decode("", ""))
        }
        baiduMapview.showZoomControls(false)
        locationViewModel.startLocationUpdates()
    }

    /**
     * setupMap runs first so the map exists before setMapType2(1) moves the camera.
     * setExpanded(true) shows the mode selector, and the record list, click handlers, hint
     * rotation and countdown follow. With permission, the banner is hidden and location is
     * requested; without it, the map is animated through delayAnimateMapStatus and the banner is
     * shown.
     */
    override fun initView(savedInstanceState: Bundle?) {
        LogUtils.d(logTag, StringDecoder.decode("", ""))
        setupMap()
        setExpanded(true)
        setMapType2(1)
        MapHelper.instance
            .applyCustomStyle(mViewBind.vMapView)
        setupRecordList()
        initClickListeners()
        startHintRotation()
        startCountDown()
        if (hasLocationPermission()) {
            hideBanner()
            requestLocationUpdates()
            AnalyticsUtil.trackEventWithParams(
                StringDecoder.decode("", ""),
                arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
        } else {
            // If the binding or the map view is unavailable, delayAnimateMapStatus receives null.
            mViewBind.let {
                var baiduMap: BaiduMap? = null
                if (it != null) {
                    baiduMap = it.vMapView?.getMap()
                }
                delayAnimateMapStatus(baiduMap)
            }

            val isAgreePolicy =
                KeyValueStore.getBooleanOr(StringDecoder.decode("", ""), false)
            if (!AppConfig.isAdAllowed()) {
                showLocationBanner()
            } else if (isAgreePolicy) {
                showLocationBanner()
            } else {
                showLocationBanner()
            }
        }
    }

    fun isExpanded(): Boolean {
        return this.isExpanded
    }

    fun setExpanded(expanded: Boolean) {
        this.isExpanded = expanded
        updateSearchHint()
    }

    /**
     * Asks XXPermissions whether both named permissions are granted. requireContext throws when
     * the fragment is detached, so call this only while attached.
     */
    fun hasLocationPermission(): Boolean {
        return XXPermissions.isGranted(
            requireContext(),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
    }

    /**
     * Logs, sends an analytics event and shows ad 62, each time the base class triggers this hook.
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
     * Destroys the POI search before the superclass call. An exception here is printed so that
     * super.onDestroy still runs.
     */
    override fun onDestroy() {
        try {
            this.poiSearch.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * All teardown sits in one try block. An exception at any step skips the remaining steps,
     * although super.onDestroyView still runs.
     */
    override fun onDestroyView() {
        try {
            countDownTimer?.stop()
            mViewBind.vMapView.getMap().setMyLocationEnabled(false)
            mViewBind.vMapView.onDestroy()
            this.timerDisposable?.dispose()
            this.locationViewModel.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroyView()
    }

    /**
     * Counts as granted only if the map is non-empty and every value is true. An empty map, as
     * returned when the request is cancelled, is treated as a denial.
     */
    private fun onPermissionResult(result: Map<String, Boolean>) {
        permissionDialog?.dismiss()
        val allGranted = result.isNotEmpty() && result.values.all { it }
        if (allGranted) {
            hideBanner()
            requestLocationUpdates()
            AnalyticsUtil.trackEventWithParams(
                StringDecoder.decode("", ""),
                arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
        } else {
            // Falls back to false when no activity is attached. The result only chooses which
            // toast is shown; the same denial event is tracked afterwards.
            val shouldShowRationale = activity?.let {
                XXPermissions.shouldShowRationale(
                    it,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
            } ?: false
            if (shouldShowRationale) {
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
     * Pauses the map view and stops location updates on every pause. onResume restarts them if
     * permission is held.
     */
    override fun onPause() {
        LogUtils.d(logTag, StringDecoder.decode("", ""))
        mViewBind.vMapView.onPause()
        super.onPause()
        locationViewModel.stopLocation()
    }

    /**
     * Reloads records and the saved home and company addresses on every resume, so changes made on
     * other screens appear here. Location restarts only if permission is granted.
     */
    override fun onResume() {
        LogUtils.d(logTag, StringDecoder.decode("", ""))
        mViewBind.vMapView.onResume()
        super.onResume()
        refreshRecords()
        updateSuggestionViews()
        if (hasLocationPermission()) {
            this.requestLocationUpdates()
        }
    }

    /**
     * Mode 4 view: sets map type 1, turns 3D buildings on, and animates to the stored coordinates
     * at zoom 18 with a -45 tilt.
     */
    private fun setOverlookMode() {
        mViewBind.vMapView.getMap().setMapType(1)
        mViewBind.vMapView.getMap().setBuildingsEnabled(true)
        val startPt = LatLng(latitude, longitude)
        val builder = MapStatus.Builder()
        builder.target(startPt).zoom(18f).overlook(-45.0f)
        val mapStatus: MapStatus = builder.build()
        mViewBind.vMapView.getMap()
            .animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus))
    }

    /**
     * Each of the four icons is set independently. For 0, 1, 3 or 4 exactly one shows its selected
     * drawable; for any other value, such as 2, none does.
     */
    private fun updateMapTypeIcons(type: Int) {
        if (type == 0) {
            mViewBind.ivMapNormal.setImageResource(R.drawable.ic_nav_map_normal_select)
        } else {
            mViewBind.ivMapNormal.setImageResource(R.drawable.ic_nav_map_normal)
        }
        if (type == 1) {
            mViewBind.ivMapSatellite.setImageResource(R.drawable.ic_nav_map_satellite_select)
        } else {
            mViewBind.ivMapSatellite.setImageResource(R.drawable.ic_nav_map_satellite)
        }
        if (type == 3) {
            mViewBind.ivMapHeart.setImageResource(R.drawable.ic_nav_map_heart_select)
        } else {
            mViewBind.ivMapHeart.setImageResource(R.drawable.ic_nav_map_heart)
        }
        if (type == 4) {
            mViewBind.ivMap3dOverlook.setImageResource(R.drawable.ic_nav_map_3d_overlook_select)
        } else {
            mViewBind.ivMap3dOverlook.setImageResource(R.drawable.ic_nav_map_3d_overlook)
        }
    }

    /**
     * A request is skipped only when the channel type is 41, ads are not allowed and the first fix
     * has already happened. For example, with channel 41 and ads disallowed, a call before the
     * first fix still requests and a later call returns early. Any other channel always requests.
     */
    fun requestLocationUpdates() {
        try {
            if (AppConfig.getChannelType() == 41 && !AppConfig.isAdAllowed() && !isFirstLocate) {
                LogUtils.d(logTag, StringDecoder.decode("", ""))
                return
            }
            locationViewModel.requestLocation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Acts only on RESULT_OK, and only once. The stored flag defaults to true, is set to false
     * here, and the guide is shown on that first success only.
     */
    private fun onSettingsResult(result: ActivityResult) {
        LogUtils.i(logTag, StringDecoder.decode("", "") + result)
        if (result.resultCode == Activity.RESULT_OK) {
            val isFirst = KeyValueStore.getBooleanOr(StringDecoder.decode("", ""), true)
            if (isFirst) {
                KeyValueStore.putBoolean(StringDecoder.decode("", ""), false)
                showGuide()
            }
        }
    }

    /**
     * Types 0 and the fallback use map type 1, and type 1 uses map type 2. Type 4 goes through
     * setOverlookMode, which sets type 1. Type 3 only turns the heat map on, keeping whatever base
     * type was last set.
     */
    private fun applyMapType(type: Int) {
        updateMapTypeIcons(type)
        when (type) {
            0 -> {
                moveToCurrentLocation()
                mViewBind.vMapView.getMap().setBaiduHeatMapEnabled(false)
                mViewBind.vMapView.getMap().setMapType(1)
            }

            1 -> {
                moveToCurrentLocation()
                mViewBind.vMapView.getMap().setBaiduHeatMapEnabled(false)
                mViewBind.vMapView.getMap().setMapType(2)
            }

            3 -> {
                moveToCurrentLocation()
                mViewBind.vMapView.getMap().setBaiduHeatMapEnabled(true)
            }

            4 -> {
                setOverlookMode()
                mViewBind.vMapView.getMap().setBaiduHeatMapEnabled(false)
            }

            else -> {
                moveToCurrentLocation()
                mViewBind.vMapView.getMap().setBaiduHeatMapEnabled(false)
                mViewBind.vMapView.getMap().setMapType(1)
            }
        }
    }

    /**
     * The label text depends on isExpanded, and the map-type group is shown only while expanded.
     */
    private fun updateSearchHint() {
        if (isExpanded) {
            mViewBind.tvMapTypeShow.text =
                StringDecoder.decode("", "")
        } else {
            mViewBind.tvMapTypeShow.text =
                StringDecoder.decode("", "")
        }
        mViewBind.groupMapType.visibility = if (isExpanded) View.VISIBLE else View.GONE
    }

    /**
     * Height is a fraction of the screen height, truncated by toInt. For example, a 2000 px screen
     * gives 1200 px expanded and 1000 px collapsed. Assigning layoutParams again makes the new
     * height take effect.
     */
    fun adjustMapHeight(isExpanded: Boolean) {
        val mapContainer: FrameLayout = mViewBind.clMapContainer
        val targetHeight = if (isExpanded) 0.6f else 0.5f

        // 按屏幕高度的比例设置地图容器高度
        val screenHeight = ScreenUtils.getScreenHeight()
        val heightPx = (screenHeight * targetHeight).toInt()

        mapContainer.layoutParams = mapContainer.layoutParams.apply {
            height = heightPx
        }

        LogUtils.d(
            logTag,
            StringDecoder.decode(
                "",
                ""
            ) + ScreenUtils.getScreenHeight() + StringDecoder.decode("", "") + mapContainer.layoutParams.height
        )
    }

    /**
     * 显示引导
     */
    private fun showGuide() {
        // Shows ad 263, then shows a first-time guide anchored on clSatellite when an activity is
        // attached. The final analytics event is sent even when no activity is attached.
        AdHelper.showAd(activity, 263, null)
        val view = mViewBind.clSatellite
        activity?.let { activity ->
            GuideUtils.showFirstGuide(activity, R.layout.layout_nav_guide, view, object : GuideUtils.GuideHandler {
                override fun onGuideShown(guideHighlight: EasyGuideLayer.GuideHighlight) {
                    LogUtils.i(logTag, StringDecoder.decode("", ""))
                    // As soon as the guide appears, clSatellite is clicked programmatically and
                    // the highlight is dismissed, so the satellite click handler runs as if the
                    // user had tapped it.
                    mViewBind.clSatellite.performClick()
                    guideHighlight.dismiss()
                    AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    ))
                }

                override fun onGuideDismissed(guideHighlight: EasyGuideLayer.GuideHighlight) {
                    LogUtils.i(logTag, StringDecoder.decode("", ""))
                }

                override fun onHighlightClick(view: View, guideHighlight: EasyGuideLayer.GuideHighlight) {
                    // Binds the guide layout from the clicked view. Its root listener only logs.
                    val binding = LayoutNavGuideBinding.bind(view)
                    binding.root.setOnClickListener {
                        LogUtils.i(logTag, StringDecoder.decode("", ""))
                    }
                }
            })
        }
        AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), arrayMapOf(
            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
        ))
    }

    /**
     * 显示定位引导
     */
    private fun showLocationBanner() {
        // 如果已经授权，则不显示入口
        if (hasLocationPermission()) {
            LogUtils.d(logTag, StringDecoder.decode("", ""))
            return
        }
        // Shows the banner, sends an event and starts a pulse on ivGuide. hideBanner stops that
        // pulse when it hides the banner.
        mViewBind.let {
            it.flRequestPermission.visibility = View.VISIBLE
            AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", "")))
            AnimationUtil.startPulse(it.ivGuide)
        }
        AdHelper.showAd(activity, 226, null)
    }

    /**
     * 请求定位权限
     */
    fun requestLocationPermission() {
        // If the stored tips flag is false and the shown flag is false, the shown flag is set and
        // the app's settings page opens instead of the dialog. Because the flag is now true, this
        // path runs at most once.
        val shouldShowTips =
            KeyValueStore.getBooleanOr(StringDecoder.decode("", ""), true)
        val hasShownPermission =
            KeyValueStore.getBooleanOr(StringDecoder.decode("", ""), false)
        if (!shouldShowTips && !hasShownPermission) {
            KeyValueStore.putBoolean(StringDecoder.decode("", ""), true)
            AppUtils.launchAppDetailsSettings()
            return
        }

        // 首先显示权限申请弹窗
        val dialog: LocationPermissionTipsDialog =
            LocationPermissionTipsDialog(requireContext()) { source: Int ->
                if (source == 1) {
                    // 用户同意，开始真正的权限申请
                    permissionDialog =
                        PermissionDescriptionDialog(requireContext(), arrayListOf(1))
                    // Shown before the launch so the explanation sits alongside the system prompt.
                    // onPermissionResult dismisses it.
                    permissionDialog?.show()

                    // Both permissions are requested together, and the result map reaches
                    // onPermissionResult through the launcher registered at construction.
                    permissionLauncher.launch(
                        arrayOf<String>(
                            StringDecoder.decode(
                                "",
                                ""
                            ),
                            StringDecoder.decode(
                                "",
                                ""
                            )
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
                    // 用户拒绝时给出提示
                    ToastUtils.showShort(StringDecoder.decode("", ""))
                    AnalyticsUtil.trackEventWithParams(
                        StringDecoder.decode("", ""),
                        arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        )
                    )
                }
            }
        // The open event is tracked when the dialog appears, separately from the accept or decline
        // events sent from its callback.
        dialog.show()
        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", "")
            )
        )
    }

    /**
     * Shuffles once, then shows one hint per tick, starting with no delay. index % size wraps
     * around: with 4 hints, ticks 0 to 5 show hints 0, 1, 2, 3, 0, 1.
     */
    private fun startHintRotation() {
        // 随机打乱提示顺序
        noticeList.shuffle()
        var index = 0

        this.timerDisposable = RxTimers.interval(0L, 3L)
            .subscribe {
                val hint = noticeList.get(index % noticeList.size)
                mViewBind.tvRecordGuide.text = hint
                index++
            }
    }

    /**
     * Starts a 5000 ms countdown that ticks every 1000 ms. Each restart creates a new timer object
     * and reassigns countDownTimer.
     */
    fun startCountDown() {
        // 初始化计时器
        countDownTimer = CountDownTimerSupport(5000L, 1000L)
        countDownTimer?.setOnCountDownTimerListener(object :
            OnCountDownTimerListener {
            override fun onTick(seconds: Long) {
                // 进度更新
                LogUtils.d(logTag, StringDecoder.decode("", "") + seconds)
                // 有挂起的请求时重新开始计时
                if (isTimerPending) {
                    isTimerPending = false
                    countDownTimer?.stop()
                    countDownTimer = null
                    startCountDown()
                }
            }

            // When the fragment is resumed and no other floating window is present, ad 112 is
            // shown with AdCallback, and the method returns without restarting. Otherwise a fresh
            // 5-second countdown starts. For example, while paused, the countdown keeps looping
            // every 5 seconds without showing the ad.
            override fun onFinish() {
                // 计时器倒计时完成
                if (isResumed) {
                    val shouldShowAd = !FloatingWindowManager.hasOtherFloatingWindows(
                        requireActivity()
                    )
                    if (shouldShowAd) {
                        LogUtils.d(logTag, StringDecoder.decode("", ""))
                        AdHelper.showAd(activity, 112, AdCallback(this@RouteNavigationHome2Fragment))
                        return
                    }
                }
                countDownTimer = null
                startCountDown()
            }

            override fun onCancel() {
            }
        })
        countDownTimer?.start()
    }


    /**
     * The stored home and company entries are JSON-serialized SuggestionInfo objects. A non-empty
     * key shows the change row and the go icon. A missing, unparsable or empty entry shows the add
     * icon and hides the change row.
     */
    private fun updateSuggestionViews() {
        val homeJson = KeyValueStore.getStringOr(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        val homeSuggestionInfo: SuggestionResult.SuggestionInfo? = GsonUtils.fromJson(
            homeJson,
            SuggestionResult.SuggestionInfo::class.java
        )
        mViewBind.tvHomeAddress.text = (homeSuggestionInfo?.key ?: StringDecoder.decode("", ""))
        if (homeSuggestionInfo?.key?.isNotEmpty() == true) {
            mViewBind.llHomeChange.visible()
            mViewBind.ivCompanyAdd.setImageResource(R.drawable.ic_bus_line_search_go)
        } else {
            mViewBind.ivCompanyAdd.setImageResource(R.drawable.ic_bus_line_home_add)
            mViewBind.llHomeChange.gone()
        }

        val companyJson = KeyValueStore.getStringOr(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        val companySuggestionInfo: SuggestionResult.SuggestionInfo? = GsonUtils.fromJson(
            companyJson,
            SuggestionResult.SuggestionInfo::class.java
        )
        mViewBind.tvCompanyAddress.text = (companySuggestionInfo?.key ?: StringDecoder.decode("", ""))
        if (companySuggestionInfo?.key?.isNotEmpty() == true) {
            mViewBind.llCompanyChange.visible()
            mViewBind.ivSetCompany.setImageResource(R.drawable.ic_bus_line_search_go)
        } else {
            mViewBind.llCompanyChange.gone()
            mViewBind.ivSetCompany.setImageResource(R.drawable.ic_bus_line_home_add)
        }
    }

    /**
     * If loadNavRecords returns null, the adapter keeps its current rows.
     */
    private fun refreshRecords() {
        val navRecords = this.searchRecordViewModel.loadNavRecords()
        navRecords?.let { recordAdapter.replaceRecords(it) }
    }

    /**
     * All 18 views share one RouteNavigationHome2ClickListener, which receives the binding and
     * this fragment.
     */
    private fun initClickListeners() {
        val binding: FragmentRouteNavigation2Binding = this.mViewBind
        setOnclickNoRepeat(
            binding.tvRequestPermission, binding.clSearch, binding.ivSpread,
            binding.flRequestPermission, binding.clSetHome, binding.clSetCompany,
            binding.tvHomeChange, binding.tvCompanyChange, binding.tvSetHome,
            binding.ivSatelliteButton, binding.ivRefresh, binding.clSatellite,
            binding.ivMapHeart, binding.ivMap3dEarth, binding.ivMap3dOverlook,
            binding.ivMapNormal, binding.ivMapSatellite, binding.tvMapTypeShow,
            onClick = RouteNavigationHome2ClickListener(binding, this)
        )
    }

    /**
     * A tap on an item opens the route search screen with the record's start and end POIs. The
     * action button deletes a record.
     */
    private fun setupRecordList() {
        val recyclerView: RecyclerView = mViewBind.recyclerView
        recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.context))
        recyclerView.setAdapter(this.recordAdapter)
        this.recordAdapter.setRecordListener(object : NavRecordAdapter.RecordListener {
            override fun onItemClick(
                position: Int,
                bean: NavRecordBean,
                holder: NavRecordAdapter.RecordHolder
            ) {
                val poiInfoStart = bean.startPoi
                val poiInfoEnd = bean.endPoi
                BusLineSearchLineActivity.start(
                    poiInfoStart,
                    poiInfoEnd
                )
                AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""),
                    arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    )
                )
            }

            override fun onActionClick(
                position: Int,
                bean: NavRecordBean,
                holder: NavRecordAdapter.RecordHolder
            ) {
                val sureNavRecordBean: NavRecordBean = recordAdapter.records
                    .get(position)
                // Deletes through the view model, then reloads the whole list rather than removing
                // one row, so the adapter matches what loadNavRecords returns. If that returns
                // null, the old rows stay.
                searchRecordViewModel.removeNavRecord(sureNavRecordBean)
                val navRecords =
                    this@RouteNavigationHome2Fragment.searchRecordViewModel.loadNavRecords()
                if (navRecords != null) {
                    this@RouteNavigationHome2Fragment.recordAdapter.replaceRecords(navRecords)
                }
            }
        })
    }
}
