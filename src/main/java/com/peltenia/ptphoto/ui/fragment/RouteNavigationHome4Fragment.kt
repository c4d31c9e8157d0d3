/*
 * Shows a map centered on the device's location, with shortcuts to two saved places and buttons
 * that open destination search or address selection. Location fixes arrive through LiveData in
 * BusLineLocationViewModel, observed in createObserver; onLocationReceived updates the map
 * overlay, moves the camera once, then stops updates, and onResume starts them again when
 * permission is granted. Every click goes through one handler in initClickListeners, which either
 * asks for location permission, opens another activity, or changes the map height. A permission
 * request passes through a tips dialog, then permissionLauncher, whose callback starts locating or
 * shows a toast. Saved places are stored in KeyValueStore as SuggestionInfo JSON and are read
 * again both when drawn and when clicked.
 */
package com.peltenia.ptphoto.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.arrayMapOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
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
import com.baidu.mapapi.search.sug.SuggestionResult
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.eventViewModel
import com.peltenia.ptphoto.app.util.AnimationUtil
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.data.model.bean.BusLineStationBean
import com.peltenia.ptphoto.databinding.FragmentRouteNavigation4Binding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.ui.activity.BusLineDestinationDetailActivity
import com.peltenia.ptphoto.ui.activity.BusLineSearchDestinationActivity
import com.peltenia.ptphoto.ui.activity.BusLineSelectAddressActivity
import com.peltenia.ptphoto.ui.adapter.BusLineStation1Adapter
import com.peltenia.ptphoto.ui.widget.dialog.PagLoadingDialog
import com.peltenia.ptphoto.ui.widget.dialog.LocationPermissionTipsDialog
import com.peltenia.ptphoto.ui.widget.dialog.NavGuideDetainmentDialog
import com.peltenia.ptphoto.ui.widget.dialog.NavGuideDialog
import com.peltenia.ptphoto.ui.widget.dialog.PermissionDescriptionDialog
import com.peltenia.ptphoto.ui.widget.dialog.StationBusLineDialog
import com.peltenia.ptphoto.utils.AdHelper
import com.peltenia.ptphoto.utils.AppConfig
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.utils.delayAnimateMapStatus
import com.peltenia.ptphoto.viewmodel.state.BusLineLocationViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.isFragmentAlive
import me.hgj.jetpackmvvm.ext.view.visible
import com.hjq.permissions.XXPermissions

/**
 * BaseViewModel is only the base type parameter; the view models this screen works with are the
 * two delegated properties below.
 */
class RouteNavigationHome4Fragment : BaseFragment1<BaseViewModel, FragmentRouteNavigation4Binding>() {

    /**
     * Both view models come from viewModels(), so they are scoped to this fragment and outlive
     * configuration changes of its view.
     */
    private val searchRecordViewModel : BusLineSearchRecordViewModel by viewModels()
    private val locationViewModel: BusLineLocationViewModel by viewModels()

    private val tag = RouteNavigationHome4Fragment::class.java.simpleName
    /**
     * Toggled by clicks on A; true makes adjustMapHeight use 60% of the screen height, false 50%.
     */
    var isExpanded = false

    /**
     * Default map target used by the map-loaded callback in setupMap until onLocationReceived
     * overwrites both values with a real fix.
     */
    private var latitude = 39.915446
    private var longitude = 116.403869


    /**
     * Created lazily on first use; if the fragment is not attached at that moment it falls back to
     * the application instance as its context.
     */
    private val busLineStationAdapter by lazy {
        BusLineStation1Adapter(
            context ?: YoYoApplication.getInstance(),
            viewModel = searchRecordViewModel
        )
    }


