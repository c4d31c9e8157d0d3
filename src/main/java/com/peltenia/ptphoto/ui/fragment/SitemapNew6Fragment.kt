/*
 * Shows a map-based home screen that finds the device location, searches for points of interest
 * near it and lists them as stations, with a second tab for history suggestions. initView sets up
 * the map, starts location updates and checks the location permission. Each usable location fix
 * updates the shared latitude and longitude. The first fix, or any later fix that moves or finds
 * an empty list, starts a nearby search. The search listener fills poiList, and updatePoiMarkers
 * rebuilds stationList, draws one labelled marker per result and starts arrival loading for each.
 * Map and location lifecycles are forwarded by hand from onResume, onPause, onDestroyView and
 * onDestroy.
 */
package com.peltenia.ptphoto.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.arrayMapOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.location.LocationClient
import com.baidu.mapapi.map.BaiduMap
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
import com.baidu.mapapi.search.sug.SuggestionResult
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.hyy.highlightpro.util.dp
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.appViewModel
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.util.AnimationUtil
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.commonfunction.antifraud.bean.CurrentWeatherBean
import com.peltenia.ptphoto.data.model.bean.BusLineStationBean
import com.peltenia.ptphoto.databinding.FragmentSitemapNew6Binding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.ui.activity.BusLineBusRouteDetailActivity
import com.peltenia.ptphoto.ui.activity.BusLineStationDetailActivity
import com.peltenia.ptphoto.ui.adapter.BusLineStation3Adapter
import com.peltenia.ptphoto.ui.adapter.BusLineStationBusLineNew3Adapter
import com.peltenia.ptphoto.ui.adapter.BusLineSuggestDestinationHistoryAdapter
import com.peltenia.ptphoto.ui.widget.dialog.LocationPermissionTipsDialog
import com.peltenia.ptphoto.ui.widget.dialog.PermissionDescriptionDialog
import com.peltenia.ptphoto.ui.widget.dialog.StationBusLineDialog
import com.peltenia.ptphoto.ui.widget.dialog.PagLoadingDialog
import com.peltenia.ptphoto.utils.AdHelper
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.utils.AppConfig
import com.peltenia.ptphoto.utils.delayAnimateMapStatus
import com.peltenia.ptphoto.utils.WeatherHelper
import com.peltenia.ptphoto.utils.BusLineHelper
import com.peltenia.ptphoto.viewmodel.state.BusLineLocationViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineWeatherViewModel
import kotlinx.coroutines.launch
import com.hjq.permissions.XXPermissions
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.isFragmentAlive
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * The map view gets no lifecycle calls on its own, so the overrides below forward resume, pause
 * and destroy to it. All other state comes from the private state view models and fields declared
 * here, not from the generic BaseViewModel type parameter.
 */
class SitemapNew6Fragment :BaseFragment1<BaseViewModel,FragmentSitemapNew6Binding>() {
    /**
     * Selected tab: 0 shows the home layout, and any other value shows history and reloads its
     * suggestions in updateTabUi.
     */
    private var tabIndex = 0

    /**
     * Kept between the permission request and its result, because the result callback in
     * permissionLauncher is what dismisses it.
     */
    private var permissionDialog: PermissionDescriptionDialog? = null
    /**
     * Page index passed to each nearby search. It is set back to 0 when a search returns null or
     * RESULT_NOT_FOUND.
     */
    private var pageNum = 0
    /**
     * Read and written only through isCardShown and setCardShown.
     */
    private var cardShown = false

    /**
     * Backs stationAdapter and, on a marker tap, turns a POI's address into the bus lines shown in
     * busLineDialog.
     */
    private val searchRecordViewModel: BusLineSearchRecordViewModel by viewModels()
    /**
     * Supplies the history suggestions loaded each time the history tab is selected.
     */
    private val historyRecordViewModel : BusLineSearchRecordViewModel by viewModels()
    /**
     * Its LiveData feeds showWeather. A fetch is requested only on the first location fix.
     */
    private val weatherViewModel : BusLineWeatherViewModel by viewModels()

    //系统定位相关的
    private val locationViewModel : BusLineLocationViewModel by viewModels()
    private val tag = SitemapNew6Fragment::class.java.getSimpleName()
    /**
     * Starts at a fixed default so that the no-permission path in initView can search before any
     * fix arrives. Each location fix with a district overwrites it.
     */
    private var latitude :Double = 39.915446

