/*
 * Shows a home screen with a map centred on the user's location, plus shortcuts to search, bus and
 * drive routes, and saved home and company addresses. Most shortcuts first check location
 * permission and prompt for it if it is missing. Location fixes arrive through
 * BusLineLocationViewModel's LiveData, which createObserver pushes into the map view; the first
 * fix after start or a refresh also moves the camera to zoom 18. Without permission, a pulsing
 * hint panel is shown, and promptLocationPermission either opens the app's system settings or a
 * tips dialog that starts the runtime request, whose callback hides the panel and asks for a fix.
 * POI search results flow from poiListener into poiResults, then into stationBeans and the station
 * adapter, while lifecycle overrides forward pause, resume and destroy to the map view.
 */
package com.peltenia.ptphoto.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.arrayMapOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.baidu.location.LocationClient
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
import com.peltenia.ptphoto.app.appViewModel
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.util.AnimationUtil
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.data.model.bean.BusLineStationBean
import com.peltenia.ptphoto.databinding.FragmentRouteNavigation5Binding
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
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.isFragmentAlive
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * The generic view model is the plain BaseViewModel; the screen's real state lives in the two
 * fragment-scoped view models declared below.
 */
class RouteNavigationHome5Fragment :
    BaseFragment1<BaseViewModel, FragmentRouteNavigation5Binding>() {
    /**
     * Scoped to this fragment by viewModels(), so it lives as long as the fragment and is shared
     * with the station adapter.
     */
    private val searchRecordLazy by viewModels<BusLineSearchRecordViewModel>()
    private val locationLazy by viewModels<BusLineLocationViewModel>()
    /**
     * Kept in a field so the permission result callback can dismiss the description dialog that
     * was shown alongside the system request.
     */
    private var permissionDialog: PermissionDescriptionDialog? = null
    private var selectedIndex = 0
    private val logTag = RouteNavigationHome5Fragment::class.java.simpleName
    /**
     * Toggled by the ratio button; true gives the map 0.6 of the screen height and false gives it
     * 0.5.
     */
    var mapFolded = false
    /**
     * Starting coordinates; the location observer overwrites both with each accepted fix.
     */
    private var latitude = 39.915446
    private var longitude = 116.403869

    private val debounceMillis = 500L

    private fun getLocationViewModel(): BusLineLocationViewModel {
        return locationLazy
    }

    /**
     * Reading this creates the POI search on first access, with poiListener already attached.
     */
    private fun getPoiSearch(): PoiSearch {
        return poiSearchLazy
    }

    private fun getLoadingDialog(): PagLoadingDialog {
        return loadingDialogLazy
    }

    private fun getSearchRecordViewModel(): BusLineSearchRecordViewModel {
        return searchRecordLazy
    }

    /**
     * Falls back to the application context when the fragment has no context, and shares the
     * search record view model with the adapter.
     */
    private val stationAdapterLazy: BusLineStation1Adapter by lazy {
        BusLineStation1Adapter(context ?: YoYoApplication.instance, viewModel = getSearchRecordViewModel())
    }

    /**
     * Acts only when the panel is visible, so stopping the pulse and showing ad slot 227 happen
     * once per hide; calling it while hidden does nothing.
     */
    private fun hideHintPanel() {
        val guideLayout = mViewBind.requestPermissionLayout
        if (guideLayout.isVisible) {
            guideLayout.isVisible = false
            AnimationUtil.stopAnimation(mViewBind.guideImage)
            AdHelper.showAd(activity, 227, null)
        }
    }

    /**
     * Read only once, in initMap, when the location configuration is built; changing it later does
     * not reconfigure the map.
     */
    private var locationMode: MyLocationConfiguration.LocationMode = MyLocationConfiguration.LocationMode.FOLLOWING

    private fun initMap() {
        // Privacy consent is set on the location client before the next line starts location
        // updates.
        LocationClient.setAgreePrivacy(true)
        getLocationViewModel().startLocationUpdates()
        val locationConfiguration: MyLocationConfiguration = MyLocationConfiguration.Builder(
            locationMode, true
        )
            .setAnimation(true)
            .setMarkerRotation(false)
            .build()
        val map = mViewBind.mapView
        // Turns on the my-location layer so that later setMyLocationData calls draw the position
        // marker.
        map.map.isMyLocationEnabled = true

        // The location configuration and a flat, zero-tilt view are applied only after the map
        // reports it has loaded.
        map.map.setOnMapLoadedCallback {
            LogUtils.d(logTag, StringDecoder.decode("", ""))
            map.map.setMyLocationConfiguration(locationConfiguration)
            map.map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().overlook(0f).build()))
        }

        map.map.setOnMapRenderCallbadk {
            LogUtils.d(logTag, StringDecoder.decode("", ""))
        }

        map.showZoomControls(false)
    }

    /**
     * While true, the next accepted location fix moves the camera to it; the observer clears it,
     * and the refresh button sets it again.
     */
    private var firstLocate = true

    /**
     * Holds the raw POIs from the last successful search; populateStationAdapter turns them into
     * stationBeans.
     */
    private val poiResults = mutableListOf<PoiInfo>()
    private var stationBeans = mutableListOf<BusLineStationBean>()

    private val poiListener = object : OnGetPoiSearchResultListener {
        override fun onGetPoiResult(result: PoiResult?) {
            // Results can arrive after the view is gone, and the steps below touch the view
            // binding, so late results are dropped.
            if (!isFragmentAlive()) {
                LogUtils.d(logTag, StringDecoder.decode("", ""))
                return
            }

            dismissLoadingDialog()
            LogUtils.d(logTag, StringDecoder.decode("", "") + result)
            // A null or not-found result clears map overlays and resets selectedIndex, but leaves
            // poiResults and the adapter as they were.
            if (result == null || result.error === SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                selectedIndex = 0
                mViewBind.mapView.map.clear()
                ToastUtils.showShort(StringDecoder.decode("", ""))
                return
            }
            // A successful search replaces poiResults completely before the adapter is rebuilt, so
            // no results are kept from earlier searches.
            if (result.error === SearchResult.ERRORNO.NO_ERROR) {
                mViewBind.mapView.map.clear()
                poiResults.clear()
                poiResults.addAll(result.allPoi)
                populateStationAdapter()

            } else if (result.error === SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
                // For an ambiguous keyword, the suggested city names are joined into one toast and
                // the map and list stay unchanged; other error codes are ignored.
                var strInfo = StringDecoder.decode("", "")
                for (cityInfo in result.suggestCityList) {
                    strInfo += cityInfo.city + ""
                }
                ToastUtils.showShort(strInfo + StringDecoder.decode("", ""))
            }
        }

        // Detail and indoor results are not used by this screen.
        override fun onGetPoiDetailResult(result: PoiDetailResult?) {
        }

        override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {}

        override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {}
    }

    /**
     * Created on first access; the listener is attached before the instance is handed out, so no
     * result can arrive unhandled.
     */
    private val poiSearchLazy by lazy {
        val search = PoiSearch.newInstance()
        search.setOnGetPoiSearchResultListener(poiListener)
        return@lazy search
    }

    private val loadingDialogLazy: PagLoadingDialog by lazy {
        PagLoadingDialog(
            activity,
            R.layout.custom_center_toast_bus_line_loading,
            0
        )
    }

    private val guideDialogLazy: NavGuideDialog by lazy {
        NavGuideDialog()
    }
    private val guideDetainmentDialogLazy: NavGuideDetainmentDialog by lazy {
        NavGuideDetainmentDialog()
    }


    /**
     * Registered while the fragment is being constructed, because the activity result API only
     * accepts registration before the fragment is created.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            permissionDialog?.dismiss()
            // The isNotEmpty guard matters because all{} on an empty map is true; a cancelled
            // request returns an empty map and must count as denied.
            if (permissions.isNotEmpty() && permissions.values.all { it }) {
                hideHintPanel()
                requestLocation()
                AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""),
                    arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    )
                )
            } else {
                // With a null activity the check yields false, so the non-permanent toast is
                // shown.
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
                    StringDecoder.decode("", ""),
                    arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    )
                )
            }
        }

    /**
     * On RESULT_OK it shows the hint panel, which itself returns early if permission has been
     * granted since.
     */
    private var activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        LogUtils.i(logTag, StringDecoder.decode("", "") + result)
        if (result.resultCode == Activity.RESULT_OK) {
            showHintPanel()
        }
    }

    /**
     * Example: on a 2000 px screen, folded gives 2000 × 0.6 = 1200 px and unfolded gives 1000 px;
     * reassigning layoutParams makes the container lay itself out again.
     */
    private fun applyMapHeight(folded: Boolean) {
        val mapFrame = mViewBind.mapContainer
        val ratio = if (folded) 0.6f else 0.5f
        val targetHeight = (ScreenUtils.getScreenHeight() * ratio).toInt()
        val params = mapFrame.layoutParams
        params.height = targetHeight
        mapFrame.layoutParams = params
        LogUtils.d(
            logTag,
            StringDecoder.decode("", "") + ScreenUtils.getScreenHeight() + StringDecoder.decode("", "") + mapFrame.layoutParams.height
        )
    }

    private fun initClickListeners() {
        val binding = mViewBind
        // setOnclickNoRepeat drops rapid repeat taps, so one tap runs one branch of the handler
        // below.
        setOnclickNoRepeat(
            binding.openPermissionButton,
            binding.searchLayout,
            binding.setRatioImage,
            binding.refreshImage,
            binding.requestPermissionLayout,
            binding.setHomeLayout,
            binding.setCompanyLayout,
            binding.tripDriveImage,
            binding.tripBusImage,
            binding.homeChangeText,
            binding.companyChangeText,
            binding.setCompanyText,
            binding.setHomeText
        ) {
            when (it) {
                binding.openPermissionButton -> {
                    // The prompt does not change the hint panel, so the visibility test after it
                    // still picks the analytics event by whether the panel was showing at the time
                    // of the tap.
                    promptLocationPermission()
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

                binding.refreshImage -> {
                    // Setting firstLocate before the request makes the next fix move the camera
                    // back onto the user.
                    if (hasLocationPermission()) {
                        firstLocate = true
                        requestLocation()
                    } else {
                        promptLocationPermission()
                    }
                }

                binding.searchLayout -> {
                    context?.let {
                        if (!hasLocationPermission()) {
                            promptLocationPermission()
                            // Returning from the click lambda skips opening the search screen
                            // until permission is granted.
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

                binding.setRatioImage -> {
                    // The flag is flipped first, so both the icon and the height reflect the new
                    // state.
                    mapFolded = !mapFolded

                    if (mapFolded) {
                        binding.setRatioImage.setImageResource(R.drawable.ic_bus_line_map_fold)
                    } else {
                        binding.setRatioImage.setImageResource(R.drawable.ic_bus_line_map_spread)
                    }
                    applyMapHeight(mapFolded)
                }

                binding.requestPermissionLayout -> {
                    hideHintPanel()
                    AnalyticsUtil.trackEventWithParams(
                        StringDecoder.decode("", ""),
                        arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        )
                    )
                }

                binding.tripDriveImage -> {
                    if (!hasLocationPermission()) {
                        promptLocationPermission()
                        return@setOnclickNoRepeat
                    }
                    // The drive image opens the line search with routeType 2 and the bus image
                    // opens it with routeType 1.
                    BusLineSearchLineActivity.start(routeType = 2)
                }
                binding.tripBusImage -> {
                    if (!hasLocationPermission()) {
                        promptLocationPermission()
                        return@setOnclickNoRepeat
                    }
                    BusLineSearchLineActivity.start(routeType = 1)
                }

                binding.setHomeLayout -> {
                    if (!hasLocationPermission()) {
                        promptLocationPermission()
                        return@setOnclickNoRepeat
                    }
                    // The saved home address is stored as JSON under a key and parsed back into a
                    // SuggestionInfo.
                    val home = GsonUtils.fromJson(
                        KeyValueStore.getStringOr(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        ),
                        SuggestionResult.SuggestionInfo::class.java
                    )
                    // A parsed address with a non-empty key opens its detail page; a missing
                    // result or a blank key opens the address picker in mode 1 (home).
                    if (home?.key?.isNotEmpty() == true) {
                        context?.let {
                            BusLineDestinationDetailActivity.launch(it, home)
                        }
                    } else {
                        context?.let { BusLineSelectAddressActivity.start(it, 1) }

                    }
                }

                binding.setCompanyLayout -> {
                    if (!hasLocationPermission()) {
                        promptLocationPermission()
                        return@setOnclickNoRepeat
                    }
                    val company = GsonUtils.fromJson(
                        KeyValueStore.getStringOr(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        ),
                        SuggestionResult.SuggestionInfo::class.java
                    )
                    // Same rule as home, but an address picker opened from here uses mode 2
                    // (company).
                    if (company?.key?.isNotEmpty() == true) {
                        context?.let {
                            BusLineDestinationDetailActivity.launch(it, company)
                        }

                    } else {
                        context?.let { BusLineSelectAddressActivity.start(it, 2) }
                    }
                }

                // The change links always open the picker, even when an address is already saved.
                binding.homeChangeText -> {
                    if (!hasLocationPermission()) {
                        promptLocationPermission()
                        return@setOnclickNoRepeat
                    }
                    context?.let { BusLineSelectAddressActivity.start(it, 1) }
                }

                binding.companyChangeText -> {
                    if (!hasLocationPermission()) {
                        promptLocationPermission()
                        return@setOnclickNoRepeat
                    }
                    context?.let { BusLineSelectAddressActivity.start(it, 2) }
                }
            }
        }
    }

    /**
     * requireContext throws if the fragment is detached; the result is true only when both listed
     * permissions are granted.
     */
    private fun hasLocationPermission(): Boolean {
        return XXPermissions.isGranted(
            requireContext(),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
        )
    }

    /**
     * Exceptions from the view model's request are printed and swallowed, so callers keep running.
     */
    private fun requestLocation() {
        try {
            getLocationViewModel().requestLocation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Has no guard against the panel already being visible, so each call logs the exposure event
     * and requests ad slot 226 again.
     */
    private fun showHintPanel() {
        if (hasLocationPermission()) {
            LogUtils.d(logTag, StringDecoder.decode("", ""))
            return
        }
        val guideLayout = mViewBind.requestPermissionLayout
        guideLayout.isVisible = true

        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""))
        )
        AnimationUtil.startPulse(mViewBind.guideImage)
        AdHelper.showAd(activity, 226, null)
    }

    /**
     * Two stored flags choose the path: firstExposure false with anyDenied false opens system
     * settings and stores a true flag; every other combination shows the tips dialog.
     */
    private fun promptLocationPermission() {
        val keyValueStore = KeyValueStore
        val firstExposure = keyValueStore.getBooleanOr(StringDecoder.decode("", ""), true)
        val anyDenied = keyValueStore.getBooleanOr(
            StringDecoder.decode("", ""),
            false
        )
        when {
            !firstExposure && !anyDenied -> {
                keyValueStore.putBoolean(StringDecoder.decode("", ""), true)
                AppUtils.launchAppDetailsSettings()
            }

            else -> {
                // Choosing option 1 shows the description dialog and starts the system request;
                // the permissionLauncher callback later dismisses that dialog.
                val dialog = LocationPermissionTipsDialog(requireContext()) { clickType ->
                    if (clickType == 1) {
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
                dialog.show()

                AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""),
                    arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""))
                )

            }
        }
    }

    /**
     * Runs on every resume, so addresses picked in other screens appear when the user returns;
     * invisible() keeps the text's layout space.
     */
    private fun updateSuggestionViews() {
        val saved = KeyValueStore
        val homeSuggestion = GsonUtils.fromJson(
            saved.getStringOr(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            ),
            SuggestionResult.SuggestionInfo::class.java
        )
        mViewBind.homeAddressText.text = homeSuggestion?.key ?: StringDecoder.decode("", "")

        if (!homeSuggestion?.key.isNullOrEmpty()) {
            mViewBind.homeAddressText.visible()
        } else {
            mViewBind.homeAddressText.invisible()
        }

        val companySuggestion = GsonUtils.fromJson(
            saved.getStringOr(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            ),
            SuggestionResult.SuggestionInfo::class.java
        )
        mViewBind.companyAddressText.text = companySuggestion?.key ?: StringDecoder.decode("", "")

        if (companySuggestion?.key?.isNotEmpty() == true) {
            mViewBind.companyAddressText.visible()
        } else {
            mViewBind.companyAddressText.invisible()
        }
    }

    /**
     * Rebuilds stationBeans from scratch with one bean per POI and hands the whole list to the
     * adapter.
     */
    private fun populateStationAdapter() {
        LogUtils.d(logTag, StringDecoder.decode("", ""))

        stationBeans.clear()

        for (poiInfo in poiResults) {
            Log.d(logTag, StringDecoder.decode("", "") + poiInfo)
            stationBeans.add(BusLineStationBean(poiInfo))
        }

        stationAdapterLazy.replaceData(stationBeans)
    }

    override fun createObserver() {
        super.createObserver()
        val locationViewModel = getLocationViewModel()
        // Observed with the fragment as lifecycle owner, so updates stop once the fragment is
        // destroyed.
        locationViewModel.locationLiveData.observe(this) {
            if (it != null) {
                try {
                    // Fixes without a district are skipped entirely, so they neither move the
                    // marker nor clear firstLocate.
                    if (it.district == null || mViewBind.mapView == null) {
                        return@observe
                    }
                    LogUtils.d(logTag, StringDecoder.decode("", "") + it)
                    Log.d(logTag, StringDecoder.decode("", "") + it.radius)
                    Log.d(
                        logTag,
                        StringDecoder.decode("", "") + it.direction +
                            StringDecoder.decode("", "") + it.latitude +
                            StringDecoder.decode("", "") + it.longitude
                    )
                    // The marker's direction comes from the view model rather than from the fix
                    // itself.
                    latitude = it.latitude
                    longitude = it.longitude
                    val locationData = MyLocationData.Builder()
                        .accuracy(it.radius) // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(locationViewModel.direction).latitude(it.latitude)
                        .longitude(it.longitude).build()
                    mViewBind.mapView.map.setMyLocationData(locationData)
                    if (firstLocate) {
                        firstLocate = false
                        val ll = LatLng(it.latitude, it.longitude)
                        val builder = MapStatus.Builder()
                        builder.target(ll).zoom(18.0f)
                        mViewBind.mapView.map.animateMapStatus(
                            MapStatusUpdateFactory.newMapStatus(
                                builder.build()
                            )
                        )
                    }
                    // Location stops after each accepted fix, so each new fix needs another
                    // requestLocation, as the refresh, resume and permission paths do.
                    locationViewModel.stopLocation()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // A second stream carries ready-built MyLocationData that goes straight to the map layer.
        locationViewModel.locationDataLiveData.observe(this) {
            if (it != null) {
                mViewBind.mapView.map.setMyLocationData(it)
            }
        }
    }

    /**
     * initMap runs before the click listeners are set, so the my-location layer is on before any
     * button can request a fix.
     */
    override fun initView(savedInstanceState: Bundle?) {
        LogUtils.d(logTag, StringDecoder.decode("", ""))

        initMap()
        initClickListeners()

        // Redraws the station list when the app-wide refresh event fires, without refetching the
        // data.
        appViewModel.stationRefreshEvent.observeInFragment(this) {
            LogUtils.d(logTag, StringDecoder.decode("", ""))
            stationAdapterLazy.notifyDataSetChanged()
        }

        MapHelper.instance.applyCustomStyle(mViewBind.mapView)

        // With permission granted, the hint panel is hidden and a fix requested at once; otherwise
        // the map is animated and the hint panel is shown.
        val hasStoragePermission = this.hasLocationPermission()
        if (hasStoragePermission) {
            this.hideHintPanel()
            this.requestLocation()

            AnalyticsUtil.trackEventWithParams(
                StringDecoder.decode("", ""),
                arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
        } else {
            delayAnimateMapStatus(mViewBind.mapView.map)
            val promptedValue =
                KeyValueStore.getBooleanOr(StringDecoder.decode("", ""), false)

            if (!AppConfig.isAdAllowed()) {
                showHintPanel()
                return
            }

            if (promptedValue) {
                showHintPanel()
                return
            }
            showHintPanel()
        }
    }

    /**
     * Runs when the fragment is first shown lazily: it logs an exposure event and requests ad slot
     * 62.
     */
    override fun lazyLoadData() {
        LogUtils.d(logTag, StringDecoder.decode("", ""))

        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""))
        )

        AdHelper.showAd(activity, 62, null)
    }

    override fun onDestroy() {
        try {
            // Going through getPoiSearch creates the lazy instance if no search ran yet, so
            // destroy always has an object to release.
            getPoiSearch().destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        try {
            // The location layer is turned off before the map view is destroyed; errors are
            // swallowed so super.onDestroyView still runs.
            mViewBind.mapView.map.isMyLocationEnabled = false
            mViewBind.mapView.onDestroy()
            getLocationViewModel().destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroyView()
    }

    override fun onPause() {
        LogUtils.d(logTag, StringDecoder.decode("", ""))
        // The map is paused before super; location updates are stopped after it.
        mViewBind.mapView.onPause()
        super.onPause()

        getLocationViewModel().stopLocation()
    }

    override fun onResume() {
        LogUtils.d(logTag, StringDecoder.decode("", ""))
        // Resuming asks for a fresh fix only when permission is granted, then reloads the saved
        // addresses.
        mViewBind.mapView.onResume()
        super.onResume()

        if (hasLocationPermission()) {
            requestLocation()
        }

        updateSuggestionViews()
    }

    /**
     * Releases the loading dialog rather than dismissing it; it is called when POI results arrive.
     */
    fun dismissLoadingDialog() {
        if (getLoadingDialog() != null) {
            getLoadingDialog()?.release()
        }
    }

}