    /**
     * Passed to MyLocationConfiguration.Builder in setupMap.
     */
    private var locationMode = MyLocationConfiguration.LocationMode.FOLLOWING
    private val locationIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_local1)
    /**
     * Lets only the first accepted fix animate the camera to zoom 18; later fixes just update the
     * location overlay data.
     */
    private var firstLocate = true

    private val busLineDialog by lazy {
        StationBusLineDialog()
    }
    /**
     * Holds the POIs of the last successful search; updateBusLineStations rebuilds busLineStations
     * from it.
     */
    private val poiList = mutableListOf<PoiInfo>()


    private val busLineStations = mutableListOf<BusLineStationBean>()

    /**
     * Acts only while s is visible, so repeated calls neither stop the animation on t again nor
     * repeat the ad call with 227.
     */
    private fun hideBusLinePanel() {
        if (mViewBind.s.isVisible){
            mViewBind.s.isVisible = false
            AnimationUtil.stopAnimation(mViewBind.t)
            AdHelper.showAd(activity, 227, null)
        }
    }

    /**
     * Privacy agreement is set on LocationClient before startLocationUpdates, so it is in place by
     * the time the view model starts updates.
     */
    private fun setupMap() {
        LocationClient.setAgreePrivacy(true)
        locationViewModel.startLocationUpdates()
        // Configure "my location" overlay
        val locCfg = MyLocationConfiguration.Builder(locationMode, true)
            .setAnimation(true)
            .setMarkerRotation(false)
            .build()

        // Inside apply, map is S.map, so every setting below targets the same map instance.
        mViewBind.S.apply {
            map.isMyLocationEnabled = true
            map.setOnMapLoadedCallback {
                // Code to execute when the map is fully loaded
                LogUtils.d(this@RouteNavigationHome4Fragment.tag, StringDecoder.decode("", ""))
                // The overlay configuration and the camera move run only after loading; the camera
                // goes to latitude/longitude at zoom 15 with overlook 0, using whatever values
                // those fields hold when loading finishes.
                map.setMyLocationConfiguration(locCfg)
                val position: MapStatus =
                    MapStatus.Builder().overlook(0f).target(LatLng(latitude,
                        longitude)).zoom(15f).build()
                map.animateMapStatus(
                    MapStatusUpdateFactory.newMapStatus(
                        position
                    )
                )
            }
            // Only logs on each render.
            map.setOnMapRenderCallbadk {
                LogUtils.d(this@RouteNavigationHome4Fragment.tag, StringDecoder.decode("", ""))
            }
            // Hides the SDK's built-in zoom buttons.
            showZoomControls(false)
        }
    }

    /**
     * Height is a fraction of the screen height, truncated by toInt: for a 2000 px screen,
     * expanded gives 1200 and collapsed 1000. Assigning layoutParams back makes the view lay out
     * again with the new height.
     */
    private fun adjustMapHeight(expanded: Boolean) {
        val params = mViewBind.p.layoutParams
        val totalHeight =
            (ScreenUtils.getScreenHeight() * (if (expanded) 0.6f else 0.5f)).toInt()
        params.height = totalHeight
        mViewBind.p.layoutParams = params
        LogUtils.d(tag, StringDecoder.decode("", "") + ScreenUtils.getScreenHeight() + StringDecoder.decode("", "") + mViewBind.p.layoutParams.height)

    }

    /**
     * One lambda is registered for all listed views and picks the action by comparing the clicked
     * view's identity against each binding field.
     */
    private fun initClickListeners() {
        setOnclickNoRepeat(
            mViewBind.q,
            mViewBind.A,
            mViewBind.s,
            mViewBind.z,
            mViewBind.y,
            mViewBind.M,
            mViewBind.L,
            mViewBind.H,
            mViewBind.tvSetCompany,
            mViewBind.tvSetHome,
            mViewBind.v,
            mViewBind.w,
            mViewBind.x
        ) { view ->
            when (view) {
                // Always goes through requestLocationPermission, whether or not permission is
                // already granted; only the analytics event differs, based on whether s is
                // visible.
                mViewBind.M -> {
                    requestLocationPermission()
                    if (mViewBind.s.isVisible) {
                        AnalyticsUtil.trackEventWithParams(
                            StringDecoder.decode("", ""), arrayMapOf(
                                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to StringDecoder.decode("", "")
                            )
                        )
                    } else {
                        AnalyticsUtil.trackEventWithParams(
                            StringDecoder.decode("", ""), arrayMapOf(
                                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to StringDecoder.decode("", "")
                            )
                        )
                    }

                }

                // Search opens only when permission is already granted; after a grant from here,
                // the launcher callback only starts locating, so the user has to tap again to open
                // search.
                mViewBind.q -> {
                    context?.let { ctx ->
                        if (!hasLocationPermission()) {
                            requestLocationPermission()
                        } else {
                            BusLineSearchDestinationActivity.start(ctx)
                            AnalyticsUtil.trackEventWithParams(
                                StringDecoder.decode("", ""), arrayMapOf(
                                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                                    , StringDecoder.decode("", "") to StringDecoder.decode("", "")
                                )
                            )
                        }
                    }
                }

                // Flips the state first, so the icon and the height both reflect the new value.
                mViewBind.A -> {
                    isExpanded = !isExpanded
                    if (isExpanded) {
                        mViewBind.A.setImageResource(R.drawable.ic_bus_line_map_fold)
                    } else {
                        mViewBind.A.setImageResource(R.drawable.ic_bus_line_map_spread)
                    }
                    adjustMapHeight(isExpanded)
                }

                // A click on s itself hides it and records an event.
                mViewBind.s -> {
                    hideBusLinePanel()
                    AnalyticsUtil.trackEventWithParams(
                        StringDecoder.decode("", ""), arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        )
                    )
                }

                // An empty or unparsable entry yields a null or key-less SuggestionInfo, which
                // leads to address selection for slot 1; the non-null assertion below is reached
                // only when the check found a non-empty key, which requires searchInfo to be
                // non-null.
                mViewBind.z -> {
                    // place 1
                    val tempHistory = KeyValueStore.getStringOr(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    val searchInfo = GsonUtils.fromJson(
                        tempHistory,
                        SuggestionResult.SuggestionInfo::class.java
                    )

                    if (searchInfo?.key.isNullOrEmpty().not()) {
                        context?.let {
                            BusLineDestinationDetailActivity.launch(
                                it,
                                searchInfo!!
                            )
                        }
                    } else {
                        context?.let { ctx ->
                            BusLineSelectAddressActivity.start(ctx, 1)
                        }
                    }
                }

                // Same flow as the first saved place, but reads the second key and opens address
                // selection with slot 2.
                mViewBind.y -> {
                    // place 2
                    val tempHistory2 =
                        KeyValueStore.getStringOr(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    val searchInfo2 = GsonUtils.fromJson(
                        tempHistory2,
                        SuggestionResult.SuggestionInfo::class.java
                    )

                    if (searchInfo2?.key.isNullOrEmpty().not()) {
                        context?.let {
                            BusLineDestinationDetailActivity.launch(
                                it,
                                searchInfo2
                            )
                        }
                    } else {
                        context?.let { ctx ->
                            BusLineSelectAddressActivity.start(ctx, 2)
                        }
                    }
                }

                // Goes straight to address selection for slot 1, even when a place is already
                // saved, so the user can replace it.
                mViewBind.L -> {
                    context?.let { ctx ->
                        BusLineSelectAddressActivity.start(ctx, 1)
                    }
                }

                // Same as above for slot 2.
                mViewBind.H -> {
                    context?.let { ctx ->
                        BusLineSelectAddressActivity.start(ctx, 2)
                    }
                }

                // v, w and x each open search with a preset text, gated on permission in the same
                // way as q.
                mViewBind.v -> {
                    context?.let { ctx ->
                        if (!hasLocationPermission()) {
                            requestLocationPermission()
                        } else {
                            BusLineSearchDestinationActivity.start(ctx, searchText = StringDecoder.decode("", ""))
                        }
                    }
                }

                mViewBind.w -> {
                    context?.let { ctx ->
                        if (!hasLocationPermission()) {
                            requestLocationPermission()
                        } else {
                            BusLineSearchDestinationActivity.start(ctx, searchText = StringDecoder.decode("", ""))
                        }
                    }
                }

                mViewBind.x -> {
                    context?.let { ctx ->
                        if (!hasLocationPermission()) {
                            requestLocationPermission()
                        } else {
                            BusLineSearchDestinationActivity.start(ctx, searchText = StringDecoder.decode("", ""))
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    private val guideDialog by lazy {
        NavGuideDialog()
    }

    private val guideDetainmentDialog by lazy {
        NavGuideDetainmentDialog()
    }

    /**
     * Any refresh event only redraws the adapter rows.
     */
    private fun onDataRefresh(refresh: Boolean) {
        LogUtils.d(tag, StringDecoder.decode("", ""))
        busLineStationAdapter.notifyDataSetChanged()
    }

    /**
     * Checks both permissions together, so it is true only when both are granted; requireContext
     * throws if the fragment is not attached.
     */
    private fun hasLocationPermission() = XXPermissions.isGranted(
        requireContext(),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", "")
    )

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts, as
     * the Activity Result API requires. The result map is empty when the request is cancelled, so
     * that case takes the failure branch too.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        permissionDialog?.dismiss()
        // Success needs every requested permission granted; it hides the panel and requests a fix.
        if (permissions.isNotEmpty() && permissions.values.all { it }) {
            hideBusLinePanel()
            startLocating()
            AnalyticsUtil.trackEventWithParams(
                StringDecoder.decode("", ""), arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    , StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
        } else {
            // With no attached activity the check yields false, and the second toast is shown.
            if (activity?.let {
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
                StringDecoder.decode("", ""), arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    , StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
        }
    }

    /**
     * Kept in a field so the permission callback can dismiss the dialog that
     * requestLocationPermission showed alongside the system prompt.
     */
    private var permissionDialog: PermissionDescriptionDialog? = null

    /**
     * Because this is lazy, the first dismissLoading call creates the dialog if nothing has shown
     * it yet.
     */
    private val loadingDialog by lazy {
        PagLoadingDialog(
            activity,
            R.layout.custom_center_toast_bus_line_loading,
            0
        )
    }

    /**
     * Has no visibility guard, so every call logs an event, restarts the pulse on t and calls the
     * ad helper with 226.
     */
    private fun showBusLinePanel() {
        mViewBind.s.isVisible = true
        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""), arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", "")
            )
        )
        AnimationUtil.startPulse(mViewBind.t)
        AdHelper.showAd(activity, 226, null)
    }

    /**
     * Opens the app settings screen instead of the dialogs only when the first flag is stored as
     * false and the second flag is false; it then sets the second flag, so this shortcut runs at
     * most once while that flag stays true. With neither key stored, the first read defaults to
     * true and the tips dialog is shown.
     */
    private fun requestLocationPermission() {
        if (!KeyValueStore.getBooleanOr(StringDecoder.decode("", ""), true) &&
            !KeyValueStore.getBooleanOr(StringDecoder.decode("", ""), false)
        ) {
            KeyValueStore.putBoolean(StringDecoder.decode("", ""), true)
            AppUtils.launchAppDetailsSettings()
            return
        }
        // Show tips dialog first
        val locationTipsDialog = LocationPermissionTipsDialog(requireContext()) { result ->
            if (result == 1) {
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
                    StringDecoder.decode("", ""), arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        , StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    )
                )
            } else {
                ToastUtils.showShort(StringDecoder.decode("", ""))
                AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""), arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        , StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    )
                )
            }
        }
        locationTipsDialog.show()
        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""), arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", "")
            )
        )
    }

    /**
     * Runs from onResume, so places saved in the address or search activities appear on return.
     * For each slot the text falls back to a decoded default when no key is stored, and the slot's
     * views show only when a key exists.
     */
    private fun refreshSuggestions() {
        // place 1
        val tempHistory = KeyValueStore.getStringOr(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        val searchInfo = GsonUtils.fromJson(
            tempHistory,
            SuggestionResult.SuggestionInfo::class.java
        )
        mViewBind.K.text = searchInfo?.key ?: StringDecoder.decode("", "")

        if (searchInfo?.key.isNullOrEmpty().not()) {
            mViewBind.C.visible()
            mViewBind.K.visible()
            // The add entry is only hidden here; this method has no path that makes it visible
            // again.
            mViewBind.tvHomeAdd.gone()
        } else {
            mViewBind.C.gone()
            mViewBind.K.gone()
        }
        // place 2
        val tempHistory2 = KeyValueStore.getStringOr(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        val searchInfo2 = GsonUtils.fromJson(
            tempHistory2,
            SuggestionResult.SuggestionInfo::class.java
        )

        mViewBind.G.text = searchInfo2?.key ?: StringDecoder.decode("", "")
        if (searchInfo2?.key.isNullOrEmpty().not()) {
            mViewBind.B.visible()
            mViewBind.G.visible()
            mViewBind.tvCompanyAdd.gone()
        } else {
            mViewBind.B.gone()
            mViewBind.G.gone()
        }
    }


    /**
     * Wraps each PoiInfo in a BusLineStationBean in search order, then hands the rebuilt list to
     * the adapter; with an empty poiList the adapter receives an empty list.
     */
    private fun updateBusLineStations() {
        LogUtils.d(tag, StringDecoder.decode("", ""))
        busLineStations.clear()
        poiList.forEach {
            Log.d(tag, StringDecoder.decode("", "") + it)
            busLineStations.add(BusLineStationBean(it))
        }
        busLineStationAdapter.replaceData(busLineStations)
    }

    /**
     * A thrown exception is printed and swallowed, so the map keeps its previous position and the
     * screen stays usable.
     */
    private fun startLocating() {
        try {
            locationViewModel.requestLocation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reset to 0 when a POI search returns nothing.
     */
    private var pendingIndex = 0

    override fun dismissLoading() {
        loadingDialog.release()
    }

    /**
     * Reached through activityLauncher; only RESULT_OK shows the panel, and every other result
     * code is ignored.
     */
    private fun onActivityResult(result: ActivityResult) {
        LogUtils.i(tag, StringDecoder.decode("", "") + result)
        if (result.resultCode == Activity.RESULT_OK) {
            showBusLinePanel()
        }
    }

    /**
     * Fixes without a district are skipped and updates keep running, so the next fix gets another
     * chance. An accepted fix updates the stored coordinates and the overlay, then stops location,
     * giving one accepted fix per startLocating call.
     */
    private fun onLocationReceived(viewModel: BusLineLocationViewModel, location: BDLocation?) {
        // 获取到位置信息后的处理逻辑
        try {
            if (location?.district != null && mViewBind.S != null) {
                LogUtils.d(tag, StringDecoder.decode("", "") + location)
                Log.d(tag, StringDecoder.decode("", "") + location.radius)
                Log.d(
                    tag,
                    StringDecoder.decode("", "") + location.direction +
                            StringDecoder.decode("", "") + location.latitude +
                            StringDecoder.decode("", "") + location.longitude
                )

                latitude = location.latitude
                longitude = location.longitude
                // 构造定位数据
                val locData = MyLocationData.Builder()
                    .accuracy(location.radius)
                    .direction(viewModel.direction)
                    .latitude(location.latitude)
                    .longitude(location.longitude)
                    .build()


                val baiduMap = mViewBind.S.map
                baiduMap.setMyLocationData(locData)

                if (firstLocate) {
                    firstLocate = false
                    val ll = LatLng(location.latitude, location.longitude)
                    val builder: MapStatus.Builder = MapStatus.Builder()
                    builder.target(ll).zoom(18.0f)
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
                }
                // Stopping here means later fixes arrive only after startLocating runs again, for
                // example from onResume.
                viewModel.stopLocation()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Null data is ignored, so the overlay keeps its last position.
     */
    private fun onLocationDataChanged(locData: MyLocationData?) {
        locData?.let {
            mViewBind.S.map.setMyLocationData(it)
        }
    }


    /**
     * The guard below returns before any view is touched when the result arrives after the
     * fragment is no longer alive.
     */
    private val poiSearchResultListener = object : OnGetPoiSearchResultListener {
        override fun onGetPoiResult(poiResult: PoiResult?) {
            if (!isFragmentAlive()) {
                LogUtils.d(tag, StringDecoder.decode("", ""))
                return
            }
            dismissLoading()
            LogUtils.d(tag, StringDecoder.decode("", "") + poiResult)
            // A null result or not-found clears the map overlays and shows a toast without
            // changing poiList.
            if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                pendingIndex = 0
                mViewBind.S.map.clear()
                ToastUtils.showShort(StringDecoder.decode("", ""))
                return
            }
            // Success clears map overlays and replaces poiList with all returned POIs before the
            // list is rebuilt.
            if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                mViewBind.S.map.clear()
                poiList.clear()
                poiList.addAll(poiResult.allPoi)
                updateBusLineStations()
                return
            }
            // For an ambiguous keyword, the toast text is built from a decoded prefix, each
            // suggested city name in order, and a decoded suffix. Any other error code ends here
            // after the loading dialog has already been dismissed.
            if (poiResult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
                // 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
                var strInfo = StringDecoder.decode("", "")
                for (cityInfo in poiResult.suggestCityList) {
                    strInfo += "${cityInfo.city}"
                    strInfo += ""
                }
                strInfo += StringDecoder.decode("", "")
                ToastUtils.showShort(strInfo)
                return
            }
        }

        // The detail and indoor callbacks do nothing.
        override fun onGetPoiDetailResult(result: PoiDetailResult?) {
        }

        override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {
        }

        override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {
        }

    }
    /**
     * The result listener is attached when the instance is first created, so every search run
     * through it reports to poiSearchResultListener.
     */
    private val poiSearch by lazy {
        PoiSearch.newInstance().apply {
            setOnGetPoiSearchResultListener(poiSearchResultListener)
        }
    }

    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onActivityResult(result)
    }

    /**
     * Observers use the fragment itself as lifecycle owner, so values are delivered only while the
     * fragment is at least started.
     */
    override fun createObserver() {
        super.createObserver()
        locationViewModel.locationLiveData.observe(this) { location ->
            onLocationReceived(locationViewModel, location)
        }
        locationViewModel.locationDataLiveData.observe(this) { locData ->
            onLocationDataChanged(locData)
        }
    }

    /**
     * The map is set up and styled before any location work, so fixes that arrive later find the
     * map already configured.
     */
    override fun initView(savedInstanceState: Bundle?) {
        LogUtils.d(tag, StringDecoder.decode("", ""))
        setupMap()
        MapHelper.instance.applyCustomStyle(mViewBind.S)
        eventViewModel.refreshEvent.observeInFragment(this) {
            onDataRefresh(it)
        }

        initClickListeners()

        // With permission granted, the panel is hidden and a fix is requested at once.
        if (hasLocationPermission()) {
            hideBusLinePanel()
            startLocating()
            AnalyticsUtil.trackEventWithParams(
                StringDecoder.decode("", ""), arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    , StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
        } else {
            // Whichever branch below runs, showBusLinePanel is called, so without permission the
            // panel is always shown after the map animation is scheduled.
            delayAnimateMapStatus(mViewBind?.S?.map)
            val alert = KeyValueStore.getBooleanOr(StringDecoder.decode("", ""), false)
            if (!AppConfig.isAdAllowed()){
                showBusLinePanel()
            }else if (alert) {
                showBusLinePanel()
            } else {
                showBusLinePanel()
            }
        }
    }

    /**
     * Logs, records an event, and calls the ad helper with 62.
     */
    override fun lazyLoadData() {
        LogUtils.d(tag, StringDecoder.decode("", ""))
        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""), arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", "")
            )
        )
        AdHelper.showAd(activity, 62, null)
    }

    /**
     * Called when returning to the active state
     */
    override fun onResume() {
        LogUtils.d(tag, StringDecoder.decode("", ""))
        // The map view is resumed before super.onResume; location restarts only when both
        // permissions are granted, and saved places are redrawn on every resume.
        mViewBind.S.onResume()
        super.onResume()
        if (hasLocationPermission()) {
            startLocating()
        }
        refreshSuggestions()
    }

    /**
     * Called when switching to the stopped state
     */
    override fun onPause() {
        LogUtils.d(tag, StringDecoder.decode("", ""))
        // Stopping location here ensures no fixes are requested while the fragment is paused;
        // onResume starts them again.
        mViewBind.S.onPause()
        super.onPause()
        locationViewModel.stopLocation()
    }

    override fun onDestroy() {
        try {
            // Reading the lazy property here creates a PoiSearch if none was made yet, only to
            // destroy it; failures are printed so super.onDestroy still runs.
            poiSearch.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        try {
            // The location layer is turned off before the map view is destroyed, and the location
            // view model is released with it; any exception is printed so super.onDestroyView
            // still runs.
            mViewBind.S.map.isMyLocationEnabled = false
            mViewBind.S.onDestroy()
            locationViewModel.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroyView()

    }

}
