/*
 * Shows a map of bus stations near the user with a matching station list below it, and gates the
 * location-dependent actions behind a location-permission flow. Location fixes from
 * BusLineLocationViewModel arrive in createObserver, which saves the coordinates, updates the
 * my-location layer and calls searchNearbyPoi. That search answers asynchronously in
 * getPoiSearchResultListener, which fills poiList; updateSitemap then turns poiList into map
 * markers and the stationList given to the adapter. Map view lifecycle calls are forwarded from
 * onResume, onPause and onDestroyView, and location updates run only between onResume and onPause
 * while permission is granted.
 */
package com.peltenia.ptphoto.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.arrayMapOf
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
import com.baidu.mapapi.search.sug.SuggestionResult
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.hyy.highlightpro.util.dp
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.getAppViewModel
import com.peltenia.ptphoto.app.util.AnimationUtil
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.data.model.bean.BusLineStationBean
import com.peltenia.ptphoto.data.model.bean.EcpmBean
import com.peltenia.ptphoto.databinding.FragmentSitemapNewBinding
import com.peltenia.ptphoto.ui.activity.BusLineBusRouteDetailActivity
import com.peltenia.ptphoto.ui.activity.BusLineDestinationDetailActivity
import com.peltenia.ptphoto.ui.activity.BusLineSearchDestinationActivity
import com.peltenia.ptphoto.ui.activity.BusLineStationDetailActivity
import com.peltenia.ptphoto.ui.adapter.BusLineStationAdapter
import com.peltenia.ptphoto.ui.adapter.BusLineStationBusLineNewAdapter
import com.peltenia.ptphoto.ui.widget.dialog.BuslineGuideDialog
import com.peltenia.ptphoto.ui.widget.dialog.PagLoadingDialog
import com.peltenia.ptphoto.ui.widget.dialog.LocationPermissionTipsDialog
import com.peltenia.ptphoto.ui.widget.dialog.NavGuideDetainmentDialog
import com.peltenia.ptphoto.ui.widget.dialog.PermissionDescriptionDialog
import com.peltenia.ptphoto.ui.widget.dialog.StationBusLineDialog
import com.peltenia.ptphoto.utils.AdConfigManager
import com.peltenia.ptphoto.utils.AdHelper
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.utils.AppConfig
import com.peltenia.ptphoto.utils.BusLineHelper
import com.peltenia.ptphoto.utils.delayAnimateMapStatus
import com.peltenia.ptphoto.viewmodel.state.BusLineLocationViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.hjq.permissions.XXPermissions
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.isFragmentAlive

/**
 * Fragment that owns the map view and the station RecyclerView from FragmentSitemapNewBinding.
 * Fields shared between callbacks (latitude, longitude, poiList, stationList, pageIndex) are only
 * touched on the main thread by the shown code, and mViewBind is used from map, search and
 * permission callbacks, so those callbacks must not run after the view is destroyed.
 */
