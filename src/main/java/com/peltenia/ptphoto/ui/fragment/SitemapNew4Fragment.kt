/*
 * Shows a map of the user's position and the stations near it, found by a POI nearby search, with
 * a tab that switches between a bus-stop list and a station history list. initView sets up the
 * map, the lists, the click handlers and tab 0. With permission it asks the location view model
 * for a location; without it, it searches around the default coordinates and shows a permission
 * prompt. Each location update reaches onLocationUpdate, which stores the coordinates and can
 * start searchNearbyStations. The POI listener then refills poiList, and updateSitemap turns that
 * list into map markers and the stationList shown by the adapter. The map view's lifecycle calls
 * are forwarded from onResume, onPause and onDestroyView.
 */
package com.peltenia.ptphoto.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.arrayMapOf
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.location.BDLocation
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
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.hyy.highlightpro.util.dp
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.appViewModel
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.util.AnimationUtil
import com.peltenia.ptphoto.app.util.KeyValueStore as SpUtil
import com.peltenia.ptphoto.data.model.bean.BusLineStationBean
import com.peltenia.ptphoto.databinding.FragmentSitemapNew4Binding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.ui.activity.BusLineBusRouteDetailActivity
import com.peltenia.ptphoto.ui.activity.BusLineStationDetailActivity
import com.peltenia.ptphoto.ui.adapter.BusLineStation2Adapter
import com.peltenia.ptphoto.ui.adapter.BusLineStationBusLineNew2Adapter
import com.peltenia.ptphoto.ui.adapter.BusLineSuggestDestinationHistoryAdapter
import com.peltenia.ptphoto.ui.widget.dialog.NavGuideDetainmentDialog
import com.peltenia.ptphoto.ui.widget.dialog.BuslineGuideDialog
import com.peltenia.ptphoto.ui.widget.dialog.PagLoadingDialog
import com.peltenia.ptphoto.ui.widget.dialog.LocationPermissionTipsDialog
import com.peltenia.ptphoto.ui.widget.dialog.PermissionDescriptionDialog
import com.peltenia.ptphoto.ui.widget.dialog.StationBusLineDialog
import com.peltenia.ptphoto.utils.BusLineHelper
import com.peltenia.ptphoto.utils.AppConfig as ConfigUtil
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.utils.AdHelper
import com.peltenia.ptphoto.utils.WeatherHelper
import com.peltenia.ptphoto.utils.delayAnimateMapStatus
import com.peltenia.ptphoto.viewmodel.state.BusLineLocationViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineWeatherViewModel
import com.xzy.gjcxfwzs.R
import kotlinx.coroutines.launch
import com.hjq.permissions.XXPermissions
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.isFragmentAlive
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * BaseFragment1 supplies mViewBind, which every method here uses for views, and calls the
 * overridden initView, createObserver, lazyLoadData and initData.
 */
class SitemapNew4Fragment : BaseFragment1<BaseViewModel, FragmentSitemapNew4Binding>() {
    // 权限描述弹窗
    private var permissionDialog: PermissionDescriptionDialog? = null
    /**
     * Both this delegate and the next use the fragment's ViewModelStore and the default key for
     * the same class, so they resolve to one instance. This name feeds the station adapter and
     * parses bus lines when a marker is tapped.
     */
    private val searchRecordViewModel by viewModels<BusLineSearchRecordViewModel>()
    /**
     * Used only to load the saved history list when the second tab is shown.
     */
    private val historyRecordViewModel by viewModels<BusLineSearchRecordViewModel>()

    /**
     * Its fetch runs once, on the first usable location, keyed by the district adcode. Its
     * LiveData is rendered into tvWeather in createObserver.
     */
    private val weatherViewModel by viewModels<BusLineWeatherViewModel>()

    // TAB标签位置
    private var tabIndex = 0

    // 页码
    private var pageIndex = 0
    /**
     * Only read and written through isPendingRefresh and setPendingRefresh; nothing else in this
     * class consults it.
     */
    private var pendingRefresh = false

    /**
     * Location updates start in initMap and are requested in startLocating. They stop after each
     * usable location and in onPause, and the view model is destroyed in onDestroyView. Its two
     * LiveData streams drive onLocationUpdate and the blue-dot data on the map.
     */
    private val locationViewModel by viewModels<BusLineLocationViewModel>()

    // 日志标签
    private val tag = SitemapNew4Fragment::class.java.simpleName

