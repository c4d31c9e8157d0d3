/*
 * Shows a map centred on the device's location, searches for points of interest within 800 m of
 * that point, and shows each result both as a labelled marker and as a row in a list. Location
 * fixes come from BusLineLocationViewModel's LiveData into onLocationReceived. That method stores
 * the coordinates, moves the camera once and calls searchNearbyPois. The PoiSearch listener then
 * fills poiList and calls updateSitemap, which rebuilds the markers, stationList and the adapter.
 * Most taps are gated by hasLocationPermission and fall back to showRequestPermissionDialog.
 * Lifecycle overrides pass pause, resume and destroy on to the map holder, the location view model
 * and the search.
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
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.baidu.mapapi.map.bmsdk.ui.FrameLayout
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
import com.blankj.utilcode.util.GsonUtils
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
import com.peltenia.ptphoto.data.model.bean.BusLineStationBean
import com.peltenia.ptphoto.data.model.bean.EcpmBean
import com.peltenia.ptphoto.databinding.FragmentSitemapNew2Binding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.ui.activity.BusLineBusRouteDetailActivity
import com.peltenia.ptphoto.ui.activity.BusLineCollectListActivity
import com.peltenia.ptphoto.ui.activity.BusLineSearchDestinationActivity
import com.peltenia.ptphoto.ui.activity.BusLineStationDetailActivity
import com.peltenia.ptphoto.ui.adapter.BusLineStation1Adapter
import com.peltenia.ptphoto.ui.adapter.BusLineStationBusLine1Adapter
import com.peltenia.ptphoto.ui.widget.dialog.BuslineGuideDialog
import com.peltenia.ptphoto.ui.widget.dialog.LocationPermissionTipsDialog
import com.peltenia.ptphoto.ui.widget.dialog.NavGuideDetainmentDialog
import com.peltenia.ptphoto.ui.widget.dialog.PagLoadingDialog
import com.peltenia.ptphoto.ui.widget.dialog.PermissionDescriptionDialog
import com.peltenia.ptphoto.ui.widget.dialog.StationBusLineDialog
import com.peltenia.ptphoto.utils.AdConfigManager
import com.peltenia.ptphoto.utils.AdHelper
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.utils.AppConfig
import com.peltenia.ptphoto.utils.delayAnimateMapStatus
import com.peltenia.ptphoto.viewmodel.state.BusLineLocationViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.isFragmentAlive

/**
 * Fragment on a BaseFragment1 with a plain BaseViewModel; the view models that do the work are the
 * two obtained through viewModels() below.
 */
class SitemapNew2Fragment : BaseFragment1<BaseViewModel, FragmentSitemapNew2Binding>() {

    /**
     * Explanation dialog that stays up while the system permission request is open;
     * onPermissionResult dismisses it whatever the outcome.
     */
    private var permissionDialog: PermissionDescriptionDialog? = null
    /**
     * Page number sent with every nearby search; it is set back to 0 when a search finds nothing.
     */
    private var pageIndex = 0

    /**
     * Toggled by taps on x; true makes setMapHeight use 60% of the screen height instead of 40%.
     */
    var mapExpanded = false

    private val searchRecordViewModel: BusLineSearchRecordViewModel by viewModels()
    private val locationViewModel: BusLineLocationViewModel by viewModels()

    private val logTag: String = SitemapNew2Fragment::class.java.simpleName

    /**
     * Starting search centre, used when initView searches without permission; each accepted
     * location fix overwrites both values.
     */
    private var latitude: Double = 39.915446
    private var longitude: Double = 116.403869

    private val clickDelay = 500L

    private val guideDialog by lazy {
        BuslineGuideDialog()
    }

    private val guideDetainmentDialog by lazy {
        NavGuideDetainmentDialog()
    }
    /**
     * Lazy, so the adapter is built on first use; it falls back to the application context when
     * the fragment is not attached.
     */
    private val busLineStationListAdapter by lazy {
        BusLineStation1Adapter(context ?: YoYoApplication.getAppContext(), viewModel = searchRecordViewModel)
    }