class SitemapNewFragment : BaseFragment1<BaseViewModel, FragmentSitemapNewBinding>() {
    /**
     * Registers three observers bound to the fragment's own lifecycle (this, not the view
     * lifecycle owner): raw location fixes, ready-made location data, and an app-wide refresh
     * event.
     */
    override fun createObserver() {
        super.createObserver()
        locationViewModel.locationLiveData.observe(this) { location ->
            if (location != null && location.district != null && mViewBind.mapContainer != null) {
                try {
                    LogUtils.d(logTag, StringDecoder.decode(
                        "",""
                    ) + location)
                    Log.d(logTag, StringDecoder.decode(
                        "",""
                    )+ location.radius)
                    Log.d(logTag, StringDecoder.decode(
                        "",""
                    ) + location.direction + StringDecoder.decode(
                        "",""
                    ) + location.latitude + StringDecoder.decode(
                        "",""
                    ) + location.longitude)


                    // 保存最新的经纬度
                    latitude = location.latitude
                    longitude = location.longitude

                    // 构造定位数据
                    val locData = MyLocationData.Builder()
                        .accuracy(location.radius) // 定位准确度，这里直接使用传来的定位半径
                        .direction(locationViewModel.direction) // 方向
                        .latitude(location.latitude) // 纬度
                        .longitude(location.longitude) // 经度
                        .build()

                    // 设置定位数据
                    val map = mViewBind.mapContainer.map
                    map.setMyLocationData(locData)

                    // 第一次定位时，将地图缩放至当前位置
                    if (firstLocate) {
                        firstLocate = false
                        val ll = LatLng(location.latitude, location.longitude)
                        val builder = MapStatus.Builder()
                        builder.target(ll).zoom(18f)
                        map.animateMapStatus(
                            MapStatusUpdateFactory.newMapStatus(
                                builder.build()
                            )
                        )
                    }

                    // 检索周边站点
                    searchNearbyPoi()

                    // 显示当前区县
                    mViewBind.tvLocation?.text = "${location.district}"
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // This path only updates the my-location layer; it does not store coordinates, zoom or
        // search.
        locationViewModel.locationDataLiveData.observe(this) { data ->
            // 设置定位数据
            mViewBind.mapContainer.map.setMyLocationData(data)
        }
        // Redraws existing list rows without changing the station data behind them.
        getAppViewModel().getRefreshEvent().observeInFragment(this) {
            LogUtils.d(logTag, StringDecoder.decode("", ""))
            busLineStationListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Both view models are scoped to this fragment by viewModels(), so they live as long as the
     * fragment, not just its view.
     */
    private val searchRecordViewModel: BusLineSearchRecordViewModel by viewModels()
    private val locationViewModel: BusLineLocationViewModel by viewModels()
    // 默认地图未展开
    private var mapSpread = false
    // 当前页码
    private var pageIndex = 0
    // 日志标签
    private val logTag = StringDecoder.decode(
        "", ""
    )
    // 纬度
    private var latitude: Double = 39.915446 // 默认纬度
    // 经度
    private var longitude: Double = 116.403869 // 默认经度

    // 引导弹窗
    private val guideDialog by lazy { BuslineGuideDialog() }
    // 引导挽留弹窗
    private val guideDetainmentDialog by lazy { NavGuideDetainmentDialog() }
    // 站点列表适配器
    private val busLineStationListAdapter by lazy {
        // Falls back to the application context if the fragment is not attached when the adapter
        // is first created.
        BusLineStationAdapter(this.context ?: YoYoApplication.getAppContext(), viewModel = searchRecordViewModel)
    }
    // 定位模式
    private var locationMode = MyLocationConfiguration.LocationMode.FOLLOWING
    // 站点图标
    private val markerIcon: BitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_local1)
    // 首次定位
    private var firstLocate = true
    // 公交路线弹窗
    private val busLineDialog: StationBusLineDialog by lazy { StationBusLineDialog() }
    // 当前周边站点
    private val poiList = mutableListOf<PoiInfo>()
    // 站点列表数据
    private var stationList = mutableListOf<BusLineStationBean>()
    // 周边检索结果监听
    private val getPoiSearchResultListener = object : OnGetPoiSearchResultListener {
        // Receives nearby-search results from mPoiSearch; the outcome decides whether map, poiList
        // and list are replaced, cleared or left as they are.
        override fun onGetPoiResult(result: PoiResult?) {
            // The search can answer after the fragment is gone; returning here keeps the code
            // below from touching mViewBind.
            if (!isFragmentAlive()) {
                LogUtils.d(logTag, StringDecoder.decode("", ""))
                return
            }
            // 延迟一秒后关闭加载框
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    delay(1000)
                }
                dismissLoading()
            }
            LogUtils.d(logTag, StringDecoder.decode("", "") + result)
            // A null result clears all map overlays and resets the page index but leaves poiList
            // and the station list untouched.
            if (result == null) {
                pageIndex = 0
                mViewBind.mapContainer.map.clear()
                ToastUtils.showShort(StringDecoder.decode("", ""))
                return
            }
            // NOT_FOUND clears the map, NO_ERROR replaces everything, AMBIGUOUS_KEYWORD only shows
            // suggested cities, and any other error code changes nothing.
            when (result.error) {
                SearchResult.ERRORNO.RESULT_NOT_FOUND -> {
                    pageIndex = 0
                    mViewBind.mapContainer.map.clear()
                    ToastUtils.showShort(StringDecoder.decode("", ""))
                }
                // 获取poi检索结果
                SearchResult.ERRORNO.NO_ERROR -> {
                    // The map is cleared before updateSitemap redraws, otherwise markers from the
                    // previous search would stay beside the new ones.
                    mViewBind.mapContainer.map.clear()
                    poiList.clear()
                    poiList.addAll(result.allPoi)
                    updateSitemap()
                }
                // poi检索词有歧义，通过获取suggestCityList得到建议的城市
                SearchResult.ERRORNO.AMBIGUOUS_KEYWORD -> {
                    var strInfo = StringDecoder.decode("", "")
                    for (cityInfo in result.suggestCityList) {
                        strInfo += cityInfo.city + ""
                    }
                    ToastUtils.showShort(strInfo + StringDecoder.decode("", ""))
                }
                else -> {
                }
            }
        }

        // Only nearby list results are used; the detail and indoor callbacks do nothing.
        override fun onGetPoiDetailResult(result: PoiDetailResult?) {
        }

        override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {

        }

        override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {

        }
    }

    // 检索站点
    private val mPoiSearch by lazy {
        // Created on first use and wired to the listener above; onDestroy releases it.
        PoiSearch.newInstance().apply { setOnGetPoiSearchResultListener(getPoiSearchResultListener) }
    }

    // 加载提示框
    private val sCustomLoadingDialog by lazy {
        // Built lazily from the current activity the first time a loading state is shown or
        // dismissed.
        PagLoadingDialog(
            activity,
            R.layout.custom_center_toast_bus_line_loading,
            Toast.LENGTH_SHORT,
        )
    }

    // 获取所有权限
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { pms ->
            permissionDialog?.dismiss()
            // An empty result map (for example a cancelled request) counts as denied; {a: true, b:
            // false} also gives false because every entry must be granted.
            val isOk = pms.isNotEmpty() && pms.all { it.value }
            if (isOk) {
                mViewBind.tvRequestPermission.visibility = View.GONE
                hideTip()
                startLocating()
                AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""),StringDecoder.decode("", "") to StringDecoder.decode("", "")))
            } else {
                // Chooses between two toasts depending on whether the permissions are marked
                // permanently denied; activity being null counts as not permanent.
                if (activity?.let { XXPermissions.isPermanentDenied(it, StringDecoder.decode("", ""), StringDecoder.decode("", "")) } == true) {
                    ToastUtils.showShort(StringDecoder.decode("", ""))
                } else {
                    ToastUtils.showShort(StringDecoder.decode("", ""))
                }
                AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""),StringDecoder.decode("", "") to StringDecoder.decode("", "")))
            }
        }
    /**
     * Set when the permission request is launched from showRequestPermissionDialog and dismissed
     * as soon as the permission result returns.
     */
    private var permissionDialog: PermissionDescriptionDialog? = null

    // 定位服务
    private var settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            LogUtils.i(logTag, StringDecoder.decode("", "") + result)
            // 返回后检查定位权限
            if (result.resultCode == Activity.RESULT_OK && !hasLocationPermission()) {
                showLocationGuide()
            }
        }

    /**
     * The map, list and click listeners are set up before the permission branch, because both
     * branches use the map and may start a search that fills the list.
     */
    override fun initView(savedInstanceState: Bundle?) {
        LogUtils.d(logTag, StringDecoder.decode("", ""))
        initMap()
        initStationList()
        initOnclickListener()
        // 检查权限
        if (hasLocationPermission()) {
            // 隐藏提示
            hideTip()
            // 定位
            startLocating()

            AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", ""), StringDecoder.decode("", "") to StringDecoder.decode("", "")
            ))
            mViewBind.tvRequestPermission.visibility = View.GONE
        } else {
            mViewBind.tvRequestPermission.visibility = View.VISIBLE
            // 移动地图中心到默认位置
            delayAnimateMapStatus(mViewBind.mapContainer.map)
            searchNearbyPoi()
            val storedFlag = KeyValueStore.getBoolean(
                StringDecoder.decode("", ""), false
            )
            if (!AppConfig.isSwitchOn()) {
                showLocationGuide()
                return
            }
            if (storedFlag) {
                showLocationGuide()
                return
            }
            showLocationGuide()
        }
    }

    /**
     * Runs when the fragment's data is first loaded: logs a tracking event and requests ad
     * placement 62.
     */
    override fun lazyLoadData() {
        LogUtils.d(logTag, StringDecoder.decode("", ""))

        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("",""), arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", "")
            )
        )

        AdHelper.showAd(activity, 62, null)
    }

    /**
     * The search object lives as long as the fragment, not its view, so it is released here rather
     * than in onDestroyView; errors are printed so super.onDestroy still runs.
     */
    override fun onDestroy() {
        try {
            // 释放检索站点
            mPoiSearch.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * The location layer is switched off before the map view is destroyed; arrival data and the
     * view model's location client are then released, and any failure is swallowed so
     * super.onDestroyView always runs.
     */
    override fun onDestroyView() {
        try {
            // 关闭定位图层
            mViewBind.mapContainer.map.isMyLocationEnabled = false
            // 释放地图
            mViewBind.mapContainer.onDestroy()
            BusLineHelper.clearArrivals()
            locationViewModel.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroyView()
    }

    /**
     * The map is paused and location updates stop while hidden; onResume restarts them only if
     * permission is still granted.
     */
    override fun onPause() {
        LogUtils.d(logTag, StringDecoder.decode("", ""))
        mViewBind.mapContainer.onPause()
        super.onPause()
        locationViewModel.stopLocation()
    }

    /**
     * Resumes the map first, then, with permission, hides the guide overlay and asks for a fresh
     * location, which in turn triggers a new search.
     */
    override fun onResume() {
        LogUtils.d(logTag, StringDecoder.decode("", ""))
        // 唤醒地图
        mViewBind.mapContainer.onResume()
        super.onResume()
        // 检查权限
        if (hasLocationPermission()) {
            // 隐藏提示
            hideTip()
            startLocating()
        }
    }

    /**
     * Shows the permission guide overlay with a pulsing icon, logs an event and requests ad
     * placement 226.
     */
    private fun showLocationGuide() {
        // 显示提示
        mViewBind.flRequestPermission.visibility = View.VISIBLE
        AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), arrayMapOf(
            StringDecoder.decode("", "") to StringDecoder.decode("", "")
        ))
        AnimationUtil.startPulse(mViewBind.ivGuide)
        AdHelper.showAd(activity, 226, null)
    }

    /**
     * The visibility check makes this a no-op when the overlay is already hidden, so the repeated
     * calls from onResume stop the animation and show ad 227 only on the first hide.
     */
    private fun hideTip() {
        if (mViewBind.flRequestPermission.visibility == View.VISIBLE) {
            mViewBind.flRequestPermission.visibility = View.GONE
            AnimationUtil.stopAnimation(mViewBind.ivGuide)
            showAd(227)
        }
    }

    /**
     * A failed location request is printed and ignored; the map keeps its current position.
     */
    private fun startLocating() {
        try {
            locationViewModel.requestLocation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows an ad only when a config exists for the placement and its adId is positive, and then
     * uses the config's adPlace rather than the passed value.
     */
    private fun showAd(place: Int) {
        val bean = AdConfigManager.getInstance().getAdConfigForLocation(place)
        if (bean != null && bean.adId > 0) {
            AdHelper.showAd(activity, bean.adPlace, AdCallback())
        }
    }

    /**
     * Requires both permission names to be granted; requireContext throws if the fragment is
     * detached.
     */
    private fun hasLocationPermission(): Boolean {
        return XXPermissions.isGranted(requireContext(),StringDecoder.decode(
            "",""
        ), StringDecoder.decode(
            "",""
        ))
    }

    /**
     * If the first stored flag is false and the second is false, the second flag is set and the
     * app settings page opens instead of the tips dialog; otherwise the tips dialog asks first.
     */
    private fun showRequestPermissionDialog() {
        if (!KeyValueStore.getBoolean(StringDecoder.decode(
                "",""
            ), true) && !KeyValueStore.getBoolean(StringDecoder.decode(
                "",""
            ), false)
        ) {
            KeyValueStore.putBoolean(StringDecoder.decode("", ""), true)
            AppUtils.launchAppDetailsSettings()
            return
        }
        // 显示权限描述
        LocationPermissionTipsDialog(requireContext()) {
            // Choice 1 shows the permission description and launches the system request, whose
            // answer arrives in permissionLauncher; any other choice only shows a toast.
            if (it == 1) {
                permissionDialog = PermissionDescriptionDialog(
                    requireContext(), arrayListOf(1)
                )
                permissionDialog?.show()
                permissionLauncher.launch(arrayOf(StringDecoder.decode("", ""), StringDecoder.decode("", "")))

                AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""),
                    arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""),StringDecoder.decode("", "") to StringDecoder.decode("", ""))
                )
            } else {
                ToastUtils.showShort(StringDecoder.decode("", ""))

                AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),StringDecoder.decode("", "") to StringDecoder.decode("", "")))
            }
        }.show()
        // Logged as soon as the tips dialog is shown, before the user picks an option.
        AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), arrayMapOf(
            StringDecoder.decode("", "") to StringDecoder.decode("", "")))
    }

    /**
     * Adds one clickable marker for a POI and attaches a label view showing its name above the
     * shared station icon.
     */
    private fun addMarker(poiInfo: PoiInfo) {
        val latLng = poiInfo.location
        val point = LatLng(latLng.latitude, latLng.longitude)
        val option = MarkerOptions()
            .position(point)
            .icon(markerIcon)
            .zIndex(9)
            .draggable(true)
            .clickable(true)
        val marker = mViewBind.mapContainer.map.addOverlay(option) as Marker
        // The title is the POI name, which the click handler in updateSitemap uses to find the POI
        // again.
        marker.title = poiInfo.name
        // 构造FrameLayout视图
        val frameLayout = com.baidu.mapapi.map.bmsdk.ui.FrameLayout()
        frameLayout.setGravity(Gravity.CENTER) // 设置FrameLayout的对齐方式
        frameLayout.setClickable(true) // 设置FrameLayout的是否响应点击
        // 设置整个FrameLayout的背景图
        val bitmap = BitmapDescriptorFactory.fromResource(
            R.drawable.ic_home_bus_station_bg
        )
        frameLayout.setBackground(bitmap)
        // 构造需要加载的LabelUI
        val labelUI = LabelUI()
        labelUI.setText(poiInfo.name)
        labelUI.setGravity(UIGravity.CENTER)
        // Padding and text size are converted from dp to pixels so the label scales with screen
        // density.
        val paddingHorizontal = 10.dp
        val paddingTop = 4.dp
        val paddingBottom = 6.dp
        labelUI.setPadding(paddingHorizontal, paddingTop, paddingHorizontal, paddingBottom)
        val style = TextStyle()
        style.setTextColor(resources.getColor(R.color.theme_color))
        style.setTextSize(10.dp)
        labelUI.setTextStyle(style)
        // 添加LabelUI到FrameLayout中
        frameLayout.addView(labelUI)
        // 构造需要加载的RichView
        val view1 = RichView()
        view1.setView(frameLayout)
        marker.addRichView(view1)
    }

    /**
     * One handler serves all listed views and dispatches on which view was clicked.
     */
    private fun initOnclickListener() {
        setOnclickNoRepeat(
            mViewBind.clBottom, mViewBind.clSearch, mViewBind.rb, mViewBind.wz, mViewBind.flRequestPermission, mViewBind.tvSearchButton, mViewBind.tvLocation, mViewBind.tvRequestPermission
        ) { v ->
            when (v) {
                // Opens the permission dialog whether or not permission is already granted; the
                // event sent afterwards depends on whether the guide overlay is visible at that
                // moment.
                mViewBind.clBottom -> {
                    showRequestPermissionDialog()
                    if (mViewBind.flRequestPermission.visibility == View.VISIBLE) {
                        AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        ))
                    } else {
                        AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        ))
                    }
                }
                // Opening the destination search needs both an attached context and location
                // permission; without permission only the permission dialog appears.
                mViewBind.clSearch -> {
                    val context = context
                    if (context != null) {
                        if (!hasLocationPermission()) {
                            showRequestPermissionDialog()
                            return@setOnclickNoRepeat
                        }
                        BusLineSearchDestinationActivity.start(context)
                        AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        ))
                    }
                }
                mViewBind.tvRequestPermission -> {
                    if (!hasLocationPermission()) {
                        showRequestPermissionDialog()
                    }
                }
                // Re-runs the nearby search around the last saved coordinates.
                mViewBind.rb -> {
                    searchNearbyPoi()
                    AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    ))
                }
                // The icon is set from the new state, so it shows the fold image while the map is
                // spread and the spread image while folded.
                mViewBind.wz -> {
                    // 切换地图展开状态
                    setMapSpread(!isMapSpread())
                    if (isMapSpread()) {
                        mViewBind.wz.setImageResource(R.drawable.ic_bus_line_map_fold)
                    } else {
                        mViewBind.wz.setImageResource(R.drawable.ic_bus_line_map_spread)
                    }
                    adjustMapHeight(isMapSpread())
                }
                // Tapping the overlay only dismisses it; it does not ask for permission.
                mViewBind.flRequestPermission -> {
                    hideTip()
                    AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    ))
                }
                // Both views lead to the station detail page once permission is granted.
                mViewBind.tvLocation, mViewBind.tvSearchButton -> {
                    if (!hasLocationPermission()) {
                        showRequestPermissionDialog()
                    } else {
                        val intent = Intent(requireContext(), BusLineStationDetailActivity::class.java)
                        startActivity(intent)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * For a 2000 px tall screen the spread height is 1000 px and the folded height 800 px;
     * assigning layoutParams back makes the view lay out again.
     */
    private fun adjustMapHeight(isSpread: Boolean) {
        val mapLayout = mViewBind.clMapContainer
        val deviceHeight = ScreenUtils.getScreenHeight()
        val mapHeight = if (isSpread) deviceHeight * 0.5f else deviceHeight * 0.4f
        val newHeight = mapHeight.toInt()

        val layoutParams = mapLayout.layoutParams
        layoutParams.height = newHeight
        mapLayout.layoutParams = layoutParams
        LogUtils.d(logTag, StringDecoder.decode("", "") + ScreenUtils.getScreenHeight() + StringDecoder.decode("", "") + mapLayout.layoutParams.height)
    }

    /**
     * Releases the lazy loading dialog, creating it first if it was never shown.
     */
    override fun dismissLoading() {
        sCustomLoadingDialog?.release()
    }

    /**
     * Wires the list to the adapter and its action callbacks, then registers a tick listener that
     * redraws the rows.
     */
    private fun initStationList() {
        mViewBind.recyclerView.layoutManager = LinearLayoutManager(mViewBind.recyclerView.context)
        mViewBind.recyclerView.adapter = busLineStationListAdapter
        mViewBind.recyclerView.setItemViewCacheSize(10)
        busLineStationListAdapter.setListener(object : BusLineStationAdapter.OnStationActionListener {
            // Builds a PoiInfo that carries only the bus line name and passes it with the station
            // to the route detail page.
            override fun onBusLineClick(
                position: Int, station: PoiInfo, busLine: String, holder: BusLineStationBusLineNewAdapter.StationBusLineHolder
            ) {
                val info = PoiInfo()
                info.name = busLine
                BusLineBusRouteDetailActivity.start(mViewBind.recyclerView.context, info, station)
            }

            // Converts the station's POI into a SuggestionInfo (location, name, city, uid) for the
            // destination detail page; without permission only the permission dialog appears.
            override fun onRouteClick(position: Int, station: BusLineStationBean, holder: BusLineStationAdapter.StationHolder) {
                if (!hasLocationPermission()) {
                    showRequestPermissionDialog()
                    return
                }
                val info = SuggestionResult.SuggestionInfo()
                info.pt = station.poiInfo.location
                info.key = station.poiInfo.name
                info.city = station.poiInfo.city
                info.uid = station.poiInfo.uid
                BusLineDestinationDetailActivity.launch(mViewBind.recyclerView.context, info)
                AnalyticsUtil.trackEventWithParams(StringDecoder.decode(
                    "",""
                ),
                    arrayMapOf(
                        StringDecoder.decode(
                            "",""
                        ) to StringDecoder.decode(
                            "",""
                        ),
                        StringDecoder.decode(
                            "",""
                        ) to StringDecoder.decode(
                            "",""
                        )
                    )
                )
            }

            override fun onNavigateClick(position: Int, station: BusLineStationBean, holder: BusLineStationAdapter.StationHolder) {
                if (!hasLocationPermission()) {
                    showRequestPermissionDialog()
                    return
                }
                BusLineStationDetailActivity.start(mViewBind.recyclerView.context, station.poiInfo)
            }
        })
        // 定时刷新站点列表
        BusLineHelper.registerListener(mViewBind.recyclerView.javaClass.hashCode(), object : BusLineHelper.TickListener {
            override fun onTick() {
                busLineStationListAdapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * Privacy consent is set before location updates start; the my-location layer is turned on at
     * once, but its configuration is applied only after the map has loaded.
     */
    private fun initMap() {
        LocationClient.setAgreePrivacy(true)
        locationViewModel.startLocationUpdates()
        // 构造定位配置
        val myLocationConfiguration = MyLocationConfiguration.Builder(
            locationMode, true
        )
            .setAnimation(true).setMarkerRotation(false).build()
        // 显示当前位置
        mViewBind.mapContainer.map.isMyLocationEnabled = true
        // 到这里时地图加载完成
        mViewBind.mapContainer.map.setOnMapLoadedCallback {
            LogUtils.d(logTag, StringDecoder.decode("", ""))
            mViewBind.mapContainer.map.setMyLocationConfiguration(myLocationConfiguration)
            // Overlook 0 sets the map to a flat, untilted view once loading finishes.
            val status = MapStatus.Builder().overlook(0.0f).build()
            // 移动视角
            mViewBind.mapContainer.map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(status))
        }
        mViewBind.mapContainer.map.setOnMapRenderCallbadk {
            LogUtils.d(logTag, StringDecoder.decode("", ""))
        }
        //隐藏地图缩放控件
        mViewBind.mapContainer.showZoomControls(false)
    }

    fun isMapSpread(): Boolean {
        return mapSpread
    }

    fun setMapSpread(isSpread: Boolean) {
        mapSpread = isSpread
    }

    /**
     * Dismisses any loading dialog left from a previous search and shows it again, so overlapping
     * searches share one dialog that the listener hides one second after an answer.
     */
    fun resetLoadingState() {
        dismissLoading()
        sCustomLoadingDialog?.show()
    }

    /**
     * Rebuilds markers and the station list from poiList, starts arrival loading for each POI, and
     * replaces the marker click listener on each call.
     */
    private fun updateSitemap() {
        LogUtils.d(logTag, StringDecoder.decode("", ""))
        stationList.clear()
        for (poiInfo in poiList) {
            Log.d(logTag, StringDecoder.decode("", "") + poiInfo)
            addMarker(poiInfo)
            val station = BusLineStationBean(poiInfo)
            BusLineHelper.loadArrivalsForPoi(poiInfo)
            stationList.add(station)
        }
        busLineStationListAdapter.setStations(stationList)
        mViewBind.mapContainer.map.setOnMarkerClickListener { marker ->
            val poiName = marker?.title ?: ""

            var poiInfo: PoiInfo? = null
            // Takes the first POI with a matching name, so two stations with the same name both
            // open the first one.
            for (item in poiList) {
                if (item.name == poiName) {
                    poiInfo = item
                    break
                }
            }
            // A marker with no matching POI is consumed and ignored.
            if (poiInfo == null) {
                LogUtils.w(logTag, StringDecoder.decode("", "") + poiName)
                return@setOnMarkerClickListener true
            }
            // The bus lines shown are parsed from the POI's address field.
            val history = searchRecordViewModel.parseBusLines(poiInfo.address)
            val dialog = busLineDialog
            // One shared dialog instance is used, so a click while it is already added is ignored
            // rather than showing a second copy.
            if (dialog?.isAdded == true) {
                LogUtils.d(logTag, StringDecoder.decode("", ""))
                return@setOnMarkerClickListener true
            }
            // Shown only if the activity is present, tagged with the station name.
            activity?.supportFragmentManager?.let {
                busLineDialog
                    .setTitle(poiName)
                    .setBusLines(history)
                    .setConfirmCallback { context?.let { it1 -> BusLineSearchDestinationActivity.start(
                        it1
                    ) } }
                    .showSafely(it, poiName)
            }
            LogUtils.d(logTag, StringDecoder.decode("", "") + poiName + StringDecoder.decode("", "") + history)
            AnalyticsUtil.trackEventWithParams(
                StringDecoder.decode(
                    "", ""
                ),
                arrayMapOf(
                    StringDecoder.decode(
                        "", ""
                    ) to StringDecoder.decode(
                        "", ""
                    ),
                    StringDecoder.decode(
                        "", ""
                    ) to StringDecoder.decode(
                        "", ""
                    )
                )
            )
            // Returning true marks the click as handled by this listener.
            return@setOnMarkerClickListener true
        }
    }

    /**
     * Searches around the saved coordinates within 800 m for up to 50 results on page pageIndex;
     * the answer arrives later in getPoiSearchResultListener.
     */
    fun searchNearbyPoi() {
        resetLoadingState()

        LogUtils.d(logTag, StringDecoder.decode("", ""))
        val latLng = LatLng(latitude, longitude)
        val option = PoiNearbySearchOption()
            .keyword(StringDecoder.decode("", ""))
            .location(latLng)
            .radius(800)
            .pageNum(pageIndex)
            .pageCapacity(50) // 设置每页容量
            .radiusLimit(false)
            .scope(2)
        mPoiSearch.searchNearby(option)
    }

    /**
     * Ad event listener whose callbacks all do nothing, so ads shown through showAd have no effect
     * on this fragment.
     */
    class AdCallback : AdHelper.AdEventListener {
        override fun onEcpmReady(ecpm: EcpmBean) {
        }

        override fun onDismissed() {
        }

        override fun onError(msg: String?) {
        }

        override fun onLoaded(ecpm: EcpmBean, isFill: Boolean) {
        }

        override fun onClick() {
        }
    }
}
