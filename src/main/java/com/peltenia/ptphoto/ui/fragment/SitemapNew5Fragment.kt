/*
 * Shows a map and a list of nearby stations, both driven by the device location. Location updates
 * from locationViewModel set the map's location data. The first fix recenters the map and starts a
 * nearby POI search. poiSearchListener then refills poiInfos, draws one marker per result and
 * rebuilds stationBeans for stationAdapter. Permission state decides whether the request layout is
 * shown. Granting permission goes through LocationPermissionTipsDialog and then
 * permissionLauncher, whose result starts location. The map view's resume, pause and destroy calls
 * are forwarded from the fragment's matching callbacks, and poiSearch is destroyed in onDestroy.
 */
package com.peltenia.ptphoto.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.arrayMapOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.location.LocationClient
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.TextStyle
import com.baidu.mapapi.map.bmsdk.ui.LabelUI
import com.baidu.mapapi.map.bmsdk.ui.RichView
import com.baidu.mapapi.map.bmsdk.ui.UIGravity
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiNearbySearchOption
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.hyy.highlightpro.util.dp
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.util.AnimationUtil
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.app.yoYoApplication
import com.peltenia.ptphoto.commonfunction.antifraud.bean.CurrentWeatherBean
import com.peltenia.ptphoto.data.model.bean.BusLineStationBean
import com.peltenia.ptphoto.databinding.FragmentSitemapNew5Binding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.ui.activity.BusLineBusRouteDetailActivity
import com.peltenia.ptphoto.ui.activity.BusLineStationDetailActivity
import com.peltenia.ptphoto.ui.adapter.BusLineStation2Adapter
import com.peltenia.ptphoto.ui.adapter.BusLineStationBusLineNew2Adapter
import com.peltenia.ptphoto.ui.widget.dialog.PagLoadingDialog
import com.peltenia.ptphoto.ui.widget.dialog.NavGuideDetainmentDialog
import com.peltenia.ptphoto.ui.widget.dialog.BuslineGuideDialog
import com.peltenia.ptphoto.ui.widget.dialog.LocationPermissionTipsDialog
import com.peltenia.ptphoto.ui.widget.dialog.PermissionDescriptionDialog
import com.peltenia.ptphoto.ui.widget.dialog.StationBusLineDialog
import com.peltenia.ptphoto.utils.AdHelper
import com.peltenia.ptphoto.utils.AppConfig as AdPolicy
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.utils.BusLineHelper
import com.peltenia.ptphoto.utils.WeatherHelper
import com.peltenia.ptphoto.utils.delayAnimateMapStatus
import com.peltenia.ptphoto.viewmodel.state.BusLineLocationViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineWeatherViewModel
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.isFragmentAlive

/**
 * Every method here reaches the layout's views through mViewBind from BaseFragment1.
 */
class SitemapNew5Fragment : BaseFragment1<BaseViewModel, FragmentSitemapNew5Binding>() {
    /**
     * Handed to stationAdapter, and used in the marker click handler to parse bus lines out of a
     * POI address.
     */
    private val searchRecordViewModel: BusLineSearchRecordViewModel by viewModels()
    private val searchRecordViewModel2: BusLineSearchRecordViewModel by viewModels()
    private val weatherViewModel: BusLineWeatherViewModel by viewModels()
    /**
     * Source of both location LiveData streams. Updates start in initMap, and location is stopped
     * in onPause and after each fix that is handled.
     */
    private val locationViewModel: BusLineLocationViewModel by viewModels()
    private val logTag = SitemapNew5Fragment::class.java.simpleName
    var isBusy = false
    /**
     * Search center used before any fix arrives; initView searches around these values when
     * permission is missing, and each handled fix overwrites them.
     */
    private var latitude = 39.915446
    private var longitude = 116.403869
    /**
     * Accuracy radius of the last handled fix, passed to MyLocationData.accuracy.
     */
    private var radius = 0f
    private val guideDialog by lazy { BuslineGuideDialog() }
    private val guideDetainmentDialog by lazy { NavGuideDetainmentDialog() }