    /**
     * Paired with latitude as the centre of every nearby search.
     */
    private var longitude : Double = 116.403869

    /**
     * Holds the results of the latest NO_ERROR search, replaced as a whole each time. A tapped
     * marker is matched back to its POI here by name.
     */
    private val poiList: MutableList<PoiInfo> = mutableListOf()
    /**
     * Holds one bean per entry of poiList and is rebuilt in updatePoiMarkers. When its size is 0,
     * a later location fix triggers a new search even if the position has not changed.
     */
    private var stationList : MutableList<BusLineStationBean> = mutableListOf()
    /**
     * Created on first use. If the fragment has no context at that moment, it falls back to the
     * application context.
     */
    private val stationAdapter by lazy {
        BusLineStation3Adapter(
            context =  context ?: YoYoApplication.getAppContext(),
            viewModel = searchRecordViewModel
        )
    }
    // 当前定位模式（默认为FOLLOWING）
    private var locationMode = MyLocationConfiguration.LocationMode.FOLLOWING
    /**
     * One icon is shared by every POI marker. It is built from a drawable when the fragment object
     * is constructed.
     */
    private val locationIcon : BitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_local1)
    /**
     * Its click handling is attached in initStationList.
     */
    private val historyAdapter by lazy{
        BusLineSuggestDestinationHistoryAdapter(context ?: YoYoApplication.getAppContext())
    }
    /**
     * Stays true until the first location fix that has a district. Only that fix zooms the map and
     * requests weather.
     */
    private var firstLocate = true
    /**
     * A single dialog instance is reused for every marker tap. The isAdded check in the marker
     * listener stops it from being shown twice.
     */
    private val busLineDialog : StationBusLineDialog by lazy {
        StationBusLineDialog()
    }

    /**
     * Returns early if the fragment is no longer alive. Otherwise it schedules the loading
     * dismissal and branches on the error code. Null or RESULT_NOT_FOUND clears the map and shows
     * a toast. NO_ERROR replaces poiList and redraws the markers. AMBIGUOUS_KEYWORD shows the
     * suggested cities. Any other code only dismisses loading.
     */
    private val poiSearchListener = object : OnGetPoiSearchResultListener {
        override fun onGetPoiResult(poiResult: PoiResult?) {
            if (!isFragmentAlive()) {
                LogUtils.d(tag, StringDecoder.decode("", ""))
                return
            }
            // 检索结果返回后关闭加载框
            lifecycleScope.launch {
                delayThenDismissLoading()
            }
            LogUtils.d(tag, StringDecoder.decode("", "") + poiResult)
            // This branch removes markers from the map but leaves poiList and stationList
            // unchanged.
            if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                pageNum = 0
                mViewBind.mapView.map.clear()
                ToastUtils.showShort(StringDecoder.decode("", ""))
                return
            }
            if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                // The map is cleared first so markers from the previous search do not stay
                // alongside the new ones drawn by updatePoiMarkers.
                mViewBind.mapView.map.clear()
                poiList.clear()
                poiList.addAll(poiResult.allPoi)
                updatePoiMarkers()
                return
            }
            if (poiResult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
                // 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
                var strInfo = StringDecoder.decode("", "")
                // Appends the name of each suggested city to the toast text.
                for (cityInfo in poiResult.suggestCityList) {
                    strInfo += cityInfo.city + ""
                }
                ToastUtils.showShort(strInfo + StringDecoder.decode("", ""))
            }
        }

        // The detail and indoor callbacks are required by the listener interface and do nothing
        // here.
        override fun onGetPoiDetailResult(poiDetailResult: PoiDetailResult?) {
        }

        override fun onGetPoiDetailResult(poiDetailSearchResult: PoiDetailSearchResult?) {}
        override fun onGetPoiIndoorResult(poiIndoorResult: PoiIndoorResult?) {}
    }
    /**
     * Created on the first search with the result listener attached, and released in onDestroy.
     */
    private val poiSearch: PoiSearch by lazy {
        PoiSearch.newInstance().apply {
            setOnGetPoiSearchResultListener(poiSearchListener)
        }
    }
    /**
     * showLoading releases any earlier instance before showing it, so repeated searches keep a
     * single visible loader.
     */
    private val loadingDialog by lazy {
        PagLoadingDialog(activity,R.layout.custom_center_toast_bus_line_loading,0)
    }
    /**
     * Registered as a field initializer because the Activity Result API accepts registration only
     * before the fragment is started. The callback receives one grant flag per requested
     * permission.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { map ->
            // 关闭说明弹窗
            permissionDialog?.dismiss()
            // The request counts as granted only if at least one result came back and every result
            // is true. For example, {fine: true, coarse: false} is treated as denied, and an empty
            // map (a cancelled request) is also denied.
            val granted = map.isNotEmpty() && map.values.all { it }
            // On grant, the permission bar and hint are hidden and a location request starts. The
            // resulting fix then drives the nearby search through the location observer.
            if (granted) {
                // 权限通过，执行定位逻辑
                mViewBind.permissionLayout.visibility = View.GONE
                hideLocationPrompt()
                requestLocationUpdate()
                AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""),
                    arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    )
                )
            } else {
                // 权限被拒绝，检查是否永久拒绝
                if (activity?.let {
                        // The permanent-denial check runs only when an activity is attached.
                        // Without one, the code falls through to the ordinary denial toast.
                        XXPermissions.isPermanentDenied(
                            it,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                    } == true) {
                    // 用户选择了"不再询问"
                    ToastUtils.showShort(StringDecoder.decode("", ""))
                } else {
                    // 普通拒绝，提示用户需要权限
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
     * Logs the result of a settings screen. If that screen returned RESULT_OK but the permission
     * is still missing, the location hint is shown again.
     */
    private var settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            LogUtils.i(tag, StringDecoder.decode("", "") + result)
            if (result.resultCode == Activity.RESULT_OK && !hasLocationPermission()) {
                showLocationHint()
            }
        }

    /**
     * Acts only while the hint is visible, so the ad is shown once per hide, even though onResume
     * and the permission paths call this repeatedly.
     */
    fun hideLocationPrompt() {
        if (mViewBind.locationHintLayout.visibility == View.VISIBLE) {
            mViewBind.locationHintLayout.visibility = View.GONE
            AnimationUtil.stopAnimation(mViewBind.locationHintIcon)
            AdHelper.showAd(activity,227,null)
        }
    }

    /**
     * Order matters here. setupMap starts location updates and configures the map, then the lists
     * and click listeners are wired, and then tab 0 is selected. After that, the permission check
     * decides between requesting location and showing the permission bar.
     */
    override fun initView(savedInstanceState: Bundle?) {
        LogUtils.d(tag, StringDecoder.decode("", ""))
        // 初始化地图和视图
        setupMap()
        initStationList()
        initClickListeners()
        setTabIndex(0)
        // 检查权限
        if (hasLocationPermission()) {
            hideLocationPrompt()
            // 权限已授予，执行定位相关的逻辑
            requestLocationUpdate()
            AnalyticsUtil.trackEventWithParams(
                StringDecoder.decode("", ""),
                arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
            mViewBind.permissionLayout.visibility = View.GONE
        }else{
            mViewBind.permissionLayout.visibility = View.VISIBLE
            // Without permission no fix will arrive, so the map is animated and a search runs at
            // once around the default coordinates.
            delayAnimateMapStatus(mViewBind.mapView.map)
            searchNearbyPois()
            val showed = KeyValueStore.getBoolean(StringDecoder.decode("", ""), false)
            // When AppConfig.isEnabled() is false, the hint is shown and the method returns before
            // the stored flag is considered.
            if(!AppConfig.isEnabled()){
                showLocationHint()
                return
            }
            if(showed){
                //直接展示定位提示
                showLocationHint()
            }else{
                showLocationHint()
            }
        }
    }

    /**
     * Wires four sources: weather, location fixes, location data with direction, and the app-wide
     * refresh event. Each one is observed with this fragment as the lifecycle owner.
     */
    override fun createObserver() {
        // 观察天气
        weatherViewModel.weatherLiveData.observe(this) { resp ->
            resp?.let { showWeather(it) }
        }

        //定位观察
        locationViewModel.run {
            // 观察定位结果
            locationLiveData.observe(this@SitemapNew6Fragment) { location ->
                if (location == null) {
                    // A null fix is ignored and does not clear firstLocate.
                    return@observe
                }
                try {
                    // Fixes without a district are skipped entirely, so firstLocate stays true and
                    // the next usable fix is still treated as the first.
                    if (location.district != null && mViewBind.mapView != null) {
                        LogUtils.d(this@SitemapNew6Fragment.tag, StringDecoder.decode("", "") + location)
                        Log.d(this@SitemapNew6Fragment.tag, StringDecoder.decode("", "") + location.radius)
                        Log.d(
                            this@SitemapNew6Fragment.tag,
                            StringDecoder.decode("", "") + location.direction +
                                    StringDecoder.decode("", "") + location.latitude +
                                    StringDecoder.decode("", "") + location.longitude
                        )
                        // 更新地图位置
                        val isSameLocation = latitude == location.latitude && longitude == location.longitude
                        // isSameLocation is computed from exact double equality before these
                        // fields are overwritten. A repeated fix at 39.9, 116.4 therefore does not
                        // search again unless stationList is empty.
                        latitude = location.latitude
                        longitude = location.longitude
                        // 使用当前有效值构建MyLocationData
                        val locData = MyLocationData.Builder()
                            .accuracy(location.radius)
                            .direction(direction)
                            .latitude(location.latitude)
                            .longitude(location.longitude)
                            .build()

                        // The my-location layer gets accuracy and coordinates from this fix. The
                        // direction is taken from the view model scope opened by run.
                        val map = mViewBind.mapView.map
                        // 设置定位数据
                        map.setMyLocationData(locData)
                        // 首次定位时自动移动到当前位置
                        if (firstLocate) {
                            // Cleared before the animation and search so that later fixes take the
                            // else branch.
                            firstLocate = false
                            // 移动到定位点
                            val ll = LatLng(location.latitude, location.longitude)
                            val builder = MapStatus.Builder()
                            // Zoom level 18 centres tightly on the fix before searching around it.
                            builder.target(ll).zoom(18f)
                            map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
                            searchNearbyPois()
                            //只有首次才加载天气,请求城市定位天气
                            val adCode = location.address.adcode
                            // Uses the fix's area code with empty callbacks. The result reaches
                            // showWeather through weatherLiveData.
                            weatherViewModel.fetchCurrentWeather(adCode.toString(), {}, {})
                        } else if (!isSameLocation || stationList.size == 0) {
                            //非首次定位，位置变化或站点为空时重新检索
                            searchNearbyPois()
                        }

                        // The address text comes from the MapHelper singleton, not from this
                        // location object.
                        mViewBind.tvLocation.text = MapHelper.instance.address

                        // Updates are stopped after each handled fix. Requests start again only
                        // through requestLocationUpdate, which is called from onResume, a tap on
                        // the location text, and a permission grant.
                        stopLocation()
                    }
                }catch (e:Exception){
                    // Any exception during handling is printed and otherwise swallowed, so one bad
                    // fix does not end observation.
                    e.printStackTrace()
                }

            }

            // 观察地图方向变化
            locationDataLiveData.observe(this@SitemapNew6Fragment) { newLocationData ->
                // 更新地图位置数据（包含方向信息）
                mViewBind.mapView.map.setMyLocationData(newLocationData)
            }
        }

        // 订阅全局共享的 LiveData，刷新站点列表
        appViewModel.refreshEvent().observeInFragment(this) {
            LogUtils.d(tag, StringDecoder.decode("", ""))
            // Redraws every row, because the event carries no position.
            stationAdapter.notifyDataSetChanged()
        }
    }


    /**
     * 搜索附近的POI
     */
    fun searchNearbyPois() {
        // The search listener dismisses this loader when results arrive.
        showLoading()
        LogUtils.d(tag, StringDecoder.decode("", ""))
        //设置搜索POI的信息
        val center = LatLng(latitude, longitude) // 中心点
        // Searches an 800 m radius around the current coordinates, requesting page pageNum with up
        // to 50 results. radiusLimit(false) allows results outside the radius.
        val option = PoiNearbySearchOption()
            .keyword(StringDecoder.decode("", ""))                  // 关键字
            .location(center)                    // 中心点
            .radius(800)                          // 半径（米）
            .pageNum(pageNum)
            .pageCapacity(50)

            .radiusLimit(false) //是否严格限定召回结果在设置检索半径范围内

            .scope(2)
        // 执行搜索
        poiSearch.searchNearby(option)
    }


    /**
     * Uses only the first detail of the first weather info. If either list is null or empty,
     * nothing is drawn.
     */
    private fun showWeather(bean: CurrentWeatherBean) {

        LogUtils.d(tag, StringDecoder.decode("", "") + bean)
        // Prepare texts for UI: temperature number and weather text with units
        val currentBean = bean.weatherInfos
            ?.takeIf { it.isNotEmpty() }
            ?.firstOrNull()
            ?.details
            ?.takeIf { it.isNotEmpty() }
            ?.firstOrNull()
        if (currentBean != null) {
            val tempStr = currentBean.temperature
            // The weather index is converted to Int before being mapped to display text.
            val weather_text = WeatherHelper.instance.getWeatherText(currentBean.weatherIndex?.toInt())
            // The temperature string is parsed as a double and truncated, so "23.7" is shown as
            // 23.
            val textTem = ""+tempStr?.toDouble()?.toInt()
            // Builds one span line: the temperature at 20sp, then the weather text at 14sp, each
            // with its own colour.
            SpanUtils.with(mViewBind.tvWeather)
                .append(textTem + "")
                .setFontSize(20, true)
                .setForegroundColor(Color.parseColor(StringDecoder.decode("", "")))
                .append(weather_text)
                .setFontSize(14, true)
                .setForegroundColor(Color.parseColor(StringDecoder.decode("", "")))
                .create()
        }
    }

    private fun initClickListeners() {

        //首页改版部分
        with(mViewBind) {
            // setOnclickNoRepeat ignores rapid repeat taps. Views without their own branch are
            // passed to a BusLineClickHandler that is built per click from the binding and this
            // fragment.
            setOnclickNoRepeat(
                layoutLocation, layoutSearch, btnOrderFind, btnHistory, locationHintLayout,
                tvLocation, permissionLayout, tvTabHistory, tvTabHome, ivRefresh, ivSetRatio, tvRefreshLocation
            ){
                when(it){
                    locationHintLayout->{
                        locationHintLayout.visibility = View.GONE
                        AnimationUtil.stopAnimation(locationHintIcon)
                    }
                    tvLocation->{
                        requestLocationUpdate()
                    }
                    permissionLayout->{
                        // The ad is shown on every tap, before the permission check.
                        AdHelper.showAd(activity,226,null)
                        if (hasLocationPermission()) {
                            hideLocationPrompt()
                            // 权限已授予，执行定位相关的逻辑
                            requestLocationUpdate()
                            permissionLayout.visibility = View.GONE
                        }else{
                            requestLocationPermission()
                        }
                    }
                    tvTabHistory->{
                        //点击切换 tab
                        setTabIndex(1)
                    }
                    tvTabHome->{
                        //点击切换 tab
                        setTabIndex(0)
                    }
                    else -> BusLineClickHandler(this, this@SitemapNew6Fragment)(it)
                }
            }

        }
    }

    /**
     * 初始化站点列表
     */
    private fun initStationList() {
        // Sets up the station list with its tap actions and arrival ticks, then the history list.
        val rv = mViewBind.recyclerView
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = stationAdapter
        // Keeps up to 10 off-screen row views so scrolling back does not rebind them.
        rv.setItemViewCacheSize(10)
        stationAdapter.setListener(object :BusLineStation3Adapter.ItemActionListener{
            override fun onStationClick(
                position: Int,
                stationData: BusLineStationBean,
                itemHeader: BusLineStation3Adapter.StationHolder
            ) {

                // Opening a station requires location permission. Without it, the permission flow
                // starts instead.
                if (!hasLocationPermission()) {
                    requestLocationPermission()
                    return
                }
                BusLineStationDetailActivity.start(rv.context, stationData.poiInfo)
            }

            override fun onBusLineClick(
                position: Int,
                stationInfo: PoiInfo,
                busLineName: String,
                itemHeader: BusLineStationBusLineNew3Adapter.StationBusLineHolder
            ) {
                // Builds a PoiInfo that holds only the line name, and passes it with the station's
                // own PoiInfo to the route screen.
                val poiInfo = PoiInfo()
                poiInfo.name = busLineName
                BusLineBusRouteDetailActivity.start(rv.context,poiInfo,stationInfo)
            }

        })
        // The listener is keyed by the hash code of the RecyclerView's class, not the instance.
        // Each tick redraws all rows so arrival data stays current.
        BusLineHelper.registerListener(rv.javaClass.hashCode(),object : BusLineHelper.TickListener{
            override fun onTick() {
                stationAdapter.notifyDataSetChanged()
            }
        })

        //历史记录
        val historyRv = mViewBind.recyclerHistory

        historyRv.layoutManager = LinearLayoutManager(historyRv.context)
        historyRv.adapter = historyAdapter
        // History taps are handled by a SuggestionItemClickListener bound to this RecyclerView.
        historyAdapter.setClickListener(SuggestionItemClickListener(historyRv))
    }


    /**
     * 设置相关逻辑
     */
    private fun setupMap() {
        //启动定位服务并更新地图
        LocationClient.setAgreePrivacy(true)
        // Location updates start here, right after the privacy flag is set on the line above.
        locationViewModel.startLocationUpdates()
        // 创建定位配置对象（Builder模式）
        val modeswitch =
            MyLocationConfiguration.Builder(locationMode, true).setAnimation(true).setMarkerRotation(
                false
            ).build()


        mViewBind.mapView.apply{
            map.isMyLocationEnabled = true
            // 地图加载完成后设置定位图层的配置
            map.setOnMapLoadedCallback {
                LogUtils.d(this@SitemapNew6Fragment.tag, StringDecoder.decode("", ""))
                map.apply {
                    setMyLocationConfiguration(modeswitch)
                    val mapStatus = MapStatus.Builder()
                        .overlook(0f)

                        .build()

                    animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus))

                }
            }
            map.setOnMapRenderCallbadk {
                LogUtils.d(this@SitemapNew6Fragment.tag, StringDecoder.decode("", ""))
            }
            // Hides the built-in zoom buttons.
            showZoomControls(false)

        }
    }

    /**
     * Sets the map container to a share of the screen height: 40% when full, 30% otherwise. On a
     * 2400 px screen that is 960 px or 720 px.
     */
    fun resizeMapHeight(full: Boolean) {
        val mapContainer = mViewBind.mapContainer
        val mapPercent = if (full) 0.4f else 0.3f
        val targetHeight = (ScreenUtils.getScreenHeight() * mapPercent).toInt()
        val params = mapContainer.layoutParams
        params.height = targetHeight
        mapContainer.layoutParams = params
        LogUtils.d(tag, StringDecoder.decode("", "") + ScreenUtils.getScreenHeight() + StringDecoder.decode("", "") + mapContainer.layoutParams.height)
    }
    /**
     * 检查是否有定位权限
     */
    fun hasLocationPermission(): Boolean {
        // Returns true only if both permissions are granted. requireContext throws if the fragment
        // is detached.
        return XXPermissions.isGranted(
            requireContext(),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
    }

    /**
     * 请求定位更新
     */
    fun requestLocationUpdate() {
        // Failures from the view model are printed and swallowed, so callers never see an
        // exception.
        try {
            locationViewModel.requestLocation()
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    private fun updateTabUi() {

        with(mViewBind){
            // Tab 0 shows home and styles its tab as selected. Any other index shows history,
            // restyles the tabs and reloads suggestions.
            if(tabIndex == 0){
                //首页
                //切换 tab 内容
                layoutHistory.gone()
                layoutHome.visible()
                //修改选中样式
                tvTabHome.run {
                    lineTabHome.getShapeDrawableBuilder()
                        .setSolidColor(resources.getColor(R.color.color_bus_line_home_top_tab_line_select))
                        .intoBackground()
                    setTextColor(resources.getColor(R.color.color_bus_line_home_top_tab_select))
                    setTextSize(18F)
                }

                //修改未选择状态
                tvTabHistory.run {
                    lineTabHistory.getShapeDrawableBuilder()
                        .setSolidColor(resources.getColor(R.color.color_bus_line_home_top_tab_line_unselect))
                        .intoBackground()
                    setTextColor(resources.getColor(R.color.color_bus_line_home_top_tab_unselect))

                    setTextSize(14F)
                }

            }else{
                //历史
                //切换 tab 内容
                layoutHistory.visible()
                layoutHome.gone()
                //修改未选择状态
                tvTabHome.run {
                    lineTabHome.getShapeDrawableBuilder()
                        .setSolidColor(resources.getColor(R.color.color_bus_line_home_top_tab_line_unselect))
                        .intoBackground()
                    setTextColor(resources.getColor(R.color.color_bus_line_home_top_tab_unselect))

                    setTextSize(18F)
                }

                //修改为选中状态
                tvTabHistory.run {
                    lineTabHistory.getShapeDrawableBuilder()
                        .setSolidColor(resources.getColor(R.color.color_bus_line_home_top_tab_line_select))
                        .intoBackground()
                    setTextColor(resources.getColor(R.color.color_bus_line_home_top_tab_select))
                    setTextSize(14F)
                }

                // 当切换到历史 tab 时，使用 ViewModel 获取最新数据并展示
                val data = historyRecordViewModel.loadStartSuggestions()
                if (data?.isEmpty()==false) {
                    historyAdapter.setItems(data)
                    mViewBind.layoutHistoryEmpty.visibility = View.GONE
                }else{
                    mViewBind.layoutHistoryEmpty.visibility = View.VISIBLE

                }
            }
        }
    }


    /**
     * Every tab change goes through here, so the index and UI stay in sync.
     */
    fun setTabIndex(index: Int){
        tabIndex = index
        updateTabUi()
    }
    /**
     * Called by the base class when the page first loads. It only sends analytics and shows an ad.
     */
    override fun lazyLoadData() {
        LogUtils.d(tag, StringDecoder.decode("", ""))
        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""))
        )
        AdHelper.showAd(activity,62,null)
    }

    /**
     * The search object lives as long as the fragment, so it is released here rather than in
     * onDestroyView.
     */
    override fun onDestroy() {
        try {
            poiSearch.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        try {
            // The location layer is turned off before the map view is destroyed. Arrivals are then
            // cleared and the location view model is torn down.
            mViewBind.mapView.map.isMyLocationEnabled = false
            mViewBind.mapView.onDestroy()
            BusLineHelper.clearArrivals()
            locationViewModel.destroy()
        }catch (e:Exception){
            e.printStackTrace()
        }
        super.onDestroyView()

    }

    override fun onPause() {
        LogUtils.d(tag, StringDecoder.decode("", ""))
        // The map is paused before super, and location updates are stopped after it.
        mViewBind.mapView.onPause()
        super.onPause()
        locationViewModel.stopLocation()
    }

    override fun onResume() {
        LogUtils.d(tag, StringDecoder.decode("", ""))
        // Resumes the map first. If permission is now granted, for example after returning from
        // settings, the prompt is hidden and a new location request starts.
        mViewBind.mapView.onResume()
        super.onResume()
        if (hasLocationPermission()) {
            hideLocationPrompt()
            // 权限已授予，执行定位相关的逻辑
            requestLocationUpdate()
        }
    }

    fun isCardShown(): Boolean {
        return cardShown
    }

    fun setCardShown(value: Boolean) {
        cardShown = value
    }

    /**
     * Shows the hint, starts its pulse animation, logs the event and shows an ad.
     * hideLocationPrompt reverses the visibility and the animation.
     */
    private fun showLocationHint() {
        mViewBind.locationHintLayout.visibility = View.VISIBLE
        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""))
        )
        AnimationUtil.startPulse(mViewBind.locationHintIcon)
        AdHelper.showAd(activity,226,null)
    }

    override fun initData() {

    }

    /**
     * Dismisses any current loader first, so back-to-back searches end with one dialog showing.
     */
    fun showLoading(){
        dismissLoading()
        loadingDialog.show()

    }

    /**
     * Overrides the base dismissal to release the lazily created dialog.
     */
    override fun dismissLoading(){
        loadingDialog.release()
    }
    fun requestLocationPermission(): Unit {
        // The first flag defaults to true and the second to false. Only when the first is stored
        // as false and the second is still unset does the code write a stored flag and open the
        // app details settings screen instead of the dialog.
        if(!KeyValueStore.getBoolean(StringDecoder.decode("", ""), true) && !KeyValueStore.getBoolean(StringDecoder.decode("", ""), false)){
            KeyValueStore.putBoolean(StringDecoder.decode("", ""),true)
            com.blankj.utilcode.util.AppUtils.launchAppDetailsSettings()
            return
        }
        // In the tips dialog, a value of 1 shows the description dialog and launches the system
        // request, whose result arrives in permissionLauncher. Any other value shows a toast and
        // logs a refusal.
        LocationPermissionTipsDialog (requireContext(),{ value->
            if(value == 1){
                permissionDialog = PermissionDescriptionDialog(requireContext(), arrayListOf(1))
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
        }).show()
        // Sent as soon as the dialog is shown, whatever the user later chooses.
        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""))
        )
    }
    /**
     * 更新POI点标记
     */
    private fun updatePoiMarkers() {
        LogUtils.d(tag, StringDecoder.decode("", ""))

        // Cleared before refilling, so the list mirrors poiList one to one.
        stationList.clear()

        poiList.forEach { poi->
            Log.d(tag,StringDecoder.decode("", "") + poi)
            addPoiMarker(poi)
            val stationBean = BusLineStationBean(poi)
            // Starts arrival loading for each POI. The tick listener from initStationList then
            // redraws rows as data comes in.
            BusLineHelper.loadArrivalsForPoi(poi)
            stationList.add(stationBean)
        }

        // The adapter receives the same list instance that this method clears and refills.
        stationAdapter.setStations(stationList)

        // 设置标记点点击监听
        mViewBind.mapView.map.setOnMarkerClickListener(object : BaiduMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker?): Boolean {
                val markerTitle = marker?.title ?: ""
                // Matching is by name, so when several POIs share a name, the first match in
                // poiList is used.
                val poiInfo = poiList.find { it.name == markerTitle }
                if (poiInfo == null) {
                    LogUtils.w(tag, StringDecoder.decode("", "") + markerTitle)
                    return true
                }
                val busLineBeans = searchRecordViewModel.parseBusLines(poiInfo.address)
                // A tap while the dialog is already added is ignored.
                if (busLineDialog.isAdded) {
                    LogUtils.d(tag, StringDecoder.decode("", ""))
                    return true
                }
                // Shown only when an activity is attached, using the marker title as the fragment
                // tag.
                activity?.supportFragmentManager?.let {
                    busLineDialog
                        .setTitle(markerTitle)
                        .setBusLines(busLineBeans)
                        .setConfirmCallback(SitemapNew6MarkerClickAction(this@SitemapNew6Fragment))
                        .showSafely(it, markerTitle)
                }

                LogUtils.d(tag, StringDecoder.decode("", "") + markerTitle + StringDecoder.decode("", "") + busLineBeans)
                AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""),
                    arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    )
                )

                // Every path returns true, so the map never handles the marker tap itself.
                return true
            }

        })
    }

    /**
     * 添加单个POI点标记
     */
    private fun addPoiMarker(poiInfo:PoiInfo) {
        // Expects the POI to carry a location. Its coordinates become the marker position.
        val location = poiInfo.location
        val ll = LatLng(location.latitude, location.longitude)

        val markerOptions = MarkerOptions()
            .position(ll)
            .icon(locationIcon)
            .zIndex(9)
            .draggable(true)
            .clickable(true)
        // addOverlay is given MarkerOptions, so the returned overlay is cast to Marker.
        val  marker = mViewBind.mapView.map.addOverlay(markerOptions) as Marker

        // The title is the key the marker click listener uses to find the POI.
        marker.title = poiInfo.name

        //构造富文本view
        val layout = com.baidu.mapapi.map.bmsdk.ui.FrameLayout()
        // Builds a centred, clickable frame with the station background behind the name label.
        layout.setGravity(Gravity.CENTER)
        layout.setClickable(true)
        layout.setBackground(BitmapDescriptorFactory.fromResource(R.drawable.ic_home_bus_station_bg))

        val labelUI = LabelUI()
        labelUI.setText(poiInfo.name)
        labelUI.setGravity(UIGravity.CENTER)
        // Padding values are converted from dp to pixels through the dp extension.
        labelUI.setPadding(10.dp, 4.dp, 10.dp, 6.dp)
        val style = TextStyle().apply {
            setTextColor(resources.getColor(R.color.theme_color))
            // The text size is also passed through the dp extension before it is set.
            setTextSize(10.dp)
        }
        labelUI.setTextStyle(style)

        layout.addView(labelUI)
        val richView = RichView()
        richView.setView(layout)

        // Attaches the label frame to the marker so the name is drawn with it.
        marker.addRichView(richView)

    }
}
