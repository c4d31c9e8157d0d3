/*
 * Runs the route home screen: a map that follows the device location, a panel asking for location
 * permission, rows for the saved home and company addresses, and buttons that open route search by
 * travel mode. initView sets up the map and click handlers, then starts locating if permission is
 * held or shows the panel if not. createObserver passes location fixes from
 * BusLineLocationViewModel to the map. A permission request goes through a tips dialog, then a
 * description dialog shown next to the system request, and ends in onPermissionResult. The
 * lifecycle overrides forward pause, resume and destroy to the map view, and each resume reloads
 * the saved addresses from KeyValueStore.
 */
package com.peltenia.ptphoto.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.arrayMapOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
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
import com.baidu.mapapi.search.sug.SuggestionResult
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.appEventViewModel
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.util.AnimationUtil
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.data.model.bean.BusLineStationBean
import com.peltenia.ptphoto.databinding.FragmentRouteNavigationBinding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.ui.activity.BusLineDestinationDetailActivity
import com.peltenia.ptphoto.ui.activity.BusLineSearchDestinationActivity
import com.peltenia.ptphoto.ui.activity.BusLineSearchLineActivity
import com.peltenia.ptphoto.ui.activity.BusLineSelectAddressActivity
import com.peltenia.ptphoto.ui.adapter.BusLineStation1Adapter
import com.peltenia.ptphoto.ui.widget.dialog.LocationPermissionTipsDialog
import com.peltenia.ptphoto.ui.widget.dialog.NavGuideDetainmentDialog
import com.peltenia.ptphoto.ui.widget.dialog.NavGuideDialog
import com.peltenia.ptphoto.ui.widget.dialog.PagLoadingDialog
import com.peltenia.ptphoto.ui.widget.dialog.PermissionDescriptionDialog
import com.peltenia.ptphoto.utils.AdHelper
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.utils.AppConfig
import com.peltenia.ptphoto.utils.delayAnimateMapStatus
import com.peltenia.ptphoto.viewmodel.state.BusLineLocationViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import com.hjq.permissions.XXPermissions
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.isFragmentAlive
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * The generic BaseViewModel is only a placeholder for the base class; the screen's state lives in
 * the two view models created with viewModels below.
 */