    private val stationAdapter by lazy {
        BusLineStation2Adapter(
            context ?: YoYoApplication.getAppContext(),
            viewModel = searchRecordViewModel
        )
    }

    /**
     * Passed to the location configuration that initMap applies once the map has loaded.
     */
    private var locationMode =
        MyLocationConfiguration.LocationMode.FOLLOWING

    /**
     * Built when the fragment is constructed and shared by every marker that addPoiMarker creates.
     */
    private val markerIcon: BitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_local1)
    private var permissionDialog: PermissionDescriptionDialog? = null
    /**
     * Only the first handled fix zooms the map to the user and fetches weather; later fixes only
     * search again if the position changed or the list is empty.
     */
    private var firstLocate = true  // 首次定位标志

    private val busLineDialog by lazy { StationBusLineDialog() }

    /**
     * Results of the latest successful search, kept after drawing so that a marker click can be
     * resolved back to its POI by name.
     */
    private val poiInfos = mutableListOf<PoiInfo>()
    /**
     * Rebuilt by showPoiResults; a size of 0 forces a new search on the next fix even when the
     * position is unchanged.
     */
    private var stationBeans = mutableListOf<BusLineStationBean>()
    /**
     * Page index sent with each nearby search; nothing here sets it to anything but 0, so every
     * search asks for the first page.
     */
    private var pageNum = 0

    // 定义 PoiSearch 监听器
    private val poiSearchListener = object : OnGetPoiSearchResultListener {
        // 搜索搜索回调
        override fun onGetPoiResult(result: PoiResult?) {
            // fragment已销毁时忽略结果
            if (!isFragmentAlive()) {
                LogUtils.d(logTag, StringDecoder.decode("", ""))
                return
            }
            // Runs in lifecycleScope, so the call is cancelled if the fragment's lifecycle is
            // destroyed first.
            lifecycleScope.launch {
                dismissLoadingAfterDelay(this@SitemapNew5Fragment)
            }
            LogUtils.d(logTag, StringDecoder.decode("", "") + result)
            // A null or not-found result clears all map overlays and resets pageNum, but leaves
            // poiInfos and stationBeans as they were.
            if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                pageNum = 0
                mViewBind.mapView.map.clear()
                ToastUtils.showShort(StringDecoder.decode("", ""))
                return
            }

            // Clearing the overlays before showPoiResults redraws keeps markers from an earlier
            // search from piling up on the map.
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                mViewBind.mapView.map.clear()
                // 清空之前的搜索结果
                poiInfos.clear()
                poiInfos.addAll(result.allPoi)
                showPoiResults()
            } else if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
                // 提示检索关键字有歧义，通常需要检查关键字是否正确
                var suggestions = StringDecoder.decode("", "")
                // For an ambiguous keyword, the suggested city names are joined into one toast.
                // Error codes other than the three checked here fall through without any change.
                for (city in result.suggestCityList) {
                    suggestions += city.city + ""
                }
                ToastUtils.showShort(suggestions + StringDecoder.decode("", ""))
            }
        }

        // Only onGetPoiResult is used; the detail and indoor callbacks are left empty.
        override fun onGetPoiDetailResult(result: PoiDetailResult?) {
        }

        override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {
        }

        override fun onGetPoiIndoorResult(poiIndoorResult: PoiIndoorResult?) {
        }
    }

    /**
     * The first access creates the PoiSearch and attaches poiSearchListener, so every searchNearby
     * call reports to that listener.
     */
    private val poiSearch by lazy {
        val search = PoiSearch.newInstance()
        search.setOnGetPoiSearchResultListener(poiSearchListener)
        search
    }

    /**
     * Built on first use in resetLoading; the same instance is released and shown again for each
     * search.
     */
    private val loadingDialog: PagLoadingDialog by lazy {
        PagLoadingDialog(
            activity, R.layout.custom_center_toast_bus_line_loading, 0
        )
    }

    /**
     * Registered as a field initializer, so registration happens before the fragment is created,
     * as the Activity Result API requires.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            permissionDialog?.dismiss()
            // An empty result map, as from a cancelled request, counts as a denial.
            val allGranted = permissions.isNotEmpty() && permissions.values.all { it }
            if (allGranted) {
                // 权限被授予，开始定位
                mViewBind.permissionTopImage.visibility = View.GONE
                hideLocationTip()
                startLocation()
                AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""),
                    arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    )
                )
            } else {
                // 权限被拒绝
                if (activity?.let {
                        // A null activity counts as not permanently denied; the answer picks which
                        // of the two toasts is shown.
                        XXPermissions.isPermanentDenied(
                            it,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                    } == true
                ) {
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
     * When the launched screen returns RESULT_OK and location permission is still missing, the
     * request layout is shown again.
     */
    private var activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            LogUtils.i(logTag, StringDecoder.decode("", "") + result)
            if (result.resultCode == Activity.RESULT_OK) {
                if (!hasLocationPermission()) {
                    showLocationTip()
                }
            }
        }

    /**
     * requireContext throws if the fragment is not attached, so only call this while it is
     * attached.
     */
    fun hasLocationPermission(): Boolean {
        return XXPermissions.isGranted(
            requireContext(),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
    }

    /**
     * Two stored flags decide the path. On first run the first key defaults to true, the condition
     * fails and the tips dialog is shown. Once the first key is stored as false and the second is
     * still unset, the app settings page opens a single time and the second key is set to true, so
     * later calls show the dialog again.
     */
    fun requestLocationPermission() {
        if (!KeyValueStore.getBooleanOr(StringDecoder.decode("", ""), true) &&
            !KeyValueStore.getBooleanOr(StringDecoder.decode("", ""), false)
        ) {
            KeyValueStore.putBoolean(StringDecoder.decode("", ""), true)
            AppUtils.launchAppDetailsSettings()
            return
        }
        LocationPermissionTipsDialog(requireContext()){
            // A callback value of 1 means the user agreed. The description dialog stays on screen
            // during the system request and is dismissed in permissionLauncher's result.
            if (it==1){
                permissionDialog = PermissionDescriptionDialog(
                    this@SitemapNew5Fragment.requireContext(),
                    arrayListOf(1)
                )
                permissionDialog?.show()
                permissionLauncher.launch(arrayOf(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                ))
                AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""),
                    arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    )
                )
            }else{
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
        // Tracked on every call that reaches the dialog, whatever the user later picks.
        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", "")
            )
        )
    }

    /**
     * Exceptions are caught and printed so that a failing location request does not crash the
     * permission or resume paths.
     */
    fun startLocation() {
        try {
            locationViewModel.requestLocation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 隐藏权限请求布局
     */
    fun hideLocationTip() {
        // The visibility guard means the animation stop and ad 227 happen once per hide, even
        // though onResume calls this on every resume while permission is held.
        if (mViewBind.requestPermissionLayout.visibility == View.VISIBLE) {
            mViewBind.requestPermissionLayout.visibility = View.GONE
            AnimationUtil.stopAnimation(mViewBind.permissionGuideImage)
            AdHelper.showAd(activity, 227, null)
        }
    }

    /**
     * 显示权限请求布局
     */
    private fun showLocationTip() {
        // There is no visibility guard here, so each call tracks the event, restarts the pulse and
        // requests ad 226 again.
        mViewBind.requestPermissionLayout.visibility = View.VISIBLE
        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", "")
            )
        )
        AnimationUtil.startPulse(mViewBind.permissionGuideImage)
        AdHelper.showAd(activity, 226, null)
    }

    override fun initData() {
    }

    /**
     * The map is set up before location starts, so the first fix always finds a map to update.
     * Without permission, the map status is animated and stations are searched around the default
     * coordinates.
     */
    override fun initView(savedInstanceState: Bundle?) {
        LogUtils.d(logTag, StringDecoder.decode("", ""))
        initMap()
        initRecyclerView()
        // Hiding clMapContent here also affects setRatioImage, whose toggle reads this view's
        // visibility.
        if (MapHelper.instance.isNaviSupported()) {
            mViewBind.clMapContent.gone()
        }
        initClickListeners()
        // 检查权限状态并相应处理
        if (hasLocationPermission()) {
            // 已有权限，隐藏请求布局并开始定位
            hideLocationTip()
            startLocation()
            AnalyticsUtil.trackEventWithParams(
                StringDecoder.decode("", ""),
                arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
            mViewBind.permissionTopImage.visibility = View.GONE
        } else {
            mViewBind.permissionTopImage.visibility = View.VISIBLE
            delayAnimateMapStatus(mViewBind.mapView.map)
            searchNearbyStations()
            // 未授权，检查是否也得弹窗自己给权限
            val isAdCLick = KeyValueStore.getBooleanOr(StringDecoder.decode("", ""), false)
            if (!AdPolicy.isAdAllowed()) {
                showLocationTip()
            } else if (isAdCLick) {
                showLocationTip()
            } else {
                showLocationTip()
            }
        }
    }

    /**
     * 点击事件
     */
    private fun initClickListeners() {
        mViewBind.apply {
            // One handler serves all seven views and dispatches on the clicked view's identity.
            setOnclickNoRepeat(
                tvRequestPermission, clSearch, ivRefresh, setRatioImage, requestPermissionLayout, locationText, permissionTopImage
            ) { view ->
                when (view) {
                    ivRefresh -> {
                        AdHelper.showAd(activity, 63, null)
                        searchNearbyStations()
                    }

                    setRatioImage -> {
                        // clMapContent's visibility picks the ratio: hidden passes true and gives
                        // half the screen height, visible gives 0.3. Nothing here changes its
                        // visibility, so repeated taps keep the same height.
                        setMapHeight(!clMapContent.isVisible)
                    }

                    tvRequestPermission -> {
                        // Acts only while the request layout is visible.
                        if (mViewBind.requestPermissionLayout.isVisible) {
                            requestLocationPermission()
                        }
                    }

                    // These views, locationText and permissionTopImage all follow the same rule:
                    // ask for permission if it is missing, otherwise search again.
                    clSearch, requestPermissionLayout -> {
                        if (!hasLocationPermission()) {
                            requestLocationPermission()
                        } else {
                            searchNearbyStations()
                        }
                    }
                    locationText -> {
                        if (!hasLocationPermission()) {
                            requestLocationPermission()
                        } else {
                            searchNearbyStations()
                        }
                    }
                    permissionTopImage -> {
                        if (!hasLocationPermission()) {
                            requestLocationPermission()
                        } else {
                            searchNearbyStations()
                        }
                    }
                }
            }
        }
    }

    /**
     * Logs, tracks an event and requests ad 62.
     */
    override fun lazyLoadData() {
        LogUtils.d(logTag, StringDecoder.decode("", ""))
        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", "")
            )
        )
        AdHelper.showAd(activity, 62, null)
    }

    private fun initMap() {
        // Privacy consent is set before any location call, then location updates start whether or
        // not permission is held.
        LocationClient.setAgreePrivacy(true)
        locationViewModel.startLocationUpdates()
        val mapStatusUpdate =
            MyLocationConfiguration.Builder(locationMode, true).setAnimation(true)
                .setMarkerRotation(false).build()
        val map = mViewBind.mapView.map
        map.isMyLocationEnabled = true
        // The location configuration and the flat overlook of 0 are applied only after the map
        // reports it has loaded.
        map.setOnMapLoadedCallback {
            LogUtils.d(logTag, StringDecoder.decode("", ""))
            mViewBind.mapView.map.setMyLocationConfiguration(mapStatusUpdate)
            val mapStatus = MapStatus.Builder().overlook(0f).build()
            mViewBind.mapView.map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus))
        }
        map.setOnMapRenderCallbadk {
            LogUtils.d(logTag, StringDecoder.decode("", ""))
        }
        mViewBind.mapView.showZoomControls(false)
    }

    /**
     * For a screen height of 2000 px, true gives a container height of 1000 and false gives 600.
     */
    fun setMapHeight(isFullScreen: Boolean) {
        val fl = mViewBind.clMapContainer
        val ratio = if (isFullScreen) 0.5f else 0.3f
        val layoutParam = fl.layoutParams
        layoutParam.height = (ScreenUtils.getScreenHeight() * ratio).toInt()
        fl.layoutParams = layoutParam
        LogUtils.d(
            logTag,
            StringDecoder.decode("", "") + ScreenUtils.getScreenHeight() + StringDecoder.decode("", "") + fl.layoutParams.height
        )
    }

    private fun initRecyclerView() {
        mViewBind.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = this@SitemapNew5Fragment.stationAdapter
            // Keeps up to 10 off-screen row views bound, on top of the RecyclerView's default
            // pool.
            setItemViewCacheSize(10)
        }
        stationAdapter.listener = (object : BusLineStation2Adapter.OnStationActionListener {
            override fun onStationClick(
                pos: Int,
                station: BusLineStationBean,
                holder: BusLineStation2Adapter.StationHolder
            ) {
                // Opening a station's detail requires location permission; without it the
                // permission flow starts instead.
                if (!hasLocationPermission()) {
                    requestLocationPermission()
                    return
                } else {
                    val context = mViewBind.recyclerView.context
                    BusLineStationDetailActivity.start(context, station.poiInfo)
                }
            }

            //获取路线
            override fun onLineItemClick(
                pos: Int, poiInfo: PoiInfo, busLine: String, holder: BusLineStationBusLineNew2Adapter.StationBusLineHolder
            ) {
                // The route screen receives a PoiInfo that holds only the bus line name, plus the
                // station's own PoiInfo.
                val poiInfo1 = PoiInfo().apply { name = busLine }
                BusLineBusRouteDetailActivity.start(mViewBind.recyclerView.context, poiInfo1, poiInfo)
            }
        })
        // Each tick calls notifyDataSetChanged, which rebinds every row of the station list.
        BusLineHelper.registerListener(mViewBind.recyclerView.javaClass.hashCode(), object : BusLineHelper.TickListener {
            override fun onTick() {
                stationAdapter.notifyDataSetChanged()
            }
        })
    }

    override fun onResume() {
        LogUtils.d(logTag, StringDecoder.decode("", ""))
        // The map view is resumed first. When permission is present, for example after coming back
        // from the settings page, the request layout is hidden and location starts again.
        mViewBind.mapView.onResume()
        super.onResume()
        if (hasLocationPermission()) {
            hideLocationTip()
            startLocation()
        }
    }

    override fun onPause() {
        LogUtils.d(logTag, StringDecoder.decode("", ""))
        mViewBind.mapView.onPause()
        super.onPause()
        // Location stops while the fragment is paused; onResume restarts it only when permission
        // is held.
        locationViewModel.stopLocation()
    }

    override fun createObserver() {
        // Both observers use the fragment itself as lifecycle owner, not the view lifecycle.
        weatherViewModel.weatherLiveData.observe(this) { weatherBean ->
            weatherBean?.let { updateWeather(it) }
        }
        // 观察位置数据
        locationViewModel.locationLiveData.observe(this) { location ->
            location?.let {
                try {
                    // A fix with a null district is skipped entirely, so location is not stopped
                    // for it.
                    if (it.district != null && mViewBind.mapView != null) {
                        LogUtils.d(logTag, StringDecoder.decode("", "") + it)
                        var needSearch = true
                        radius = it.radius
                        Log.d(logTag, StringDecoder.decode("", "") + radius)
                        Log.d(
                            logTag,
                            StringDecoder.decode("", "") + it.direction +
                                StringDecoder.decode("", "") + it.latitude +
                                StringDecoder.decode("", "") + it.longitude
                        )
                        // Exact double comparison: any change in either coordinate, however small,
                        // counts as moving and triggers a search.
                        if (latitude == it.latitude && longitude == it.longitude) {
                            needSearch = false
                        }
                        latitude = it.latitude
                        longitude = it.longitude
                        val locData = MyLocationData.Builder().accuracy(radius)
                            .direction(locationViewModel.direction).latitude(latitude)
                            .longitude(longitude).build()
                        val map = mViewBind.mapView.map
                        map.setMyLocationData(locData)
                        // On the first fix the map centers at zoom 18, searches around the new
                        // position and requests weather for the fix's adcode; both callbacks
                        // passed to the weather fetch are empty.
                        if (firstLocate) {
                            firstLocate = false

                            val center = LatLng(latitude, longitude)
                            val mapStatus = MapStatus.Builder()
                            mapStatus.target(center).zoom(18f)
                            val mapStatusUpdate =
                                MapStatusUpdateFactory.newMapStatus(mapStatus.build())
                            map.animateMapStatus(mapStatusUpdate)
                            // 更新地图位置
                            searchNearbyStations()
                            // 更新天气
                            val adcode: String? = it.address.adcode
                            weatherViewModel.fetchCurrentWeather(
                                adcode.toString(),
                                { },
                                { }
                            )
                        } else {
                            // A later fix searches only if the position changed or the last search
                            // produced no stations.
                            if (needSearch || stationBeans.size == 0) {
                                searchNearbyStations()
                            }
                        }
                        mViewBind.locationText.text = MapHelper.instance.address
                        // Location is stopped after each fix that is handled, so each start gives
                        // roughly one handled fix.
                        locationViewModel.stopLocation()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // 观察定位数据
        locationViewModel.locationDataLiveData.observe(this) { locationData ->
            // 应用定位数据到地图
            mViewBind.mapView.map.setMyLocationData(locationData)
        }
        // Each home-press event rebinds all station rows.
        yoYoApplication().reportHomePressEvent().observeInFragment(this) {
            LogUtils.d(logTag, StringDecoder.decode("", ""))
            stationAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 显示当前天气
     */
    private fun updateWeather(weatherBean: CurrentWeatherBean) {
        // Only the first detail of the first weather entry is shown; a null or empty list at
        // either level returns without touching the views.
        val item = weatherBean.weatherInfos?.takeIf { it.isNotEmpty() }?.get(0)
            ?.details?.takeIf { it.isNotEmpty() }?.get(0) ?: return
        val temperature = item.temperature
        WeatherHelper.Companion.instance.getWeatherText(item.weatherIndex?.toInt())
        val windDirection = item.windDirection
        val humidity = item.humidity
        val weatherIndex = item.weatherIndex?.toInt()
        val iconRes = WeatherHelper.Companion.instance.getWeatherIcon(weatherIndex ?: 0)
        // A temperature of 23.6 becomes 23.0, then 23, then the text "23".
        val temperatureText = temperature?.toDouble()?.toInt().toString()
        mViewBind.ivWeatherIcon.setImageResource(iconRes)
        mViewBind.tvWeatherMoisture.text = StringDecoder.decode("", "") + humidity
        mViewBind.tvWeatherTemp.text = temperatureText + StringDecoder.decode("", "")
        mViewBind.tvWeatherWind.text = StringDecoder.decode("", "") + windDirection
    }

    fun dismissLoadingDialog() {
        loadingDialog.release()
    }

    /**
     * The loading dialog is released before it is shown again, so a new search reuses one dialog
     * instead of stacking several.
     */
    fun resetLoading() {
        dismissLoadingDialog()
        loadingDialog.show()
    }

    /**
     * 附近的搜索
     */
    fun searchNearbyStations() {
        // The loading dialog is shown before the asynchronous search; the listener dismisses it
        // when the result arrives.
        resetLoading()
        LogUtils.d(logTag, StringDecoder.decode("", ""))
        val center = LatLng(latitude, longitude)
        // Searches around the current latitude and longitude within 800 m, asking for up to 50
        // results on page pageNum.
        val option = PoiNearbySearchOption().keyword(StringDecoder.decode("", ""))
            .location(center)
            .radius(800)
            .pageNum(pageNum).pageCapacity(50).radiusLimit(false)
            .scope(2)
        // 执行搜索, 异步处理，最后在监听器处理
        poiSearch.searchNearby(option)
    }

    /**
     * 显示POI搜索匹配的结果的图标标签
     */
    private fun showPoiResults() {
        LogUtils.d(logTag, StringDecoder.decode("", ""))
        // For each POI, one marker is drawn, arrival loading starts and a station bean is added.
        // The adapter then receives the whole rebuilt list.
        stationBeans.clear()
        for (poiInfo in poiInfos) {
            Log.d(logTag, StringDecoder.decode("", "") + poiInfo)
            addPoiMarker(poiInfo)
            val stationBean = BusLineStationBean(poiInfo)
            // 加载实时公交信息
            BusLineHelper.loadArrivalsForPoi(poiInfo)
            stationBeans.add(stationBean)
        }
        // 更新列表
        stationAdapter.replaceData(stationBeans)
        // Setting the listener on every result replaces the previous one, so only the latest
        // search's handler stays active.
        mViewBind.mapView.map.setOnMarkerClickListener { marker ->
            val name = marker?.title ?: ""
            var poiInfo: PoiInfo? = null
            // Markers are matched to POIs by name, so when two results share a name the first one
            // in poiInfos wins.
            for (poiInfo1 in poiInfos) {
                if (poiInfo1.name == name) {
                    poiInfo = poiInfo1
                    break
                }
            }
            if (poiInfo == null) {
                LogUtils.w(logTag, StringDecoder.decode("", "") + name)
                // Returning true marks the click as handled even when no POI matches.
                return@setOnMarkerClickListener true
            }
            // 匹配地址，返回：公交号
            val busLines = searchRecordViewModel.parseBusLines(poiInfo.address)
            // A single dialog instance is reused, so a click while it is still added to a fragment
            // manager is ignored.
            if (busLineDialog.isAdded) {
                LogUtils.d(logTag, StringDecoder.decode("", ""))
                return@setOnMarkerClickListener true
            }
            // The station name is used both as the dialog title and as the fragment tag.
            activity?.supportFragmentManager?.let { fragmentManager ->
                busLineDialog.setTitle(name).setBusLines(busLines)
                    .setConfirmCallback(MarkerClickAction(this@SitemapNew5Fragment))
                    .showSafely(fragmentManager, name)
            }
            LogUtils.d(
                logTag,
                StringDecoder.decode("", "") + name + StringDecoder.decode("", "") + busLines
            )

            AnalyticsUtil.trackEventWithParams(
                StringDecoder.decode("", ""),
                arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
            true
        }
    }

    private fun addPoiMarker(poiInfo: PoiInfo) {
        val latLng = LatLng(poiInfo.location.latitude, poiInfo.location.longitude)
        // zIndex 9 and the shared icon apply to every station marker.
        val markerOptions = MarkerOptions().position(latLng).icon(markerIcon).zIndex(9)
            .draggable(true).clickable(true)
        // A null overlay is turned into a NullPointerException.
        val marker = (mViewBind.mapView.map.addOverlay(markerOptions)
            ?: throw NullPointerException(StringDecoder.decode("", ""))) as Marker
        // The title must equal the POI name, because the marker click handler finds the POI by
        // that name.
        marker.title = poiInfo.name

        // The label is a map-SDK frame with the station background and a centered LabelUI holding
        // the name, padded in dp, and it is attached to the marker as a RichView.
        val frameLayout2 = com.baidu.mapapi.map.bmsdk.ui.FrameLayout()
        frameLayout2.gravity = Gravity.CENTER
        frameLayout2.isClickable = true
        frameLayout2.background = BitmapDescriptorFactory.fromResource(
            R.drawable.ic_home_bus_station_bg
        )

        val labelUI = LabelUI()
        labelUI.text = poiInfo.name
        labelUI.gravity = UIGravity.CENTER
        labelUI.setPadding(
            10.dp, 4.dp,
            10.dp, 6.dp,
        )
        val textStyle = TextStyle().apply {
            textColor = resources.getColor(R.color.theme_color)
            textSize = 10.dp
        }

        labelUI.textStyle = textStyle
        frameLayout2.addView(labelUI)

        // 创建 RichView 对象并设置视图
        val richView = RichView().apply {
            view = frameLayout2
        }
        marker.addRichView(richView)
    }

    override fun onDestroy() {
        try {
            // Any exception from destroy is printed and swallowed, so super.onDestroy still runs.
            poiSearch.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        try {
            // My-location is turned off before the map view is destroyed. Arrivals are cleared and
            // the location view model is destroyed with the view, and any exception is swallowed
            // so super.onDestroyView still runs.
            mViewBind.mapView.map.isMyLocationEnabled = false
            mViewBind.mapView.onDestroy()
            BusLineHelper.clearArrivals()
            locationViewModel.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroyView()
    }
}