    /**
     * Passed to MyLocationConfiguration in initMap, so the map follows the location dot.
     */
    private var locationMode = MyLocationConfiguration.LocationMode.FOLLOWING
    /**
     * A single descriptor shared by every station marker that addStationMarker creates.
     */
    private val locationIcon: BitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_local1)
    /**
     * Only the first accepted fix moves the camera to zoom 18; later fixes only move the dot, so
     * the user's panning is not undone.
     */
    private var firstLocate = true


    /**
     * One reused dialog; onMarkerClick checks isAdded so that a second marker tap cannot add it
     * twice.
     */
    private val busLineDialog by lazy {
        StationBusLineDialog()
    }


    /**
     * Results of the last successful search; marker taps find their station here by name.
     */
    private val poiList = mutableListOf<PoiInfo>()
    /**
     * poiList wrapped as BusLineStationBean items, rebuilt by updateSitemap and handed to the
     * adapter.
     */
    private var stationList = mutableListOf<BusLineStationBean>()

    /**
     * Handles nearby-search results: it returns early once the fragment is no longer alive,
     * schedules the loading dialog to close, then acts on the error code.
     */
    private val getPoiSearchResultListener = object : OnGetPoiSearchResultListener {
        override fun onGetPoiResult(result: PoiResult?) {
            if (!isFragmentAlive()) {
                LogUtils.d(logTag, StringDecoder.decode("", ""))
                return
            }
            // The dialog closes one second after the result arrives, on lifecycleScope, so it is
            // not touched after the lifecycle ends.
            lifecycleScope.launch {
                // 延迟1s
                withContext(Dispatchers.IO) {
                    delay(1000)
                }
                dismissLoading()
            }

            LogUtils.d(logTag, StringDecoder.decode("", "") + result)
            // Null or not found: overlays are cleared so old markers vanish, the page resets to 0,
            // a toast is shown, and poiList keeps its old content.
            if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                pageIndex = 0
                mViewBind.O.map.clear()
                ToastUtils.showShort(StringDecoder.decode("", ""))
                return
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                // Overlays are cleared before updateSitemap adds markers again, so repeated
                // searches do not stack markers.
                mViewBind.O.map.clear()
                poiList.clear()
                poiList.addAll(result.allPoi)
                updateSitemap()
            } else if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
                var strInfo = StringDecoder.decode("", "")
                for (cityInfo in result.suggestCityList) {
                    strInfo += cityInfo.city + ""
                }
                ToastUtils.showShort(strInfo + StringDecoder.decode("", ""))
            }
        }

        // Detail and indoor results are not requested here, so these callbacks do nothing.
        override fun onGetPoiDetailResult(result: PoiDetailResult?) {}

        override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {}

        override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {}

    }

    /**
     * Created on first access with the result listener attached; onDestroy destroys it.
     */
    private val mPoiSearch: PoiSearch by lazy {
        PoiSearch.newInstance().apply {
            setOnGetPoiSearchResultListener(getPoiSearchResultListener)
        }
    }

    /**
     * Loading dialog shown by resetSearchState and released by dismissLoading.
     */
    private val sCustomLoadingDialog by lazy {
        PagLoadingDialog(activity, R.layout.custom_center_toast_bus_line_loading, 0)
    }

    /**
     * Registered as a field because registerForActivityResult must be called before the fragment
     * is created; the grant map goes to onPermissionResult.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { grants ->
            onPermissionResult(grants)
        }

    /**
     * Any result from this launcher goes to onSettingsResult.
     */
    private var settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onSettingsResult(result)
        }

    /**
     * Acts only while t is visible, so ad location 227 is requested at most once each time t is
     * shown.
     */
    private fun hideTopTip() {
        if (mViewBind.t.visibility == View.VISIBLE) {
            mViewBind.t.visibility = View.GONE
            AnimationUtil.stopAnimation(mViewBind.u)
            showAd(227)
        }
    }

    private fun initClickListener() {

        // Tapping H always opens the permission flow, even when permission is already held; the
        // event logged depends on whether t is visible.
        mViewBind.H.clickNoRepeat {
            showRequestPermissionDialog()
            if (mViewBind.t.visibility == View.VISIBLE) {
                AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""), arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    )
                )
            } else {
                AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""),
                    arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    )
                )
            }
        }

        mViewBind.run {
            // One debounced handler serves nine views, and the branch is chosen by reference
            // equality with the tapped view.
            setOnclickNoRepeat(s, v, x, t, N, F, G, D, K) {
                when {
                    // Opening the destination search needs location permission and an attached
                    // context.
                    it === s -> {
                        // 目标地点，大的搜索框
                        context?.let { ctx ->
                            if (!hasLocationPermission()) {
                                showRequestPermissionDialog()
                                return@setOnclickNoRepeat
                            }
                            BusLineSearchDestinationActivity.start(ctx)
                            AnalyticsUtil.trackEventWithParams(
                                StringDecoder.decode("", ""), arrayMapOf(
                                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                                )
                            )
                        }
                    }


                    // G only starts the permission flow when permission is missing; otherwise the
                    // tap does nothing.
                    it === G -> {
                        if (!hasLocationPermission()) {
                            showRequestPermissionDialog()
                        }
                    }

                    // Requests a fresh fix; the result comes back through locationLiveData into
                    // onLocationReceived.
                    it === v -> {
                        // 当前位置，定位
                        if (!hasLocationPermission()) {
                            showRequestPermissionDialog()
                            return@setOnclickNoRepeat
                        }
                        startLocating()
                        AnalyticsUtil.trackEventWithParams(
                            StringDecoder.decode("", ""),
                            arrayMapOf(
                                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to StringDecoder.decode("", "")
                            )
                        )
                    }

                    // Flips the icon and the map height together, so the icon always matches the
                    // current state.
                    it === x -> {
                        // 地图展开
                        mapExpanded = !mapExpanded
                        if (mapExpanded) {
                            x.setImageResource(R.drawable.ic_bus_line_map_fold)
                        } else {
                            x.setImageResource(R.drawable.ic_bus_line_map_spread)
                        }
                        setMapHeight(mapExpanded)
                    }
                    it === t -> {
                        hideTopTip()
                        AnalyticsUtil.trackEventWithParams(
                            StringDecoder.decode("", ""), arrayMapOf(
                                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to StringDecoder.decode("", "")
                            )
                        )
                    }

                    // F and N only check permission, and a tap does nothing further once it is
                    // granted.
                    it === F || it === N -> {
                        if (!hasLocationPermission()) {
                            showRequestPermissionDialog()
                            return@setOnclickNoRepeat
                        }
                    }
                    // The favourites list opens without a permission check, unlike the other
                    // entries.
                    it === D -> {
                        // 收藏的
                        BusLineCollectListActivity.start()

                    }
                    // Does the same as s, but checks permission before it looks at the context.
                    it === K -> {
                        // 搜索框
                        if (!hasLocationPermission()) {
                            showRequestPermissionDialog()
                            return@setOnclickNoRepeat
                        }
                        context?.let { ctx ->
                            BusLineSearchDestinationActivity.start(ctx)
                        }
                    }
                }
            }
        }
    }

    /**
     * Privacy consent is set before location updates start; the my-location layer is turned on at
     * once but set up only after the map loads.
     */
    private fun initMap() {
        LocationClient.setAgreePrivacy(true)
        locationViewModel.startLocationUpdates()
        val configuration = MyLocationConfiguration.Builder(locationMode, true)
            .setAnimation(true)
            .setMarkerRotation(false)
            .build()
        mViewBind.O.run {
            map.isMyLocationEnabled = true
            // Configuration and a flat (overlook 0) camera are applied only once map tiles are
            // ready.
            map.setOnMapLoadedCallback {
                LogUtils.d(logTag, StringDecoder.decode("", ""))
                map.setMyLocationConfiguration(configuration)
                val mapStatus = MapStatus.Builder().overlook(0f).build()
                // 设置地图状态
                map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus))
            }
            map.setOnMapRenderCallbadk {
                LogUtils.d(logTag, StringDecoder.decode("", ""))
            }
            showZoomControls(false)
        }
    }

    /**
     * Example: on a 2000 px tall screen, p becomes 800 px collapsed or 1200 px expanded.
     */
    private fun setMapHeight(expanded: Boolean) {
        mViewBind.p.run {
            val mapHeight = 0.4f
            val mapRatio = if (expanded) 0.6f else mapHeight
            val height = ScreenUtils.getScreenHeight() * mapRatio
            layoutParams.height = height.toInt()
            // Assigning layoutParams back to itself triggers a new layout so the height change
            // takes effect.
            layoutParams = layoutParams
            LogUtils.d(logTag, StringDecoder.decode("", "") + ScreenUtils.getScreenHeight() + StringDecoder.decode("", "") + layoutParams.height)
        }
    }

    private fun initStationList() {
        mViewBind.z.run {
            layoutManager = LinearLayoutManager(context)
            adapter = busLineStationListAdapter
            // Keeps up to 10 off-screen rows built so that scrolling back does not rebind them.
            setItemViewCacheSize(10)
            busLineStationListAdapter.listener = (object : BusLineStation1Adapter.OnStationActionListener {
                override fun onStationClick(
                    i: Int, bean: BusLineStationBean, holder: BusLineStation1Adapter.StationHolder
                ) {
                    // Station details need location permission, the same as the search entries.
                    if (!hasLocationPermission()) {
                        showRequestPermissionDialog()
                        return
                    }
                    // 站点
                    BusLineStationDetailActivity.start(context, bean.poiInfo)
                }

                override fun onLineItemClick(
                    i: Int, info: PoiInfo, name: String, holder: BusLineStationBusLine1Adapter.StationBusLineHolder
                ) {
                    // 车次
                    val poiInfo = PoiInfo().apply {
                        this.name = name
                    }
                    BusLineBusRouteDetailActivity.start(
                        context, poiInfo, info
                    )
                }

            })
        }
    }

    /**
     * True only when both requested permission names are granted; requireContext throws if the
     * fragment is detached.
     */
    private fun hasLocationPermission(): Boolean {
        return XXPermissions.isGranted(
            requireContext(),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
    }

    /**
     * An empty map counts as denial, because all() on no values would otherwise return true.
     */
    private fun onPermissionResult(grants: Map<String, Boolean>) {
        permissionDialog?.dismiss()
        // On a grant the prompt view G and the top tip are hidden and locating starts right away.
        if (grants.isNotEmpty() && grants.values.all { it }) {
            mViewBind.G.visibility = View.GONE
            hideTopTip()
            startLocating()
            AnalyticsUtil.trackEventWithParams(
                StringDecoder.decode("", ""),
                arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
        } else {
            // The toast differs when the permissions are permanently denied, because the system
            // dialog can no longer appear.
            if (activity?.let { XXPermissions.isPermanentDenied(it, StringDecoder.decode("", ""), StringDecoder.decode("", "")) } == true) {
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
     * Exceptions from the location request are printed and swallowed, so a failed request leaves
     * the current map state in place.
     */
    private fun startLocating() {
        try {
            locationViewModel.requestLocation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows t with a pulsing u and requests ad location 226 with no listener; hideTopTip undoes
     * the view part.
     */
    private fun showGuideOverlay() {
        mViewBind.t.visibility = View.VISIBLE
        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""), arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", "")
            )
        )
        AnimationUtil.startPulse(mViewBind.u)
        AdHelper.showAd(activity, 226, null)
    }


    /**
     * When the first stored flag is false and the second is also false, a flag is written and app
     * settings open in place of the tips dialog.
     */
    private fun showRequestPermissionDialog() {
        if (!KeyValueStore.getBooleanOr(StringDecoder.decode("", ""), true) && !KeyValueStore.getBooleanOr(StringDecoder.decode("", ""), false)) {
            KeyValueStore.putBoolean(StringDecoder.decode("", ""), true)
            AppUtils.launchAppDetailsSettings()
            return
        }

        // Choice 1 means the user agreed; any other value is treated as a decline.
        LocationPermissionTipsDialog(requireContext()) { which ->
            when (which) {
                1 -> {
                    // 同意并继续
                    permissionDialog = PermissionDescriptionDialog(
                        requireContext(),
                        arrayListOf(1)
                    ).apply {
                        show()
                    }

                    permissionLauncher.launch(
                        arrayOf(
                            StringDecoder.decode("", ""), StringDecoder.decode("", "")
                        )
                    )
                    AnalyticsUtil.trackEventWithParams(
                        StringDecoder.decode("", ""), arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        )
                    )
                }
                // 下次再说
                else -> {
                    ToastUtils.showShort(StringDecoder.decode("", ""))

                    AnalyticsUtil.trackEventWithParams(
                        StringDecoder.decode("", ""), arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        )
                    )
                }
            }
        }.show()
        // Logged each time the tips dialog appears, whatever the user then chooses.
        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""), arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", "")
            )
        )


    }

    /**
     * When settings return RESULT_OK and permission is still missing, the guide overlay is shown
     * again.
     */
    private fun onSettingsResult(result: ActivityResult) {
        LogUtils.i(logTag, StringDecoder.decode("", "") + result)
        if (result.resultCode == Activity.RESULT_OK && !hasLocationPermission()) {
            showGuideOverlay()
        }
    }


    /**
     * The ad is shown only when a config exists for this location with a positive adId, and it
     * uses the config's adPlace rather than the location number.
     */
    private fun showAd(location: Int) {
        val adConfig = AdConfigManager.getInstance().getAdConfigForLocation(location)
        if (adConfig != null && adConfig.adId > 0) {
            AdHelper.showAd(activity, adConfig.adPlace, AdListenerImpl())
        }
    }

    /**
     * Reads stored JSON for a saved suggestion; a missing or unparsable entry gives null, so the
     * default hint text is used.
     */
    private fun updateSearchHint() {
        val suggestionInfoStr = KeyValueStore.getStringOr(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        val suggestionInfo = GsonUtils.fromJson(suggestionInfoStr, SuggestionResult.SuggestionInfo::class.java)
        // 更新搜索框
        mViewBind.K.text = suggestionInfo?.key ?: StringDecoder.decode("", "")
    }

    /**
     * Rebuilds markers and rows from poiList in the same order, so marker and row i describe the
     * same station.
     */
    private fun updateSitemap() {
        LogUtils.d(logTag, StringDecoder.decode("", ""))
        stationList.clear()
        poiList.forEach {
            Log.d(logTag, StringDecoder.decode("", "") + it)
            addStationMarker(it)
            stationList.add(BusLineStationBean(it))
        }
        // The adapter gets stationList itself, which is cleared and refilled on each update.
        busLineStationListAdapter.replaceData(stationList)

        // Each update sets a new marker listener in place of the previous one, so only one is
        // active.
        mViewBind.O.map.setOnMarkerClickListener(object : BaiduMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker?): Boolean {
                // poiList中找到name匹配的
                val name = marker?.title ?: ""
                val poiInfo = poiList.firstOrNull { it.name == name }
                if (poiInfo == null) {
                    LogUtils.w(logTag, StringDecoder.decode("", "") + name)
                    // Returning true consumes the tap, even when no station matches.
                    return true
                }
                // The bus lines for the dialog are parsed from the station's address field.
                val busLineList = searchRecordViewModel.parseBusLines(poiInfo.address)
                if (busLineDialog.isAdded) {
                    LogUtils.d(logTag, StringDecoder.decode("", ""))
                    return true
                }
                activity?.supportFragmentManager?.let {
                    busLineDialog
                        .setTitle(name)
                        .setBusLines(busLineList)
                        .setConfirmCallback {
                            context?.let { ctx ->
                                BusLineSearchDestinationActivity.start(ctx)
                            }
                        }
                        .showSafely(it, name)
                }
                LogUtils.d(logTag, StringDecoder.decode("", "") + name + StringDecoder.decode("", "") + busLineList)
                AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""),
                    arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    )
                )
                return true
            }
        })
    }

    // 添加一个站点的标记
    private fun addStationMarker(poiInfo: PoiInfo) {
        // Each marker is draggable and clickable, with z-index 9, and its title is what the click
        // handler uses to find the station.
        val location = LatLng(poiInfo.location.latitude, poiInfo.location.longitude)
        val marker = mViewBind.O.map.addOverlay(
            MarkerOptions()
                .position(location)
                .icon(locationIcon)
                .zIndex(9)
                .draggable(true)
                .clickable(true)
        ) as Marker
        marker.title = poiInfo.name

        // A centred text label on a background is attached as a RichView, so the station name
        // shows with the pin.
        val layout = FrameLayout()
        layout.setGravity(Gravity.CENTER)
        layout.isClickable = true
        layout.background = BitmapDescriptorFactory.fromResource(R.drawable.ic_home_bus_station_bg)
        val label = LabelUI()
        label.setText(poiInfo.name)
        label.gravity = UIGravity.CENTER
        // Padding is 10 dp left and right, 4 dp top and 6 dp bottom, converted to pixels by dp.
        label.setPadding(10.dp, 4.dp, 10.dp, 6.dp)
        val style = TextStyle()
        style.textColor = resources.getColor(R.color.theme_color)
        // dp converts 10 to pixels, so text size follows screen density.
        style.textSize = 10.dp
        label.setTextStyle(style)
        layout.addView(label)
        val view = RichView()
        view.view = layout
        marker.addRichView(view)
    }

    /**
     * Pushes a location sample to the map's location dot.
     */
    private fun applyMyLocation(locData: MyLocationData) {
        mViewBind.O.map.setMyLocationData(locData)
    }

    /**
     * Null fixes and fixes without a district are ignored; each accepted fix updates the dot, may
     * move the camera, and starts a new search.
     */
    private fun onLocationReceived(location: BDLocation?) {
        if (location != null) {
            try {
                if (location.district != null && mViewBind.O != null) {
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
                    // Accuracy comes from the fix radius, and direction comes from the view model
                    // rather than from the fix.
                    val locData = MyLocationData.Builder()
                        .accuracy(location.radius)
                        .direction(locationViewModel.direction).latitude(location.latitude)
                        .longitude(location.longitude).build()

                    val baiduMap = mViewBind.O.map
                    baiduMap.setMyLocationData(locData)
                    // The flag is cleared before the camera moves, so only the first accepted fix
                    // zooms to level 18.
                    if (firstLocate) {
                        firstLocate = false
                        val latLng = LatLng(location.latitude, location.longitude)

                        val builder = MapStatus.Builder()
                        builder.target(latLng).zoom(18.0f)
                        baiduMap.animateMapStatus(
                            MapStatusUpdateFactory.newMapStatus(
                                builder.build()
                            )
                        )
                    }
                    // Runs on every accepted fix, so searches, with their loading dialog, happen
                    // as often as fixes arrive.
                    searchNearbyPois()
                    mViewBind?.F?.text = location.district.toString()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    private fun applyMyLocationUpdate(locData: MyLocationData) {
        mViewBind.O.map.setMyLocationData(locData)

    }

    /**
     * Releases the loading dialog rather than hiding it; resetSearchState shows it again for the
     * next search.
     */
    override fun dismissLoading() {
        sCustomLoadingDialog.release()
    }

    /**
     * 根据当前坐标搜索周边POI
     */
    fun searchNearbyPois() {
        // Any earlier loading dialog is released before a new one is shown, so two never overlap.
        resetSearchState()

        LogUtils.d(logTag, StringDecoder.decode("", ""))
        // The centre is the last stored fix, or the starting coordinates when there has been none.
        val spanned = LatLng(latitude, longitude)
        val center = spanned
        mPoiSearch.searchNearby(PoiNearbySearchOption().also {
            it.keyword(StringDecoder.decode("", ""))
            it.location(center)
            // 搜索半径
            it.radius(800)
            it.pageNum(pageIndex)
            it.pageCapacity(50)
            it.radiusLimit(false)
            // Scope 2 asks for detailed POI information.
            it.scope(2)
        })
    }

    fun resetSearchState() {
        dismissLoading()
        sCustomLoadingDialog.show()
    }

    /**
     * Location data and location fixes are observed with the fragment as owner, so updates stop
     * once it is destroyed.
     */
    override fun createObserver() {
        super.createObserver()
        locationViewModel.run {
            locationDataLiveData.observe(this@SitemapNew2Fragment, ::applyMyLocation)
            locationLiveData.observe(this@SitemapNew2Fragment, ::onLocationReceived)
            locationDataLiveData.observe(this@SitemapNew2Fragment, ::applyMyLocationUpdate)
        }
        // The home-press event redraws the list from the adapter's current data.
        appViewModel().reportHomePressEvent().observeInFragment(this@SitemapNew2Fragment) {
            refreshStations(it)
        }
    }

    /**
     * The argument is ignored; every row is rebound.
     */
    private fun refreshStations(unit: Boolean?) {
        LogUtils.d(logTag, StringDecoder.decode("", ""))
        busLineStationListAdapter.notifyDataSetChanged()
    }


    /**
     * Map, list and click handlers are set up before the permission check, because both branches
     * of that check use them.
     */
    override fun initView(savedInstanceState: Bundle?) {
        LogUtils.d(logTag, StringDecoder.decode("", ""))
        initMap()
        initStationList()
        initClickListener()
        // When navigation is supported, p, x and C are hidden, so the map size toggle cannot be
        // reached.
        if (MapHelper.instance.isNaviSupported()) {
            mViewBind.p.gone()
            mViewBind.x.gone()
            mViewBind.C.gone()
        }

        // With permission, G and the tip are hidden and locating starts.
        if (hasLocationPermission()) {
            // 已经有权限
            hideTopTip()
            startLocating()
            AnalyticsUtil.trackEventWithParams(
                StringDecoder.decode("", ""),
                arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
            mViewBind.G.visibility = View.GONE
        } else {
            // Without permission, G is shown and a search runs around the starting coordinates;
            // every branch below ends in showGuideOverlay.
            mViewBind.G.visibility = View.VISIBLE

            delayAnimateMapStatus(mViewBind.O.map)
            searchNearbyPois()

            val overlayShown = KeyValueStore.getBooleanOr(StringDecoder.decode("", ""), false)
            if (!AppConfig.isAdAllowed()) {
                showGuideOverlay()
            } else {
                if (overlayShown) {
                    showGuideOverlay()
                } else {
                    showGuideOverlay()
                }
            }
        }

    }

    /**
     * Runs on first visibility: it logs an event and requests ad location 62 with no listener.
     */
    override fun lazyLoadData() {
        // 进入页面懒加载数据
        LogUtils.d(logTag, StringDecoder.decode("", ""))
        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""), arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", "")
            )
        )

        AdHelper.showAd(activity, 62, null)
    }


    /**
     * The search is destroyed here, not in onDestroyView, because the lazy PoiSearch belongs to
     * the fragment rather than to its view.
     */
    override fun onDestroy() {
        try {
            mPoiSearch.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * The location layer is turned off before the map holder is destroyed; errors are printed so
     * that super.onDestroyView still runs.
     */
    override fun onDestroyView() {
        try {
            mViewBind.O.map.isMyLocationEnabled = false
            mViewBind.O.onDestroy()
            locationViewModel.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onDestroyView()
    }

    /**
     * The map pauses and location stops while the fragment is not visible.
     */
    override fun onPause() {
        LogUtils.d(logTag, StringDecoder.decode("", ""))
        mViewBind.O.onPause()
        super.onPause()

        locationViewModel.stopLocation()
    }

    /**
     * Permission is checked again on each resume, so a grant made in system settings starts
     * locating and hides the tip.
     */
    override fun onResume() {
        LogUtils.d(logTag, StringDecoder.decode("", ""))
        mViewBind.O.onResume()
        super.onResume()
        if (hasLocationPermission()) {
            // 已经有权限
            hideTopTip()
            startLocating()
        }
        updateSearchHint()

    }

    /**
     * Listener for showAd whose callbacks all do nothing.
     */
    class AdListenerImpl : AdHelper.AdEventListener {

        override fun onLoaded(bean: EcpmBean, isEmpty: Boolean) {
        }

        override fun onError(msg: String?) {
        }

        override fun onClick() {
        }

        override fun onEcpmReady(bean: EcpmBean) {
        }

        override fun onDismissed() {
        }
    }

}