class RouteNavigationHomeFragment :
    BaseFragment1<BaseViewModel, FragmentRouteNavigationBinding>() {

    /**
     * Stays null until the user picks option 1 in the tips dialog, and is kept so
     * onPermissionResult can close the description dialog once the system request returns.
     */
    private var permissionDialog: PermissionDescriptionDialog? = null

    /**
     * Only handed to the station adapter; no other code in this class reads it.
     */
    private val searchRecordViewModel by viewModels<BusLineSearchRecordViewModel>()

    private val locationViewModel by viewModels<BusLineLocationViewModel>()

    private val TAG = RouteNavigationHomeFragment::class.java.simpleName

    /**
     * Starting coordinates, overwritten by every fix that onLocationReceived accepts.
     */
    private var latitude: Double = 39.915446
    private var longitude: Double = 116.403869

    /**
     * Makes the camera move to and zoom in on the device once; later fixes only move the location
     * marker.
     */
    private var firstLocate = true
    private var pendingAction: Int = 0


    /**
     * Built on first use and falls back to the application context when the fragment is not
     * attached. updateStationList fills it and onDataChanged redraws it.
     */
    private val stationAdapter: BusLineStation1Adapter by lazy {
        BusLineStation1Adapter(
            context = context ?: YoYoApplication.appContext(),
            viewModel = searchRecordViewModel
        )
    }
    /**
     * Toggled by setRatioImage: true gives the map 60% of the screen height and false gives it
     * 50%.
     */
    var mapFolded = false

    /**
     * Passed to MyLocationConfiguration in initMap, so the map camera follows the location marker.
     */
    private var locationMode = MyLocationConfiguration.LocationMode.FOLLOWING
    /**
     * Holds only the points of the latest successful search; updateStationList turns them into
     * adapter rows.
     */
    private val poiList: MutableList<PoiInfo> = mutableListOf()
    private var stationList: MutableList<BusLineStationBean> = mutableListOf()
    /**
     * Created on first use with poiSearchListener already attached, so every search result reaches
     * that listener.
     */
    private val poiSearch: PoiSearch by lazy {
        PoiSearch.newInstance().apply {
            setOnGetPoiSearchResultListener(poiSearchListener)
        }
    }

    /**
     * Closed through dismissLoadingDialog, which the search listener calls as soon as a result
     * arrives.
     */
    private val loadingDialog by lazy {
        PagLoadingDialog(getActivity(), R.layout.custom_center_toast_bus_line_loading, 0)
    }

    private val guideDialog by lazy { NavGuideDialog() }
    private val guideDetainmentDialog by lazy { NavGuideDetainmentDialog() }

    /**
     * Of the four callbacks, only onGetPoiResult does anything; the detail and indoor callbacks
     * are left empty.
     */
    private val poiSearchListener = object : OnGetPoiSearchResultListener {
        override fun onGetPoiResult(poiResult: PoiResult?) {
            // Results can arrive after the fragment is gone, and touching mViewBind at that point
            // would fail, so this guard returns before any view work.
            if (!isFragmentAlive()) {
                LogUtils.d(TAG, StringDecoder.decode("", ""))
                return
            }

            // The loading dialog is released before the error code is checked, so every result
            // that gets past the guard closes it, whatever its outcome.
            dismissLoadingDialog()

            LogUtils.d(TAG, StringDecoder.decode("", "") + poiResult)
            // A null result is handled like "not found": map overlays are cleared, pendingAction
            // goes back to 0 and a toast is shown.
            if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                pendingAction = 0
                mViewBind.mapView.map.clear()
                ToastUtils.showShort(StringDecoder.decode("", ""))

            } else if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                // Old overlays are removed before the new result list replaces the previous one.
                mViewBind.mapView.map.clear()

                // Clearing before addAll keeps only this search's points, so repeated searches
                // never pile up.
                poiList.clear()
                val allPoi = poiResult.allPoi
                poiList.addAll(allPoi)
                updateStationList()

            } else if (poiResult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {

                // For an ambiguous keyword, the toast is built as a prefix, then each suggested
                // city name in order, then a suffix.
                var strInfo = StringDecoder.decode("", "")
                for (cityInfo in poiResult.suggestCityList) {
                    strInfo += cityInfo.city
                    strInfo += ""
                }
                strInfo += StringDecoder.decode("", "")
                ToastUtils.showShort(strInfo)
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
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment is created; the callback forwards the granted map to onPermissionResult.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            onPermissionResult(result)
        }

    /**
     * Registered the same way; its result goes to onSettingsResult.
     */
    private var settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onSettingsResult(result)
        }

    /**
     * Acts only while the panel is visible, so repeated calls do not stop the pulse animation
     * again or show ad 227 a second time. It undoes what showPanel does.
     */
    private fun hideBusLinePanel() {
        if (mViewBind.requestPermissionLayout.isVisible) {
            mViewBind.requestPermissionLayout.visibility = View.GONE
            AnimationUtil.stopAnimation(mViewBind.guideImage)
            AdHelper.showAd(
                activity,
                227,
                null,
            )
        }
    }

    /**
     * The privacy consent flag is set before location updates are started.
     */
    private fun initMap() {
        LocationClient.setAgreePrivacy(true)

        locationViewModel.startLocationUpdates()

        val config = MyLocationConfiguration.Builder(locationMode, true)
            .setAnimation(true)
            .setMarkerRotation(false)
            .build()

        // The configuration is only built here; it is applied in onMapLoaded, after the map
        // finishes loading.
        mViewBind.mapView.let { map ->
            map.map.isMyLocationEnabled = true
            map.map.setOnMapLoadedCallback { onMapLoaded(map, config) }
            map.showZoomControls(false)
        }
    }


    /**
     * Applies the follow-mode location configuration and animates the camera to zero tilt so the
     * map is shown flat.
     */
    private fun onMapLoaded(map: TextureMapView, config: MyLocationConfiguration) {
        LogUtils.d(TAG, StringDecoder.decode("", ""))
        map.map.setMyLocationConfiguration(config)
        val mapStatus = MapStatus.Builder().overlook(0f).build()
        map.map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus))
    }

    /**
     * Target height is a share of the screen height, truncated by toInt: for a 2001 px screen,
     * folded gives 2001 × 0.6 = 1200.6 → 1200 and spread gives 1000.5 → 1000.
     */
    private fun resizeMapHeight(shouldResize: Boolean) {
        val mapContainer = mViewBind.mapContainer
        val screenHeight = ScreenUtils.getScreenHeight()

        val targetHeight = if (shouldResize) {
            (screenHeight * 0.6f).toInt()  // 折叠: 60%
        } else {
            (screenHeight * 0.5f).toInt()  // 展开: 50%
        }

        // 更新map容器高度
        val params = mapContainer.layoutParams
        params.height = targetHeight
        // Assigning layoutParams again, not just changing the height field, is what makes the view
        // lay itself out again.
        mapContainer.layoutParams = params

        LogUtils.d(
            TAG,
            StringDecoder.decode("", "") + ScreenUtils.getScreenHeight() + StringDecoder.decode("", "") + mapContainer.layoutParams.height
        )
    }

    /**
     * setOnclickNoRepeat blocks rapid repeat taps. Most branches first check location permission
     * and start a permission request instead of going on, and return@setOnclickNoRepeat leaves
     * only the click lambda.
     */
    private fun initClickListeners() {
        mViewBind.apply {
            setOnclickNoRepeat(
                requestPermissionButton,
                searchLayout,
                setRatioImage,
                requestPermissionLayout,
                setHomeImage,
                setCompanyImage,
                tripDriveImage,
                tripBicycleImage,
                tripWalkImage,
                tripBusImage,
                homeChangeText,
                companyChangeText,
                tvSetCompany,
                tvSetHome,
                complaintSuggestionsImage
            ) { v ->
                when (v) {

                    // The analytics event depends on whether the panel is visible at the time of
                    // the click. requestLocationPermission only opens dialogs, so the panel is
                    // still in its pre-result state when this is checked.
                    requestPermissionButton -> {
                        requestLocationPermission()
                        if (requestPermissionLayout.isVisible) {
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

                    // Nothing happens while the fragment has no context.
                    searchLayout -> {
                        context?.let {
                            if (!hasLocationPermission()) {
                                requestLocationPermission()
                                return@setOnclickNoRepeat
                            }

                            BusLineSearchDestinationActivity.start(it)

                            AnalyticsUtil.trackEventWithParams(
                                StringDecoder.decode("", ""),
                                arrayMapOf(
                                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                                )
                            )
                        }


                    }

                    // The icon and the map height follow the new folded state; resizeMapHeight
                    // maps true to 60% and false to 50%.
                    setRatioImage -> {
                        mapFolded = !mapFolded

                        if (mapFolded) {
                            setRatioImage.setImageResource(R.drawable.ic_bus_line_map_fold)
                        } else {
                            setRatioImage.setImageResource(R.drawable.ic_bus_line_map_spread)

                        }
                        resizeMapHeight(mapFolded)
                    }

                    // Tapping the panel itself closes it; through hideBusLinePanel this also stops
                    // the pulse and shows ad 227.
                    requestPermissionLayout -> {

                        hideBusLinePanel()


                        AnalyticsUtil.trackEventWithParams(
                            StringDecoder.decode("", ""),
                            arrayMapOf(
                                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to StringDecoder.decode("", "")
                            )
                        )
                    }


                    // Each travel-mode button passes a fixed routeType: drive 2, bicycle 4, walk
                    // 3, bus 1.
                    tripDriveImage -> {
                        if (!hasLocationPermission()) {
                            requestLocationPermission()
                            return@setOnclickNoRepeat
                        }


                        BusLineSearchLineActivity.start(routeType = 2)
                    }

                    tripBicycleImage -> {
                        if (!hasLocationPermission()) {
                            requestLocationPermission()
                            return@setOnclickNoRepeat
                        }

                        BusLineSearchLineActivity.start(routeType = 4)
                    }

                    tripWalkImage -> {
                        if (!hasLocationPermission()) {
                            requestLocationPermission()
                            return@setOnclickNoRepeat
                        }

                        BusLineSearchLineActivity.start(routeType = 3)

                    }

                    tripBusImage -> {
                        if (!hasLocationPermission()) {
                            requestLocationPermission()
                            return@setOnclickNoRepeat
                        }

                        BusLineSearchLineActivity.start(routeType = 1)
                    }

                    // The saved home is stored as JSON and parsed into a SuggestionInfo. A stored
                    // entry with a non-empty key opens its detail screen; a null result or a
                    // missing or empty key opens the address picker with mode 1.
                    setHomeImage -> {
                        if (!hasLocationPermission()) {
                            requestLocationPermission()
                            return@setOnclickNoRepeat
                        }
                        val jsonHome = KeyValueStore.getStringOr(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        );

                        val home =
                            GsonUtils.fromJson(
                                jsonHome,
                                SuggestionResult.SuggestionInfo::class.java
                            )

                        if (home != null && home.key != null && home.key.length > 0) {

                            context?.let {
                                BusLineDestinationDetailActivity.launch(
                                    it,
                                    home
                                )
                            }
                        } else {
                            context?.let {
                                BusLineSelectAddressActivity.start(it, 1);
                            }
                        }


                    }

                    // Same flow as home, but with the company entry and picker mode 2.
                    setCompanyImage -> {
                        if (!hasLocationPermission()) {
                            requestLocationPermission()
                            return@setOnclickNoRepeat
                        }

                        val jsonCompany =
                            KeyValueStore.getStringOr(
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                            );
                        val company =
                            GsonUtils.fromJson(
                                jsonCompany,
                                SuggestionResult.SuggestionInfo::class.java
                            )


                        if (company != null && company.key != null && company.key.length > 0) {
                            context?.let {
                                BusLineDestinationDetailActivity.launch(
                                    it,
                                    company
                                )
                            }
                        } else {
                            context?.let {
                                BusLineSelectAddressActivity.start(
                                    it,
                                    2
                                );
                            }
                        }

                    }

                    // Always opens the picker with mode 1, even when a home address is already
                    // saved, so the user can replace it.
                    homeChangeText -> {
                        if (!hasLocationPermission()) {
                            requestLocationPermission()
                            return@setOnclickNoRepeat
                        }

                        context?.let {
                            BusLineSelectAddressActivity.start(it, 1);
                        }
                    }

                    companyChangeText -> {
                        if (!hasLocationPermission()) {
                            requestLocationPermission()
                            return@setOnclickNoRepeat
                        }

                        context?.let {
                            BusLineSelectAddressActivity.start(
                                it,
                                2
                            );
                        }
                    }


                    // Navigates inside the nav graph and, unlike most branches, needs no location
                    // permission.
                    complaintSuggestionsImage -> {
                        nav().navigateAction(R.id.action_mainfragment_to_complaintFragment)

                    }
                }
            }
        }
    }

    /**
     * The Boolean from the event is ignored; every emission simply redraws the whole station list.
     */
    private fun onDataChanged(result: Boolean?) {
        LogUtils.d(TAG, StringDecoder.decode("", ""))
        stationAdapter.notifyDataSetChanged()
    }

    /**
     * Passes both permission names to XXPermissions.isGranted, so both must be granted for this to
     * return true.
     */
    private fun hasLocationPermission(): Boolean {
        return XXPermissions.isGranted(
            requireContext(),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
    }

    /**
     * An empty map, as returned when the request is cancelled, counts as not granted. For example,
     * {first: true, second: false} also takes the denied path.
     */
    private fun onPermissionResult(permissions: Map<String, Boolean>) {
        // 解除权限说明对话框
        permissionDialog?.dismiss()

        val allGranted = permissions.isNotEmpty() && permissions.values.all { it }

        if (allGranted) {
            hideBusLinePanel()
            // Once permission is granted, the panel is closed and a fix is requested right away,
            // without waiting for the next onResume.
            requestLocationSafely()
            AnalyticsUtil.trackEventWithParams(
                StringDecoder.decode("", ""), arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )

        } else {
            // With no activity attached, the denial is treated as not permanent, so the softer
            // toast is shown.
            val permanentlyDenied = activity?.let {
                XXPermissions.isPermanentDenied(
                    it, StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
            } ?: false
            if (permanentlyDenied) {
                ToastUtils.showShort(StringDecoder.decode("", ""))
            } else {
                ToastUtils.showShort(StringDecoder.decode("", ""))
            }

            AnalyticsUtil.trackEventWithParams(
                StringDecoder.decode("", ""), arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
        }

    }

    /**
     * Any exception from the location request is printed and swallowed, so the callers (initView,
     * onResume, onPermissionResult) keep running.
     */
    private fun requestLocationSafely() {
        try {
            locationViewModel.requestLocation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Does nothing when permission is already held. Otherwise it shows the panel, starts the guide
     * pulse and shows ad 226; hideBusLinePanel reverses the visual part.
     */
    private fun showPanel() {

        if (hasLocationPermission()) {


            LogUtils.d(TAG, StringDecoder.decode("", ""))
            return
        }

        mViewBind.requestPermissionLayout.visibility = View.VISIBLE

        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", "")
            )
        )

        AnimationUtil.startPulse(mViewBind.guideImage)

        AdHelper.showAd(
            activity,
            226,
            null,
        )

    }

    /**
     * When the first stored flag (default true) is false and the second (default false) is also
     * false, the dialogs are skipped. The second flag is set and the app's system settings page
     * opens instead, so a later call with the same stored state goes on to the dialog path.
     */
    private fun requestLocationPermission() {
        val kv = KeyValueStore

        if (!kv.getBooleanOr(StringDecoder.decode("", ""), true)
            && !kv.getBooleanOr(StringDecoder.decode("", ""), false)
        ) {
            kv.putBoolean(StringDecoder.decode("", ""), true)
            AppUtils.launchAppDetailsSettings()
            return
        }

        val ctx = requireContext()
        // The tips dialog reports the user's choice: index 1 continues to the system request, and
        // any other index shows a toast and records a separate event.
        val tipsDialog = LocationPermissionTipsDialog(ctx) { selIndex ->
            if (selIndex == 1) {

                // 显示本地权限说明对话框，然后唤起系统权限申请
                permissionDialog = PermissionDescriptionDialog(
                    requireContext(),
                    arrayListOf(1)
                )
                // The description dialog is shown before the system request is launched, so it
                // stays on screen during the request; onPermissionResult dismisses it.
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
        }
        tipsDialog.show()
        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", "")
            )
        )
    }

    /**
     * Rebuilds the rows from poiList with one BusLineStationBean per point, in order, then hands
     * the list to the adapter with replaceData.
     */
    private fun updateStationList() {
        LogUtils.d(TAG, StringDecoder.decode("", ""))
        stationList.clear()
        for (poi in poiList) {
            Log.d(TAG, StringDecoder.decode("", "") + poi)
            stationList.add(BusLineStationBean(poi))

        }

        stationAdapter.replaceData(stationList)
    }

    /**
     * Only RESULT_OK leads anywhere, and showPanel then returns early if permission has been
     * granted in the meantime.
     */
    private fun onSettingsResult(result: ActivityResult) {
        LogUtils.i(TAG, StringDecoder.decode("", "") + result)
        if (result.resultCode == Activity.RESULT_OK) {

            showPanel()
        }
    }

    /**
     * Handles each fix from the view model. Null fixes are ignored. The marker heading comes from
     * viewModel.direction rather than from the fix, and the fix's radius sets the accuracy circle.
     */
    private fun onLocationReceived(viewModel: BusLineLocationViewModel, location: BDLocation?) {
        try {
            if (location != null) {

                // A fix without a district returns here, before stopLocation, so updates keep
                // running until a fix with a district arrives.
                if (location.district == null || mViewBind.mapView == null) return

                LogUtils.d(TAG, StringDecoder.decode("", "") + location)

                Log.d(TAG, StringDecoder.decode("", "") + location.radius)
                Log.d(
                    TAG, StringDecoder.decode("", "") + location.direction
                            + StringDecoder.decode("", "") + location.latitude
                            + StringDecoder.decode("", "") + location.longitude
                )

                latitude = location.latitude
                longitude = location.longitude


                // 设置位置数据
                val locData = MyLocationData.Builder()
                    .accuracy(location.radius)
                    .direction(viewModel.direction)
                    .latitude(location.latitude)
                    .longitude(location.longitude)
                    .build()

                val map = mViewBind.mapView.map
                map.setMyLocationData(locData)

                // Only the first accepted fix moves the camera, centring it on the device at zoom
                // 18.
                if (firstLocate) {
                    firstLocate = false

                    val currentLatLng = LatLng(location.latitude, location.longitude)
                    val builder = MapStatus.Builder()
                    builder.target(currentLatLng).zoom(18.0f)
                    map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
                }

                // Locating stops after every accepted fix. onResume and onPermissionResult request
                // a new fix later.
                viewModel.stopLocation()
            }
        } catch (e: Exception) {
            // Exceptions are printed and swallowed so that one bad fix does not crash the
            // observer.
            e.printStackTrace()
        }
    }

    /**
     * A second path to the marker, using location data the view model has already built, separate
     * from onLocationReceived.
     */
    private fun applyLocationData(data: MyLocationData) {
        mViewBind.mapView.map.setMyLocationData(data)
    }

    /**
     * Two streams are observed: raw fixes go to onLocationReceived and prepared marker data goes
     * to applyLocationData.
     */
    override fun createObserver() {
        super.createObserver()

        // 定位监听
        val viewModel = locationViewModel;
        viewModel.locationLiveData.observe(this) { location ->
            onLocationReceived(viewModel, location)
        }


        // 地图显示数据监听
        viewModel.locationDataLiveData.observe(this) { data ->
            applyLocationData(data)
        }

    }

    /**
     * initMap runs first so the map and location updates exist before the click handlers and the
     * permission branch use them.
     */
    override fun initView(savedInstanceState: Bundle?) {
        LogUtils.d(TAG, StringDecoder.decode("", ""))

        initMap()

        initClickListeners()

        appEventViewModel().reportHomePressEvent().observeInFragment(
            this,
        ) { result -> onDataChanged(result) }

        // The custom map style is applied after initMap has set up the map.
        MapHelper.instance.applyCustomStyle(mViewBind.mapView)


        // With permission, the panel is hidden and a fix is requested. Without it, the map status
        // is animated and every path in the branch ends in showPanel.
        if (hasLocationPermission()) {
            hideBusLinePanel()
            requestLocationSafely()
            AnalyticsUtil.trackEventWithParams(
                StringDecoder.decode("", ""), arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
        } else {
            // Safe calls let this line run even if the binding or map is null.
            delayAnimateMapStatus(mViewBind?.mapView?.map)


            val flag = KeyValueStore.getBooleanOr(StringDecoder.decode("", ""), false)

            if (!AppConfig.isAdAllowed()) {
                showPanel()
                return
            }

            if (flag) {
                showPanel()
                return
            }
            showPanel()
        }

    }

    /**
     * Records an analytics event and shows ad 62 when the base class decides to load data.
     */
    override fun lazyLoadData() {
        LogUtils.d(TAG, StringDecoder.decode("", ""))
        // 埋点上报


        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", "")),
        )

        AdHelper.showAd(
            getActivity(),
            62,
            null,
        )

    }

    /**
     * poiSearch is destroyed with the fragment rather than the view, because the listener already
     * checks isFragmentAlive. Any failure is swallowed so super.onDestroy still runs.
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
     * The my-location layer is turned off before the map view is destroyed, and then the location
     * view model is torn down. Exceptions are swallowed so super.onDestroyView always runs.
     */
    override fun onDestroyView() {
        try {

            mViewBind.mapView.map.isMyLocationEnabled = false
            mViewBind.mapView.onDestroy()

            locationViewModel.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroyView()
    }

    override fun onPause() {
        LogUtils.d(TAG, StringDecoder.decode("", ""))
        // The map view is paused before the base class and locating is stopped after it, so no fix
        // arrives while the screen is in the background.
        mViewBind.mapView.onPause()
        super.onPause()
        locationViewModel.stopLocation()
    }


    /**
     * The map is resumed first. A new fix is requested only when permission is held, and the
     * address rows are reloaded so that changes made in the picker screens show on return.
     */
    override fun onResume() {
        LogUtils.d(TAG, StringDecoder.decode("", ""))
        mViewBind.mapView.onResume()
        super.onResume()
        if (hasLocationPermission()) {
            requestLocationSafely()
        }
        refreshSuggestionViews();


    }

    /**
     * Public so the search listener, which is a nested object, can close the loading dialog.
     */
    fun dismissLoadingDialog() {
        loadingDialog.release()
    }

    /**
     * Reads the home and company entries the same way the click handlers do, and sets each row's
     * text to the key or to a fallback text.
     */
    private fun refreshSuggestionViews() {

        val kv = KeyValueStore

        val jsonHome = kv.getStringOr(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

        val home =
            GsonUtils.fromJson(
                jsonHome,
                SuggestionResult.SuggestionInfo::class.java
            )

        mViewBind.tvHomeAddress.setText(home?.key ?: StringDecoder.decode("", ""))

        // A key of length 1 or more shows the change layout and hides the add icon; a null entry
        // counts as length 0 and hides the change layout.
        if ((home?.key?.length ?: 0) > 0) {
            mViewBind.homeChangeLayout.visible()
            mViewBind.ivHomeAdd.gone()
        } else {
            mViewBind.homeChangeLayout.gone()
        }


        val jsonCompany = kv.getStringOr(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        val company =
            GsonUtils.fromJson(
                jsonCompany,
                SuggestionResult.SuggestionInfo::class.java
            )


        mViewBind.tvCompanyAddress.setText(company?.key ?: StringDecoder.decode("", ""))

        // Same rule for the company row: a non-empty key shows companyChangeLayout and hides
        // ivCompanyAdd.
        if ((company?.key?.length ?: 0) > 0) {
            mViewBind.companyChangeLayout.visible()
            mViewBind.ivCompanyAdd.gone()
        } else {
            mViewBind.companyChangeLayout.gone()
        }

    }
}