    // 经纬度
    private var latitude = 39.915446 // 默认纬度
    /**
     * Until a real location arrives, these defaults (39.915446, 116.403869) are the centre for
     * searchNearbyStations. onLocationUpdate overwrites both and compares new readings against
     * them to detect movement.
     */
    private var longitude = 116.403869 // 默认经度
    private val guideDialog by lazy {
        BuslineGuideDialog()
    }

    private val guideDetainmentDialog by lazy {
        NavGuideDetainmentDialog()
    }

    /**
     * Falls back to the application instance as context when the fragment is not attached at first
     * access. It shares searchRecordViewModel with the marker-click logic.
     */
    private val busLineStationListAdapter: BusLineStation2Adapter by lazy {
        BusLineStation2Adapter(context ?: YoYoApplication.getInstance(), viewModel = searchRecordViewModel)
    }

    // 定位模式
    private var locationMode = MyLocationConfiguration.LocationMode.FOLLOWING

    // 站点标记图标
    private val markerIcon: BitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_local1)

    /**
     * Falls back to the application context like the station adapter; its items are set only in
     * updateTabState.
     */
    private val searchDestinationHistoryAdapter by lazy {
        BusLineSuggestDestinationHistoryAdapter(context ?: YoYoApplication.getInstance())
    }

    // 是否需要第一次拖动定位
    private var firstLocate = true

    // 站点公交线路弹窗
    private val busLineDialog by lazy {
        // One dialog instance is reused for every marker tap; the isAdded check in the marker
        // listener keeps it from being shown twice at once.
        StationBusLineDialog()
    }

    /**
     * 附近地点检索列表
     */
    private val poiList = ArrayList<PoiInfo>()

    /**
     * Rebuilt from poiList on every successful search. When its size is 0, onLocationUpdate
     * searches again even if the position has not changed.
     */
    private var stationList: MutableList<BusLineStationBean> = ArrayList()

    /**
     * 附近地点检索
     */
    private val getPoiSearchResultListener = object : OnGetPoiSearchResultListener {
        // Ignores results once the fragment is no longer alive. Otherwise it dismisses the loader
        // and reacts to the error code.
        override fun onGetPoiResult(result: PoiResult?) {
            if (!isFragmentAlive()) {
                LogUtils.d(tag, StringDecoder.decode("", ""))
                return
            }

            // Runs in lifecycleScope, so the delayed dismissal is cancelled if the fragment's
            // lifecycle is destroyed first.
            lifecycleScope.launch {
                delayThenDismissLoading()
            }

            LogUtils.d(tag, StringDecoder.decode("", "") + result)
            // On a null result or no match, only the map overlays are cleared. poiList,
            // stationList and the adapter keep the previous stations. pageIndex goes back to 0.
            if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                pageIndex = 0
                mViewBind.vMapView.map.clear()
                ToastUtils.showShort(StringDecoder.decode("", ""))
                return
            }
            when (result.error) {
                // The map is cleared before updateSitemap adds new markers, and poiList is
                // replaced rather than appended, so only the latest page of results is shown.
                SearchResult.ERRORNO.NO_ERROR -> {
                    // 获取POI列表结果
                    mViewBind.vMapView.map.clear()
                    poiList.clear()
                    poiList.addAll(result.allPoi)
                    updateSitemap()
                }

                // Builds one toast text from the suggested cities, in the order the SDK returns
                // them; the list and markers are left unchanged.
                SearchResult.ERRORNO.AMBIGUOUS_KEYWORD -> {
                    // 关键字有歧义，提示建议城市
                    var msg = StringDecoder.decode("", "")
                    for (cityInfo in result.suggestCityList) {
                        msg += cityInfo.city
                        msg += ""
                    }
                    ToastUtils.showShort(msg + StringDecoder.decode("", ""))
                }

                else -> {

                }
            }
        }

        // Detail and indoor callbacks are required by the listener interface but do nothing; only
        // nearby list results are handled.
        override fun onGetPoiDetailResult(result: PoiDetailResult?) {
        }

        // The newer detail-result overload is left empty as well.
        override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {

        }

        // Indoor results are ignored too.
        override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {
        }
    }

    /**
     * Created on first access with the listener attached once. onDestroy calls destroy on it, and
     * that access creates an instance if no search ever ran.
     */
    private val mPoiSearch by lazy {
        PoiSearch.newInstance().apply {
            setOnGetPoiSearchResultListener(getPoiSearchResultListener)
        }
    }

    // 加载提示对话框
    private val sCustomLoadingDialog: PagLoadingDialog? by lazy {
        // Built on first use with the hosting activity. dismissAllDialogs shows it before each
        // search, and the POI callback dismisses it after a delay.
        PagLoadingDialog(activity, R.layout.custom_center_toast_bus_line_loading, 0)
    }

    /**
     * 隐藏权限描述
     */
    fun hideTipView() {
        // When the tip is visible, collapseTipView hides it and calls AdHelper.showAd with 227,
        // and this method then makes the same call once more. When the tip is already hidden,
        // nothing happens.
        if (mViewBind.llPermissionTip.visibility == View.VISIBLE) {
            collapseTipView()
            AdHelper.showAd(activity, 227, null)
        }
    }

    /**
     * 收起权限描述
     */
    private fun collapseTipView() {
        // The visibility guard makes repeated calls harmless. It also stops the pulse that
        // showTipView started on the arrow.
        if (mViewBind.llPermissionTip.visibility == View.VISIBLE) {
            mViewBind.llPermissionTip.visibility = View.GONE
            AnimationUtil.stopAnimation(mViewBind.ivTipArrow)
            AdHelper.showAd(activity, 227, null)
        }
    }

    /**
     * 初始化地图
     */
    private fun initMap() {
        // 同意隐私政策并初始化定位
        LocationClient.setAgreePrivacy(true)
        // The privacy flag is set on LocationClient before the view model starts its updates.
        locationViewModel.startLocationUpdates()
        // Built once here but applied only inside the map-loaded callback, with FOLLOWING mode and
        // marker rotation off.
        val myLocationConfiguration = MyLocationConfiguration.Builder(locationMode, true)
            .setAnimation(true)
            // 设置定位图像选择开关
            .setMarkerRotation(false)
            .build()
        val view = mViewBind.vMapView
        // 开启定位图层
        view.map.isMyLocationEnabled = true
        // 设置地图加载完成回调
        view.map.setOnMapLoadedCallback {
            LogUtils.d(tag, StringDecoder.decode("", ""))
            view.map.setMyLocationConfiguration(myLocationConfiguration)

            // 设置俯视的参数
            val mapStatus = MapStatus.Builder()
                .overlook(0f)  // 0 度俯视
                .build()

            view.map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus))
        }
        // The render callback only logs.
        view.map.setOnMapRenderCallbadk {
            LogUtils.d(tag, StringDecoder.decode("", ""))
        }
        // Zoom buttons are hidden; zooming is left to gestures and to the zoom of 18 set on the
        // first location.
        view.showZoomControls(false)
    }

    /**
     * 设置地图布局高度
     */
    fun setMapHeightOf(isFullScreen: Boolean) {

        // The height is a fraction of the screen height. For example, a 2400 px screen gives 1200
        // px when isFullScreen is true and 960 px when it is false.
        val mapLayout = mViewBind.clMapContainer
        // 计算高度为屏幕高度的百分比
        val heightRatio = if (isFullScreen) 0.5f else 0.4f
        val newHeight = (ScreenUtils.getScreenHeight() * heightRatio).toInt()
        // 设置新的高度
        val layoutParams = mapLayout.layoutParams
        // The params are changed in place and then assigned back, because assigning layoutParams
        // is what makes the view request a new layout.
        layoutParams.height = newHeight
        // 应用修改后的布局参数
        mapLayout.layoutParams = layoutParams
        LogUtils.d(tag, StringDecoder.decode("", "") + ScreenUtils.getScreenHeight() + StringDecoder.decode("", "") + mapLayout.layoutParams.height)
    }

    /**
     * 初始化点击事件
     */
    private fun initOnclickListener() {
        mViewBind.apply {
            // setOnclickNoRepeat drops rapid repeat taps. Inside apply, this is the binding, which
            // is passed to SitemapClickHandler.
            setOnclickNoRepeat(
                llSearch, ivRefresh, ivTipClose, ivMyLocation,
                llPermissionTip, tvLocation, llOpenLocation, tvStation, tvBus, ivSetRatio, tvRefreshLocation
            ) {
                // The tabs, the tip and the open-location banner are handled here. Every other
                // listed view goes to a new SitemapClickHandler, which is built and invoked on
                // each click.
                when (it) {
                    tvBus -> setTabIndex(0)

                    tvStation -> setTabIndex(1)

                    llPermissionTip -> hideTipView()

                    llOpenLocation -> requestLocationPermission()

                    else -> SitemapClickHandler(this, this@SitemapNew4Fragment)(it)
                }
            }
        }
    }

    /**
     * Wires the station list and the history list to their adapters and listeners; it is called
     * once from initView.
     */
    private fun initRecyclerViews() {
        mViewBind.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = busLineStationListAdapter
            // Keeps up to 10 off-screen rows bound, so scrolling back does not rebind them.
            setItemViewCacheSize(10)
            busLineStationListAdapter.listener = (
                object : BusLineStation2Adapter.OnStationActionListener {
                    // Opening a station's detail page requires permission; without it, the
                    // permission flow starts instead.
                    override fun onStationClick(position: Int, bean: BusLineStationBean, holder: BusLineStation2Adapter.StationHolder) {
                        if (!hasLocationPermission()) {
                            requestLocationPermission()
                            return
                        }
                        BusLineStationDetailActivity.start(context, bean.poiInfo)
                    }

                    // Opens a route page from the tapped station to a destination, given as a
                    // PoiInfo that carries only the line text as its name.
                    override fun onLineItemClick(position: Int, data: PoiInfo, buslineItem: String,
                                                holder: BusLineStationBusLineNew2Adapter.StationBusLineHolder) {
                        val endPoiInfo = PoiInfo();endPoiInfo.name=buslineItem
                        // 1.终点的名字；2.起点站点数据
                        BusLineBusRouteDetailActivity.start(
                            context, endPoiInfo, data
                        )
                    }
                }
            )
            // 注册站点数据刷新回调
            BusLineHelper.registerListener(this.javaClass.hashCode(), object : BusLineHelper.TickListener {
                override fun onTick() {
                    busLineStationListAdapter.notifyDataSetChanged()
                }
            })
        }

        mViewBind.recyclerHistory.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = searchDestinationHistoryAdapter

            // The history listener is a delegating wrapper that is given the history RecyclerView.
            searchDestinationHistoryAdapter.setClickListener(HistoryItemClickListener(this))
        }
    }

    /**
     * Returns true only when both permissions are granted. requireContext throws if the fragment
     * is not attached.
     */
    fun hasLocationPermission(): Boolean {
        // 检查定位权限
        return XXPermissions.isGranted(
            requireContext(),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
    }

    // 权限请求
    private val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        onPermissionsResult(permissions)
    }

    /**
     * Called with the system result. The description dialog opened in requestLocationPermission is
     * dismissed first.
     */
    private fun onPermissionsResult(permissions: Map<String, Boolean>) {
        permissionDialog?.dismiss()
        // An empty map counts as denied. For example, {A: true, B: false} gives false, and {A:
        // true, B: true} gives true.
        val allGranted = permissions.isNotEmpty() && permissions.values.all { it }

        // When granted, it hides the banner and the tip, requests a location and logs an event;
        // the rest follows through onLocationUpdate.
        if (allGranted) {
            // 用户同意权限的处理
            mViewBind.llOpenLocation.visibility = View.GONE

            hideTipView()
            startLocating()

            AnalyticsUtil.trackEventWithParams(
                StringDecoder.decode("", ""), arrayMapOf(
                    Pair(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
                    Pair(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                )
            )

        } else {
            // 用户拒绝权限的处理
            if (activity?.let {
                    // A null activity counts as false, so the second toast is shown.
                    XXPermissions.shouldShowRationale(
                        it,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                } == true) {
                ToastUtils.showShort(StringDecoder.decode("", ""))
            } else {
                ToastUtils.showShort(StringDecoder.decode("", ""))

            }
            // A denial is logged whichever toast was shown.
            AnalyticsUtil.trackEventWithParams(
                StringDecoder.decode("", ""), arrayMapOf(
                    Pair(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
                    Pair(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                )
            )
        }
    }

    /**
     * An exception from the view model is only printed; callers go on as if the request had been
     * made.
     */
    fun startLocating() {
        try {
            // 开始定位
            locationViewModel.requestLocation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 切换顶部标签状态
     */
    private fun updateTabState(binding: FragmentSitemapNew4Binding) {
        // Tab 0 is the bus view. The top layout is shown only when MapHelper reports that
        // navigation is not supported. The selected label gets 18sp and the other 14sp.
        if(tabIndex == 0){
            binding.apply {
                vBusIndicator.visible()
                vStationIndicator.gone()

                // 设置顶部布局可见性
                if(MapHelper.instance.isNaviSupported()){
                    mViewBind.clTopLayout.gone()
                } else {
                    clTopLayout.visible()
                }

                clStationLayout.gone()
                llBusLayout.visible()

                tvBus.apply {
                    setTextColor(ContextCompat.getColor(context, R.color.color_bus_line_home_top_tab_select))
                    textSize = 18f
                }
                tvStation.apply {
                    setTextColor(ContextCompat.getColor(context, R.color.color_bus_line_home_top_tab_unselect))
                    textSize = 14f
                }


            }
        } else {
            // Any non-zero index shows the station view and always hides the top layout.
            binding.apply {
                vBusIndicator.gone()
                vStationIndicator.visible()

                clTopLayout.gone()

                clStationLayout.visible()
                llBusLayout.gone()

                tvStation.apply {
                    setTextColor(ContextCompat.getColor(context, R.color.color_bus_line_home_top_tab_select))
                    textSize = 18f
                }
                tvBus.apply {
                    setTextColor(ContextCompat.getColor(context, R.color.color_bus_line_home_top_tab_unselect))
                    textSize = 14f
                }

                // History is reloaded on every switch to this tab. A null or empty list shows the
                // empty view but does not clear items the adapter already holds.
                val historyList: MutableList<SuggestionResult.SuggestionInfo>? = historyRecordViewModel.loadStartSuggestions()
                if (historyList != null && historyList.isNotEmpty()) {
                    searchDestinationHistoryAdapter.setItems(historyList)
                    mViewBind.llHistoryEmpty.visibility = View.GONE
                }else{
                    mViewBind.llHistoryEmpty.visibility = View.VISIBLE
                }

            }
        }
    }

    // 启动设置页面开启权限
    private var settingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onSettingsResult(result)
    }

    /**
     * Shows the tip again only when settings returned RESULT_OK and permission is still missing.
     */
    private fun onSettingsResult(result: ActivityResult) {
        LogUtils.i(tag, StringDecoder.decode("", "") + result)
        // 处理设置后的回调，这里可以重新检查权限
        if (result.resultCode == Activity.RESULT_OK && !hasLocationPermission()) {
            showLocationTip()
        }
    }

    /**
     * Same as showTipView, plus an AdHelper.showAd call with 226.
     */
    private fun showLocationTip() {
        showTipView()
        AdHelper.showAd(activity, 226, null)
    }

    /**
     * 展开权限提示
     */
    private fun showTipView() {
        // Shows the tip, logs an event and starts the arrow pulse; collapseTipView undoes the
        // visibility and the animation.
        mViewBind.llPermissionTip.visibility = View.VISIBLE
        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""), arrayMapOf(
                Pair(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            )
        )
        AnimationUtil.startPulse(mViewBind.ivTipArrow)

    }

    /**
     * If the first stored flag is false (its default is true) and the second is unset or false,
     * the second flag is set to true and the app's settings page opens instead of the dialog.
     * Example: the first flag is stored as false and the second is absent, so settings open once
     * and later calls show the dialog.
     */
    fun requestLocationPermission() {
        if (!SpUtil.getBoolean(StringDecoder.decode("", ""), true)
            && !SpUtil.getBoolean(StringDecoder.decode("", ""), false)) {
            SpUtil.putBoolean(StringDecoder.decode("", ""), true)
            AppUtils.launchAppDetailsSettings()
            return
        }
        // The dialog's callback value 1 starts the system request; any other value shows a toast
        // and logs a cancel event.
        LocationPermissionTipsDialog(requireContext()){
            if(it == 1){
                // 拉起权限
                permissionDialog = PermissionDescriptionDialog(requireContext(), arrayListOf(1))
                permissionDialog?.show()
                permissionLauncher.launch(
                    arrayOf(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                )
                AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""), arrayMapOf(
                        Pair(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        ,
                        Pair(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    )
                )
            } else {
                // 用户点击取消按钮的处理
                ToastUtils.showShort(StringDecoder.decode("", ""))
                AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""), arrayMapOf(
                        Pair(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        ,
                        Pair(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    )
                )
            }
        }.show()
        // This event is logged when the dialog is shown, before the user picks anything.
        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""), arrayMapOf(
                Pair(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            )
        )
    }

    /**
     * 更新搜索站点列表
     */
    private fun updateSitemap(){
        // For each POI it adds a marker, wraps the POI in a station bean, starts loading its
        // arrivals and collects the bean. Then it hands the whole list to the adapter.
        LogUtils.d(tag,StringDecoder.decode("", ""))
        stationList.clear()
        for (info in poiList) {
            Log.d(tag, StringDecoder.decode("", "") + info)
            addStationMarker(info)
            val element = BusLineStationBean(info)
            BusLineHelper.loadArrivalsForPoi(info)
            stationList.add(element)
        }
        busLineStationListAdapter.replaceData(stationList)

        // A new marker listener replaces the old one on every refresh; it looks up poiList at the
        // time of the tap.
        mViewBind.vMapView.map.setOnMarkerClickListener(object :
            BaiduMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker?): Boolean {
                // A marker is matched to a POI by its title, which equals the POI name. With
                // duplicate names the first match wins; a null marker gives an empty title and
                // falls into the not-found branch.
                val title = marker?.title ?: ""
                val element = poiList.find {
                    it.name == title
                }
                if (element == null) {
                    LogUtils.w(tag,StringDecoder.decode("", "") + title)
                    return true
                }
                // The bus lines are parsed from the POI's address field.
                val buslineItemsList = searchRecordViewModel.parseBusLines(element.address)
                if (busLineDialog != null && busLineDialog.isAdded) {
                    LogUtils.d(tag, StringDecoder.decode("", ""))
                    return true
                }
                // With no activity, no dialog is shown, but the log and the analytics event below
                // still run. The title is also the fragment tag.
                activity?.supportFragmentManager?.let { supportFragmentManager ->
                    busLineDialog
                        .setTitle(title)
                        // 1:站点名称；2:站点的公交线路
                        .setBusLines(buslineItemsList)
                        .setConfirmCallback(OpenBusLineSearchAction(this@SitemapNew4Fragment))
                        .showSafely(supportFragmentManager, title)
                }

                LogUtils.d(tag, StringDecoder.decode("", "")  + title + StringDecoder.decode("", "") + buslineItemsList)
                AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""), arrayMapOf(
                        Pair(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
                        Pair(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    )
                )
                // Returning true consumes the tap, so the map does not handle it further.
                return true
            }
        })
    }

    /**
     * Each POI gets one draggable, clickable marker at zIndex 9, and its title is set to the POI
     * name so the click lookup can find it.
     */
    private fun addStationMarker(poiInfo: PoiInfo) {
        // 定义站台位置标记
        val point = poiInfo.location
        val latLng = LatLng(point.latitude, point.longitude)

        // 创建标记点选项
        val options = MarkerOptions()
            .position(latLng)
            .icon(markerIcon)
            .zIndex(9)
            .draggable(true)
            .clickable(true)

        val marker = mViewBind.vMapView.map.addOverlay(options) as Marker

        // 设置标记标题
        marker.title = poiInfo.name

        // 站点名称气泡
        val myFrameLayout = com.baidu.mapapi.map.bmsdk.ui.FrameLayout()
        // The bubble is a map-SDK FrameLayout, not an Android view: it is centred and has a
        // drawable background, and it holds the name label.
        myFrameLayout.setGravity(Gravity.CENTER)
        myFrameLayout.setClickable(true);
        myFrameLayout.setBackground(BitmapDescriptorFactory.fromResource(R.drawable.ic_home_bus_station_bg));

        // 文本UI
        val text = LabelUI()
        text.setText(poiInfo.name)
        text.setGravity(UIGravity.CENTER)
        // Padding and text size use the dp extension, which turns dp into pixel ints; for example,
        // 10.dp becomes the pixel size for 10 dp.
        text.setPadding(
            10.dp, 4.dp, 10.dp, 6.dp
        )
        val spanStyle = TextStyle()
        spanStyle.setTextColor(resources.getColor(R.color.theme_color));
        spanStyle.setTextSize(10.dp);
        text.setTextStyle(spanStyle)
        myFrameLayout.addView(text)

        // 创建并添加到地图
        val richView = RichView()
        richView.setView(myFrameLayout)
        // The bubble is attached to the marker, so it moves with it and is removed when the map is
        // cleared.
        marker.addRichView(richView)
    }

    /**
     * Registers observers tied to this fragment's lifecycle for weather, location and app-wide
     * station refreshes.
     */
    override fun createObserver() {
        // 监听天气数据
        weatherViewModel.weatherLiveData.observe(this@SitemapNew4Fragment) {
            // Only the first detail of the first weather entry is used; any null or empty level
            // leaves tvWeather unchanged.
            it?.weatherInfos?.let { list ->
                if (list.isNotEmpty()) {
                    list[0]?.let { firstWeatherInfo ->
                        firstWeatherInfo.details?.let { details ->
                            if (details.isNotEmpty()) {
                                details[0]?.let { weatherDetail ->
                                    val temperature = weatherDetail.temperature
                                    val weatherText = WeatherHelper.instance.getWeatherText(weatherDetail.weatherIndex?.toInt())
                                    // The temperature is truncated, so "23.6" becomes 23.6 and
                                    // then "23". A null temperature makes the text "null", because
                                    // toString is called on a null value.
                                    val temperatureText =  temperature?.toDouble()?.toInt().toString()
                                    mViewBind.tvWeather.text = "$weatherText $temperatureText" + StringDecoder.decode("", "")
                                }
                            }
                        }
                    }
                }
            }
        }
        // 监听定位更新
        locationViewModel.locationLiveData.observe(this@SitemapNew4Fragment) {
            // Location updates go through onLocationUpdate, which decides whether to move the
            // camera and search again.
            onLocationUpdate(it)
        }
        // 监听定位数据
        locationViewModel.locationDataLiveData.observe(this@SitemapNew4Fragment) {
            // Blue-dot data from the view model is applied as is; onLocationUpdate also sets its
            // own data.
            mViewBind.vMapView.map.setMyLocationData(it)
        }

        // Any value from the app-wide refresh event just rebinds the station rows.
        appViewModel.refreshStationList.observeInFragment(this){
            onStationListRefresh(it)
        }
    }

    /**
     * The Boolean is ignored; every emission rebinds the whole list.
     */
    private fun onStationListRefresh(it: Boolean?) {
        LogUtils.d(tag,StringDecoder.decode("", ""))
        busLineStationListAdapter.notifyDataSetChanged()
    }

    /**
     * 监听定位更新
     */
    private fun onLocationUpdate(location: BDLocation?) {
        // A late callback after the view is gone returns early.
        if (!isFragmentAlive()) {
            LogUtils.d(tag,StringDecoder.decode("", ""))
            return
        }
        try {
            // A location without a district is skipped entirely, so the location stays on and no
            // search runs.
            if (location != null && location.district != null && mViewBind.vMapView != null) {
                LogUtils.d(tag, StringDecoder.decode("", "") + location)
                Log.d(tag,StringDecoder.decode("", "") + location.radius)
                Log.d(tag,StringDecoder.decode("", "") + location.direction + StringDecoder.decode("", "") + location.latitude + StringDecoder.decode("", "") + location.longitude)
                // 位置是否发生变化
                var if_update = true
                // Uses exact double equality. For example, a reading equal to the stored
                // coordinates sets if_update to false, and any change in the last digit sets it to
                // true.
                if (latitude == location.latitude && longitude == location.longitude) {
                    if_update = false
                }
                latitude = location.latitude
                longitude = location.longitude
                // The direction comes from the view model, not from the BDLocation.
                val data = MyLocationData.Builder()
                    .accuracy(location.radius)
                    .direction(locationViewModel.direction)
                    .latitude(location.latitude)
                    .longitude(location.longitude)
                    .build()
                val baiduMap = mViewBind.vMapView.map
                baiduMap.setMyLocationData(data)

                // On the first location, it zooms to 18 on the user and searches, then fetches the
                // weather with the adcode. Later readings search only if the position moved or the
                // list is empty.
                if (firstLocate) {
                    firstLocate = false
                    // 地图上移动到当前位置
                    val latLng = LatLng(location.latitude, location.longitude)
                    val builder = MapStatus.Builder()
                    builder.target(latLng).zoom(18.0f)
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
                    searchNearbyStations()
                    // 获取区码
                    val district = location.address.adcode
                    weatherViewModel.fetchCurrentWeather(
                        district.toString(),
                        {},
                        {}
                    )
                } else if(if_update || stationList.size == 0){
                    searchNearbyStations()
                }
                // The district text is set on every usable reading, and location is then stopped
                // until startLocating runs again.
                mViewBind?.tvLocation?.text = location.district.toString()
                // 停止定位
                locationViewModel.stopLocation()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 关闭加载提示框
     */
    fun dismissLoadingDialog() {
        // Releases the loading dialog; dismissAllDialogs calls this and then shows the same dialog
        // again.
        sCustomLoadingDialog?.release()
    }

    fun isPendingRefresh(): Boolean {
        return pendingRefresh
    }

    /**
     * Searches within 800 m of the stored coordinates for page pageIndex, 50 results per page,
     * with radiusLimit false and scope 2. The result arrives asynchronously in
     * getPoiSearchResultListener.
     */
    fun searchNearbyStations() {
        // Shows the loader, which the POI callback later dismisses.
        dismissAllDialogs()
        LogUtils.d(tag,StringDecoder.decode("",""))
        val point = LatLng(latitude, longitude)
        val option = PoiNearbySearchOption()
            .keyword(StringDecoder.decode("", ""))
            .location(point)
            .radius(800)
            .pageNum(pageIndex)
            .pageCapacity(50)
            .radiusLimit(false)
            .scope(2)

        mPoiSearch.searchNearby(option)
    }

    /**
     * Public entry for switching tabs; it also runs the history reload when the index is non-zero.
     */
    fun setTabIndex(position: Int) {
        tabIndex = position
        updateTabState(mViewBind)
    }

    /**
     * Sets up the map before any location request, so the map-loaded callback and the blue-dot
     * layer are ready. setTabIndex(0) runs after the click handlers are wired.
     */
    override fun initView(savedInstanceState: Bundle?) {
        LogUtils.d(tag,StringDecoder.decode("",""))
        initMap()
        initRecyclerViews()

        // 设置顶部布局可见性
        if(MapHelper.instance.isNaviSupported()){
            // Matches the navigation check in updateTabState, which runs right after and applies
            // the same rule.
            mViewBind.clTopLayout.gone()
        }

        initOnclickListener()

        setTabIndex(0)

        // With permission, the tip and banner are hidden and a location is requested; the first
        // usable reading then moves the camera and searches.
        if (hasLocationPermission()) {
            hideTipView()
            startLocating()

            AnalyticsUtil.trackEventWithParams(
                StringDecoder.decode("", ""), arrayMapOf(
                    Pair(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
                    Pair(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                )
            )
            mViewBind.llOpenLocation.visibility = View.GONE
        } else {
            // Without permission, the banner is shown, the camera is animated, and a search runs
            // around the default coordinates.
            mViewBind.llOpenLocation.visibility = View.VISIBLE
            delayAnimateMapStatus(mViewBind.vMapView.map)

            // 搜索附近站点
            searchNearbyStations()
            // The tip with ad 226 is shown when the config check is off or the stored flag is
            // true; otherwise the tip is shown without the ad.
            val authorized = SpUtil.getBoolean(StringDecoder.decode("", ""), false)
            if (!ConfigUtil.isEnabled()) {
                showLocationTip()
            } else if (authorized) {
                showLocationTip()
            } else {
                showTipView()
            }
        }
    }

    /**
     * Only stores the value for isPendingRefresh.
     */
    fun setPendingRefresh(pendingRefresh: Boolean) {
        this.pendingRefresh = pendingRefresh
    }

    /**
     * Releases the loader and then shows it again, so each search starts with a visible loader.
     */
    fun dismissAllDialogs() {
        dismissLoadingDialog()
        sCustomLoadingDialog?.show()
    }

    /**
     * Only logs an event and calls AdHelper.showAd with 62; it does not load data.
     */
    override fun lazyLoadData() {
        LogUtils.d(tag,StringDecoder.decode("",""))
        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""), arrayMapOf(
                Pair(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            )
        )
        AdHelper.showAd(activity, 62, null)
    }

    /**
     * Nothing is loaded here; data comes from the location flow started in initView.
     */
    override fun initData() {

    }
    /**
     * Runs after onDestroyView, so the POI instance is destroyed after the map view. An exception
     * is printed and super still runs.
     */
    override fun onDestroy() {
        try {
            // 释放POI检索实例
            mPoiSearch.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * All four steps share one try, so an exception in one skips the rest, but super.onDestroyView
     * still runs.
     */
    override fun onDestroyView() {
        try {
            //关闭定位图层
            mViewBind.vMapView.map.isMyLocationEnabled = false
            mViewBind.vMapView.onDestroy()
            BusLineHelper.clearArrivals()
            locationViewModel.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroyView()
    }

    /**
     * The map is paused before super, and location stops so that no updates arrive while paused.
     */
    override fun onPause() {
        LogUtils.d(tag,StringDecoder.decode("",""))
        mViewBind.vMapView.onPause()
        super.onPause()
        // 停止定位
        locationViewModel.stopLocation()
    }

    /**
     * Each resume with permission collapses the tip (one ad call) and requests a new location,
     * which can trigger a new search through onLocationUpdate.
     */
    override fun onResume() {
        LogUtils.d(tag,StringDecoder.decode("",""))
        mViewBind.vMapView.onResume()
        super.onResume()
        if (hasLocationPermission()) {
            collapseTipView()
            startLocating()
        }
    }

    /**
     * 目的地历史记录点击监听
     */
    class HistoryItemClickListener(val recyclerView: RecyclerView) : BusLineSuggestDestinationHistoryAdapter.OnHistoryItemClickListener by HistoryClickListener(recyclerView)
}
