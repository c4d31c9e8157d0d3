/*
 * Home map screen built on the Baidu map SDK: it shows the device location, switches the map type
 * and runs three modes that change what a map tap does. In route mode a tap drops a temporary
 * marker whose info window turns it into a saved destination. In nearby mode two taps mark a start
 * and an end and show the distance between them. In measure mode each tap adds a polygon corner
 * and updates the area. Location fixes arrive through BusLineLocationViewModel LiveData, are
 * pushed into the map's location layer, and stop after each fix, so every requestLocation call
 * yields one update. The mode flags rebuild their UI inside their setters, and a repeating
 * five-second countdown shows an ad once the fragment is resumed and no other floating window is
 * present.
 */
package com.peltenia.ptphoto.ui.fragment

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.arrayMapOf
import androidx.fragment.app.viewModels
import com.baidu.location.LocationClient
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.map.PolygonOptions
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.map.Stroke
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
import com.baidu.mapapi.utils.AreaUtil
import com.baidu.mapapi.utils.DistanceUtil
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.hyy.highlightpro.util.dp
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.util.AnimationUtil
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.databinding.FragmentRouteNavigation10Binding
import com.peltenia.ptphoto.databinding.LayoutMarkerClickBinding
import com.peltenia.ptphoto.databinding.LayoutMarkerToThereBinding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.ui.activity.BusLineSearchLineActivity
import com.peltenia.ptphoto.ui.adapter.NavRecordAdapter
import com.peltenia.ptphoto.ui.widget.dialog.BaseDialog
import com.peltenia.ptphoto.ui.widget.dialog.LocationPermissionTipsDialog
import com.peltenia.ptphoto.ui.widget.dialog.PagLoadingDialog
import com.peltenia.ptphoto.ui.widget.dialog.PermissionDescriptionDialog
import com.peltenia.ptphoto.utils.AdHelper
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.utils.AppConfig
import com.peltenia.ptphoto.utils.FloatingWindowManager
import com.peltenia.ptphoto.utils.delayAnimateMapStatus
import com.peltenia.ptphoto.viewmodel.request.RequestHomeViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineLocationViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import `in`.xiandan.countdowntimer.CountDownTimerSupport
import `in`.xiandan.countdowntimer.OnCountDownTimerListener
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.isFragmentAlive
import me.hgj.jetpackmvvm.ext.view.visible
import com.hjq.permissions.XXPermissions

class RouteNavigationHome10Fragment : BaseFragment1<BaseViewModel, FragmentRouteNavigation10Binding>() {

    /**
     * All three view models are scoped to this fragment by viewModels(); searchRecordModel
     * supplies POI history and navigation records, and locationModel supplies both location
     * LiveData streams observed in createObserver.
     */
    private val searchRecordModel by viewModels<BusLineSearchRecordViewModel>()
    private val requestHomeModel by viewModels<RequestHomeViewModel>()
    private val locationModel by viewModels<BusLineLocationViewModel>()

    private val logTag = RouteNavigationHome10Fragment::class.java.simpleName
    private var lastSearchState = 0

    /**
     * 定时器
     */
    var countDownTimer: CountDownTimerSupport? = null
    /**
     * Checked on every countdown tick; when it is true the running countdown is discarded and a
     * fresh five-second cycle begins.
     */
    private var timerExpired = false
    /**
     * Looked up by id in initView rather than through the binding, and it must be assigned before
     * bindClickListeners runs, because that method passes its value as it is at that moment.
     */
    var trackImageView: ImageView? = null
        private set
    /**
     * Last code passed to setMapMode: 0 normal, 1 satellite, 3 heat map, 4 tilted; applyMapMode
     * treats any other value like 0.
     */
    private var mapMode = 0

    /**
     * The setter redraws the toggle icon and the map type group on every assignment, even when the
     * value does not change.
     */
    var isMapTypeExpanded: Boolean = false
        set(value) {
            field = value
            updateMapTypeButton()
        }
    /**
     * Assigning true shows the route panel and the saved POI markers; assigning false hides it and
     * calls map.clear(), which also removes overlays placed by the other modes.
     */
    var isRouteMode = false
        set(value) {
            field = value
            updateRouteUi()
        }
    /**
     * Assigning false removes both distance markers and clears every overlay on the map; assigning
     * true only swaps the visible panels.
     */
    var isNearbyMode = false
        set(value) {
            field = value
            updateNearbyUi()
        }
    /**
     * Assigning false empties pointList and markerList and clears the map, so a measurement cannot
     * survive leaving the mode.
     */
    var isMeasureMode = false
        set(value) {
            field = value
            updateMeasureUi()
        }

    /**
     * Latest fix coordinates; until the first fix arrives these start values are used as the
     * camera target by resetMapOverlook and setMapTilted and as the origin for the bus search
     * button.
     */
    private var latitude = 39.915446
    private var longitude = 116.403869
    private val intervalMillis: Long = 500
    /**
     * Holds whichever of the measuring polygon or the distance polyline was drawn last;
     * drawPolygon removes it before adding a new polygon.
     */
    var routeOverlay: Overlay? = null
        private set
    /**
     * Set by the first nearby-mode tap; while it and endMarker are both non-null, further nearby
     * taps are ignored.
     */
    var startMarker: Marker? = null
    var endMarker: Marker? = null
    /**
     * Current tap marker in route mode; marker clicks are matched to it by title, and
     * showTargetMarker removes it and sets it to null.
     */
    var tempMarker: Marker? = null
        private set
    /**
     * Destination marker last placed by showTargetMarker; marker clicks whose title equals its
     * title open the bus line search.
     */
    var targetMarker: Marker? = null
        private set
    /**
     * Only the info window created by showTempMarker is kept here, so hideInfoWindow(infoWindow)
     * affects that window and not the one shown by showTargetMarker.
     */
    private var infoWindow: InfoWindow? = null
    /**
     * Measure-mode markers, in tap order and parallel to pointList; the list is cleared when the
     * mode is exited, and map.clear() takes the markers off the map.
     */
    var markerList: ArrayList<Marker> = ArrayList<Marker>()
        private set
    /**
     * Polygon corners in tap order; AreaUtil and drawPolygon need at least three of them before
     * they produce a result.
     */
    var pointList: ArrayList<LatLng> = ArrayList<LatLng>()
        private set
    private val guideDialog: BaseDialog? by lazy {
        null
    }
    private val guideDetainmentDialog: BaseDialog? by lazy {
        null
    }
    /**
     * Uses the fragment context when attached and otherwise the value returned by
     * YoYoApplication.loadRiskPunishRecords().
     */
    private val navRecordAdapter by lazy {
        NavRecordAdapter(context ?: YoYoApplication.loadRiskPunishRecords())
    }
    /**
     * Passed to the MyLocationConfiguration built in initMap, which is applied only once the map
     * has loaded.
     */
    private var locationMode: MyLocationConfiguration.LocationMode = MyLocationConfiguration.LocationMode.FOLLOWING
    /**
     * Each lazy descriptor is created once on first use and shared by every marker of that kind.
     */
    private val clickMarkerBitmap by lazy {
        BitmapDescriptorFactory.fromResource(R.drawable.ic_nav_click_marker)
    }
    private val toThereMarkerBitmap by lazy {
        BitmapDescriptorFactory.fromResource(R.drawable.ic_nav_to_there_marker)
    }
    private val pinMarkerBitmap by lazy {
        BitmapDescriptorFactory.fromResource(R.drawable.ic_nav_measure_marker)
    }
    /**
     * While true, the next accepted fix animates the camera to it at zoom 18 and resets the flag;
     * the locate button sets it back to true to recenter the map.
     */
    var firstLocate = true
    /**
     * Only onGetPoiResult reacts to results; the detail and indoor callbacks are left empty.
     */
    private val poiListener = object : OnGetPoiSearchResultListener {
        override fun onGetPoiResult(poiResult: PoiResult?) {
            // Search results arrive asynchronously and may come after the fragment is gone, so
            // they are dropped before any view or dialog is touched.
            if (!isFragmentAlive()) {
                LogUtils.d(logTag, StringDecoder.decode("", ""))
                return
            }

            // The loading dialog is released before the result is inspected, so it closes on every
            // outcome that gets past the alive check.
            dismissLoadingDialog()
            LogUtils.d(logTag, StringDecoder.decode("", "") + poiResult)

            // A null result and RESULT_NOT_FOUND are handled the same way: the search state is
            // reset to 0, a toast is shown and nothing else happens.
            if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                lastSearchState = 0
                ToastUtils.showShort(StringDecoder.decode("", ""))
                return
            }

            // NO_ERROR needs no further handling here; for AMBIGUOUS_KEYWORD every suggested city
            // name is appended to a message that is shown as one toast.
            when (poiResult.error) {
                SearchResult.ERRORNO.NO_ERROR -> {
                }

                SearchResult.ERRORNO.AMBIGUOUS_KEYWORD -> {
                    var errorMessage = StringDecoder.decode("", "")
                    for (city in poiResult.suggestCityList) {
                        errorMessage += city.city + ""
                    }
                    ToastUtils.showShort(errorMessage + StringDecoder.decode("", ""))
                }

                else -> {
                }
            }
        }

        override fun onGetPoiDetailResult(result: PoiDetailResult?) {
        }

        override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {
        }

        override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {
        }
    }
    /**
     * Created lazily with poiListener attached; because onDestroy reads this property, the
     * instance is created there if no search ran earlier, and then destroyed.
     */
    private val poiSearch by lazy {
        val search = PoiSearch.newInstance()
        search.setOnGetPoiSearchResultListener(poiListener)
        search
    }
    /**
     * Loading dialog for searches; dismissLoadingDialog calls release on it rather than hiding it.
     */
    private val loadingDialog by lazy {
        PagLoadingDialog(
            activity,
            R.layout.custom_center_toast_bus_line_loading,
            0
        )
    }
    private var permissionDialog: PermissionDescriptionDialog? = null
    /**
     * Registered as a property initializer so the registration happens while the fragment is being
     * created, which the Activity Result API requires before the fragment is started.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        permissionDialog?.dismiss()
        // Success requires a non-empty result with every permission granted; an empty map, as
        // returned when the request is cancelled, is treated as a denial.
        if (permissions.isNotEmpty() && permissions.values.all { it }) {
            // 权限被授予
            mViewBind.permissionTipView.visibility = View.GONE
            // After a grant the guide overlay is closed first, and then a single fix is requested
            // through stopLocating.
            hideLocationGuide()
            stopLocating()
            AnalyticsUtil.trackEventWithParams(
                StringDecoder.decode("", ""),
                arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                )
            )
        } else {
            // 权限被拒绝
            val shouldShowRationale = activity?.let {
                // Chooses which denial toast is shown; when the activity is null the value falls
                // back to false and the second toast appears.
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
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                )
            )
        }
    }

    /**
     * When settings returns RESULT_OK, showLocationGuide is called; that method returns at once if
     * the permission is already granted.
     */
    private var settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        LogUtils.i(logTag, StringDecoder.decode("", "") + result)
        if (result.resultCode == Activity.RESULT_OK) {
            showLocationGuide()
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Observed with the fragment itself as lifecycle owner, so the observer follows the
        // fragment's lifecycle rather than its view's.
        locationModel.locationLiveData.observe(this) { location ->
            if (location != null) {
                try {
                    // Fixes without a district are skipped entirely, so they neither move the map
                    // nor stop the location updates.
                    if (location.district == null || mViewBind.mapView == null) return@observe

                    LogUtils.d(logTag, StringDecoder.decode("", "") + location)

                    Log.d(logTag, StringDecoder.decode("", "") + location.radius)
                    Log.d(
                        logTag,
                        StringDecoder.decode("", "") + location.direction +
                            StringDecoder.decode("", "") + location.latitude +
                            StringDecoder.decode("", "") + location.longitude
                    )
                    // Stored for later use by the camera resets, the tilted view and the bus
                    // search origin.
                    latitude = location.latitude
                    longitude = location.longitude
                    // Heading comes from locationModel.direction rather than from the fix, while
                    // accuracy and coordinates come from the fix.
                    val locData = MyLocationData.Builder()
                        .accuracy(location.radius)
                        .direction(locationModel.direction)
                        .latitude(location.latitude)
                        .longitude(location.longitude)
                        .build()
                    val markMap = mViewBind.mapView.map
                    markMap.setMyLocationData(locData)
                    // 首次定位时把地图移到当前位置
                    if (firstLocate) {
                        firstLocate = false
                        markMap.animateMapStatus(
                            MapStatusUpdateFactory.newMapStatus(
                                MapStatus.Builder()
                                    .target(LatLng(location.latitude, location.longitude))
                                    .zoom(18F)
                                    .build()
                            )
                        )
                    }
                    // After the district label is updated, location updates are stopped, so every
                    // requestLocation call produces one accepted fix.
                    mViewBind?.tvLocation?.text = "${location.district}"
                    // 不继续定位
                    locationModel.stopLocation()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // A second stream delivers ready-built MyLocationData that is pushed straight into the
        // location layer without moving the camera or stopping updates.
        locationModel.locationDataLiveData.observe(this) { locData ->
            try {
                mViewBind.mapView.map.setMyLocationData(locData)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Two stored flags are read, one defaulting to true and one to false; only when both read
     * false is a key set to true and the app settings page opened, and every other combination
     * shows the tips dialog. On a fresh install, for example, the first flag reads its default
     * true, so the dialog appears.
     */
    fun checkLocationPermission() {
        val isTrue = KeyValueStore.getBooleanOr(
            StringDecoder.decode("", ""),
            true
        )
        val isFalse = KeyValueStore.getBooleanOr(
            StringDecoder.decode("", ""),
            false
        )
        if (!isTrue && !isFalse) {
            KeyValueStore.putBoolean(
                StringDecoder.decode("", ""),
                true
            )
            AppUtils.launchAppDetailsSettings()
        } else {
            // 显示权限说明对话框
            LocationPermissionTipsDialog(requireContext()) { result ->
                if (result == 1) {
                    permissionDialog =
                        PermissionDescriptionDialog(requireContext(), arrayListOf(1))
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
            // Tracked each time the tips dialog is shown, before the user answers it.
            AnalyticsUtil.trackEventWithParams(
                StringDecoder.decode("", ""),
                arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                )
            )
        }
    }

    /**
     * setAgreePrivacy is called before location updates start, because the Baidu location client
     * must not be used before it. The location configuration is built here but applied only inside
     * the map-loaded callback.
     */
    private fun initMap() {
        // 启动定位
        LocationClient.setAgreePrivacy(true)
        locationModel.startLocationUpdates()
        val myLocationConfiguration = MyLocationConfiguration.Builder(locationMode, true)
            .setAnimation(true)
            .setMarkerRotation(false)
            .build()
        val mapView = mViewBind.mapView
        mapView.map.isMyLocationEnabled = true
        // Once the map has loaded, the location style is applied and the camera is animated to an
        // overlook of 0, so the map starts flat.
        mapView.map.setOnMapLoadedCallback {
            LogUtils.d(logTag, StringDecoder.decode("", ""))
            mapView.map.setMyLocationConfiguration(myLocationConfiguration)
            val mapStatus = MapStatus.Builder()
                // 将视角调至不倾斜
                .overlook(0F)
                .build()
            mapView.map.animateMapStatus(
                MapStatusUpdateFactory.newMapStatus(mapStatus)
            )
        }
        mapView.map.setOnMapRenderCallbadk {
            LogUtils.d(logTag, StringDecoder.decode("", ""))
        }
        // The built-in zoom buttons are hidden.
        mapView.showZoomControls(false)
        // The modes are checked in a fixed order (nearby, then route, then measure), so if more
        // than one flag is true only the first one handles the tap.
        mapView.map.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
            override fun onMapClick(latLng: LatLng?) {
                LogUtils.d(logTag, StringDecoder.decode("", "") + latLng)
                try {
                    when {
                        isNearbyMode -> {
                            LogUtils.d(logTag, StringDecoder.decode("", ""))
                            // The first tap sets the start marker and the second sets the end
                            // marker; once both exist, taps are ignored until leaving the mode
                            // clears them.
                            if (endMarker != null && startMarker != null) {
                                LogUtils.d(logTag, StringDecoder.decode("", ""))
                                return
                            }
                            LogUtils.d(logTag, StringDecoder.decode("", "") + latLng)
                            latLng?.let {
                                when {
                                    startMarker == null -> showStartMarker(it)

                                    endMarker == null -> showEndMarker(it)
                                }
                            }
                        }

                        isRouteMode -> {
                            LogUtils.d(logTag, StringDecoder.decode("", ""))
                            // A null position ends the handler; otherwise the previous temporary
                            // marker and info window are replaced.
                            latLng ?: return
                            showTempMarker(latLng)
                        }

                        isMeasureMode -> {
                            LogUtils.d(logTag, StringDecoder.decode("", ""))
                            // A null position returns before anything is added; otherwise the
                            // corner is stored, a pin is placed, the polygon is redrawn (visible
                            // from three corners) and the area text is refreshed.
                            pointList.add(latLng ?: return)
                            addMarkerToList(latLng)
                            drawPolygon()
                            updateAreaText()
                        }
                    }
                } catch (e: Exception) {
                    LogUtils.e(logTag, StringDecoder.decode("", "") + e)
                }
            }

            // Same dispatch as a plain map tap, except that the POI's position is used and its
            // name becomes the marker title.
            override fun onMapPoiClick(mapPoi: MapPoi?) {
                LogUtils.d(logTag, StringDecoder.decode("", "") + mapPoi)
                try {
                    when {
                        isNearbyMode -> {
                            LogUtils.d(logTag, StringDecoder.decode("", ""))
                            if (endMarker != null && startMarker != null) {
                                LogUtils.d(logTag, StringDecoder.decode("", ""))
                                return
                            }
                            LogUtils.d(logTag, StringDecoder.decode("", "") + mapPoi)
                            mapPoi?.let {
                                when {
                                    startMarker == null -> showStartMarker(it.position)

                                    endMarker == null -> showEndMarker(it.position)
                                }
                            }
                        }

                        isRouteMode -> {
                            LogUtils.d(logTag, StringDecoder.decode("", ""))
                            // The POI name becomes the temporary marker's title, and that title is
                            // later saved with the search record.
                            showTempMarker(mapPoi?.position ?: return, mapPoi.name)
                        }

                        isMeasureMode -> {
                            LogUtils.d(logTag, StringDecoder.decode("", ""))
                            // The position is checked for null twice; each check returns before
                            // the list or the map is changed.
                            pointList.add(mapPoi?.position ?: return)
                            addMarkerToList(mapPoi?.position ?: return, mapPoi.name)
                            drawPolygon()
                            updateAreaText()
                        }
                    }
                } catch (e: Exception) {
                    LogUtils.e(logTag, StringDecoder.decode("", "") + e)
                }
            }
        })
        // 添加标记点击事件
        mapView.map.setOnMarkerClickListener(object : BaiduMap.OnMarkerClickListener {
            // Outside route mode it returns false, leaving the click to the SDK's default
            // handling; in route mode it always returns true, even after an exception.
            override fun onMarkerClick(marker: Marker?): Boolean {
                try {
                    if (!isRouteMode) {
                        LogUtils.d(logTag, StringDecoder.decode("", ""))
                        return false
                    }

                    LogUtils.d(logTag, StringDecoder.decode("", "") + marker)
                    marker?.let {
                        // Markers are matched by title rather than by identity, and the temporary
                        // marker is checked first, so if both markers share a title the temporary
                        // branch wins. When tempMarker is null its title reads as null, so a
                        // clicked marker with a null title matches the first branch.
                        when (it.title) {
                            tempMarker?.title -> {
                                // Saving before showSearchResults means the redrawn history
                                // already contains this point as a target marker.
                                saveSearchRecord(it.position, it.title)
                                showSearchResults()
                            }

                            targetMarker?.title -> {
                                openBusLineSearch(it.position, targetMarker?.title)
                            }
                        }
                    }
                } catch (e: Exception) {
                    LogUtils.e(logTag, StringDecoder.decode("", "") + e)
                }
                return true
            }
        })
    }

    /**
     * setOnclickNoRepeat filters out rapid repeated clicks on the listed views; views not handled
     * in the when block are passed to a RouteNavigationHome10ClickListener built with the binding
     * and this fragment.
     */
    private fun bindClickListeners() {
        val binding = mViewBind
        setOnclickNoRepeat(
            binding.refreshLocationText,
            binding.requestPermissionLayout,
            binding.permissionTipView,
            binding.normalMapButton,
            binding.searchLayout,
            binding.satelliteMapButton,
            binding.tiltedMapButton,
            binding.locateButton,
            binding.heatMapButton,
            binding.mapTypeShowImage,
            binding.routeModeButton,
            binding.nearbyModeButton,
            binding.moreButton,
            binding.measureModeButton,
            binding.exitRouteButton,
            binding.exitNearbyButton,
            binding.routeTipButton,
            binding.routeLayout,
            trackImageView,
            binding.busSearchButton,
            binding.measureDistanceBackPanel,
            binding.defaultAddressButton,
            binding.exitMeasureButton,
            binding.clearMeasureButton,
            binding.routeSearchButton,
            binding.measureAreaBackPanel,
            binding.searchButton,
            binding.routeSearchTab,
            binding.routeFindTab,
            binding.refreshImage, binding.tvRequestPermission, binding.clSetHome, binding.ivSetHome, binding.clSetCompany,
            binding.ivSetCompany, binding.tvHomeChange, binding.tvCompanyChange, binding.llMeasureDistance, binding.ivRevoke,
            binding.ivDelete, binding.ivBack, binding.llMarker, binding.llMarkerBack, binding.llMeasureArea,
            binding.ivAreaRevoke, binding.ivAreaDelete, binding.ivAreaBack,
        ) {
            when (it) {
                // trackImageView is matched by the value it holds now; if it is still null, no
                // view matches it here.
                binding.refreshLocationText, binding.permissionTipView, trackImageView -> {
                    checkLocationPermission()
                }

                binding.requestPermissionLayout -> {
                    hideLocationGuide()
                }

                binding.mapTypeShowImage -> {
                    // 展开或收起地图类型
                    isMapTypeExpanded = !isMapTypeExpanded
                }

                binding.normalMapButton -> {
                    // Map type buttons pass codes 0, 1, 3 and 4 to setMapMode; code 2 is not used
                    // by any button.
                    setMapMode(0)
                }

                binding.satelliteMapButton -> {
                    setMapMode(1)
                }

                binding.heatMapButton -> {
                    setMapMode(3)
                }

                binding.tiltedMapButton -> {
                    setMapMode(4)
                }

                // With the permission granted, firstLocate is reset so the next fix recenters the
                // camera, and then one fix is requested; without it, the permission flow starts
                // instead.
                binding.locateButton -> {
                    // 重新定位到当前位置
                    if (hasLocationPermission()) {
                        firstLocate = true
                        stopLocating()
                    } else {
                        checkLocationPermission()
                    }
                }

                binding.routeModeButton -> {
                    isRouteMode = true
                }

                binding.exitRouteButton -> {
                    isRouteMode = false
                }

                binding.nearbyModeButton -> {
                    isNearbyMode = true
                }

                binding.exitNearbyButton -> {
                    isNearbyMode = false
                }

                binding.measureModeButton -> {
                    isMeasureMode = true
                }

                binding.exitMeasureButton, binding.clearMeasureButton -> {
                    isMeasureMode = false
                }

                // Uses the latest stored coordinates, or the start values if no fix has arrived,
                // with a blank title.
                binding.busSearchButton -> {
                    // 去公交查询
                    openBusLineSearch(LatLng(latitude, longitude), "")
                }
                else -> RouteNavigationHome10ClickListener(binding, this)(it)
            }
        }
    }

    /**
     * The order matters: the map must exist before setMapMode animates it, and trackImageView must
     * be found before bindClickListeners registers it. Here isMapTypeExpanded is set to true and
     * satellite mode is the starting map type.
     */
    override fun initView(savedInstanceState: Bundle?) {

        // 初始化地图
        initMap()
        isMapTypeExpanded = true

        setMapMode(1)
        // 应用自定义样式
        MapHelper.instance.applyCustomStyle(mViewBind.mapView)

        // 获取跟踪 ImageView 引用
        trackImageView = mViewBind.root.findViewById(R.id.iv_map_track)

        bindClickListeners()

        // 启动定时器
        startCountDown()

        LogUtils.d(logTag, StringDecoder.decode("", ""))
        // With the permission granted, the guide is hidden and one fix is requested; without it,
        // the tip view is shown and the camera is animated by delayAnimateMapStatus.
        if (hasLocationPermission()) {
            hideLocationGuide()
            stopLocating()
            AnalyticsUtil.trackEventWithParams(
                StringDecoder.decode("", ""),
                arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                )
            )
            mViewBind.permissionTipView.visibility = View.GONE
        } else {
            mViewBind.permissionTipView.visibility = View.VISIBLE
            delayAnimateMapStatus(mViewBind.mapView?.map)
            val isFloatingWindowShown =
                KeyValueStore.getBooleanOr(
                    StringDecoder.decode("", ""),
                    false
                )
            // Whichever of the three branches runs, showLocationGuide is called; the two flags
            // only decide which return is taken.
            val isFirstRequest = AppConfig.isAdAllowed()

            if (!isFirstRequest) {
                showLocationGuide()
                return
            }

            if (isFloatingWindowShown) {
                showLocationGuide()
                return
            }

            showLocationGuide()
        }
    }

    /**
     * Any previous info window and temporary marker are removed first, so at most one temporary
     * marker exists at a time. The new marker has zIndex 9 and the given title.
     */
    private fun showTempMarker(latLng: LatLng, title: String? = StringDecoder.decode("", "")) {
        try {
            // 先移除之前的信息窗口
            mViewBind.mapView.map.hideInfoWindow(infoWindow)
            tempMarker?.remove()
            tempMarker =
                mViewBind.mapView.map.addOverlay(
                    MarkerOptions()
                        .position(latLng)
                        .icon(clickMarkerBitmap)
                        .zIndex(9)
                        .draggable(true)
                        .clickable(true)
                ) as Marker
            tempMarker?.title = title
            // 定义信息窗口点击监听器
            val infoWindowClickListener = InfoWindow.OnInfoWindowClickListener {
                // 添加新标记
                showTargetMarker(latLng, title)
                // A null title still places the target marker, but nothing is saved to the
                // history.
                title?.let {
                    saveSearchRecord(latLng, it)
                }
            }
            val mBtnBinding = LayoutMarkerClickBinding.inflate(LayoutInflater.from(context))

            // The info window is drawn from the inflated layout as a bitmap, offset by -44 dp from
            // the marker position, and its click is handled by infoWindowClickListener.
            infoWindow = InfoWindow(
                BitmapDescriptorFactory.fromView(mBtnBinding.root),
                latLng,
                (-44).dp, infoWindowClickListener
            )
            mViewBind.mapView.map.showInfoWindow(infoWindow, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Any existing start marker is removed before the new one is added; the pin bitmap is shifted
     * by 30 in y.
     */
    private fun showStartMarker(latLng: LatLng, title: String? = StringDecoder.decode("", "")) {
        try {
            startMarker?.remove()
            startMarker =
                mViewBind.mapView.map.addOverlay(
                    MarkerOptions()
                        .position(latLng)
                        .icon(pinMarkerBitmap)
                        .yOffset(30)
                        .zIndex(9)
                        .draggable(true)
                        .clickable(true)
                ) as Marker
            startMarker?.title = title
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Switches to the normal map type, turns on 3D buildings and animates to the stored
     * coordinates at zoom 18 with an overlook of -45.
     */
    private fun setMapTilted() {
        mViewBind.mapView.map.mapType = BaiduMap.MAP_TYPE_NORMAL
        // 启用建筑物3D效果
        mViewBind.mapView.map.setBuildingsEnabled(true)
        // 设置地图中心点和俯角
        val centerPoint = LatLng(latitude, longitude)
        val mapStatus = MapStatus.Builder()
            .target(centerPoint)
            .zoom(18f)
            .overlook(-45f)
            .build()
        mViewBind.mapView.map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus))
    }

    /**
     * Adds a measure pin and records it in markerList; if adding fails, the exception is printed
     * and the point stays in pointList without a marker.
     */
    private fun addMarkerToList(latLng: LatLng, title: String? = StringDecoder.decode("", "")) {
        try {
            val overlay = mViewBind.mapView.map.addOverlay(
                MarkerOptions()
                    .position(latLng)
                    .icon(pinMarkerBitmap)
                    .yOffset(30)
                    .zIndex(9)
                    .draggable(true)
                    .clickable(true)
            ) as Marker
            overlay.title = title
            markerList.add(overlay)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Despite its name, this calls locationModel.requestLocation(); exceptions are printed and
     * swallowed.
     */
    fun stopLocating() {
        try {
            locationModel.requestLocation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置地图模式
     */
    private fun applyMapMode(mode: Int) {
        // Mode 3 switches on the heat map without changing the map type, so going from satellite
        // (1) to heat (3) keeps the satellite imagery under the heat layer. Every mode other than
        // 4 first resets the overlook to 0.
        when (mode) {
            0 -> {
                resetMapOverlook()
                mViewBind.mapView.map.setBaiduHeatMapEnabled(false)
                // 默认地图
                mViewBind.mapView.map.mapType = BaiduMap.MAP_TYPE_NORMAL
            }

            1 -> {
                resetMapOverlook()
                mViewBind.mapView.map.setBaiduHeatMapEnabled(false)
                // 卫星地图
                mViewBind.mapView.map.mapType = BaiduMap.MAP_TYPE_SATELLITE
            }

            3 -> {
                resetMapOverlook()
                mViewBind.mapView.map.setBaiduHeatMapEnabled(true)
            }

            4 -> {
                setMapTilted()
                mViewBind.mapView.map.setBaiduHeatMapEnabled(false)
            }

            else -> {
                resetMapOverlook()
                mViewBind.mapView.map.setBaiduHeatMapEnabled(false)
                // 默认地图
                mViewBind.mapView.map.mapType = BaiduMap.MAP_TYPE_NORMAL
            }
        }
    }

    /**
     * The existing end marker is not removed here; the click handler calls this only while
     * endMarker is null. Afterwards the line and the distance are drawn from both markers.
     */
    private fun showEndMarker(latLng: LatLng, title: String? = StringDecoder.decode("", "")) {
        endMarker =
            mViewBind.mapView.map.addOverlay(
                MarkerOptions()
                    .position(latLng)
                    .icon(pinMarkerBitmap)
                    .zIndex(9)
                    .yOffset(30)
                    .draggable(true)
                    .clickable(true)
            ) as Marker
        endMarker?.title = title
        drawRoutePolyline()
        updateDistanceText()
    }

    /**
     * The icon and the group's visibility both follow isMapTypeExpanded; INVISIBLE keeps the
     * group's layout space, unlike GONE.
     */
    private fun updateMapTypeButton() {
        mViewBind.mapTypeShowImage.setImageResource(
            if (isMapTypeExpanded) {
                R.drawable.ic_nav_map_type_select
            } else {
                R.drawable.ic_nav_map_type_select_spread
            }
        )
        mViewBind.mapTypeGroup.visibility = if (isMapTypeExpanded) View.VISIBLE else View.INVISIBLE
    }

    /**
     * The destination's info window is kept only in a local variable, and clicking it opens the
     * bus line search for this point.
     */
    private fun showTargetMarker(latLng: LatLng, title: String?) {
        targetMarker =
            mViewBind.mapView.map.addOverlay(
                MarkerOptions()
                    .position(latLng)
                    .icon(toThereMarkerBitmap)
                    .zIndex(9)
                    .draggable(true)
                    .clickable(true)
            ) as Marker
        targetMarker?.title = title
        // 定义信息窗口点击监听器
        val infoWindowClickListener = InfoWindow.OnInfoWindowClickListener {
            openBusLineSearch(latLng, title)
        }
        val mBtnBinding = LayoutMarkerToThereBinding.inflate(LayoutInflater.from(context))

        // 创建信息窗口并显示
        val tempInfoWindow = InfoWindow(
            BitmapDescriptorFactory.fromView(mBtnBinding.root),
            latLng,
            (-44).dp, infoWindowClickListener
        )
        mViewBind.mapView.map.showInfoWindow(tempInfoWindow, false)
        // 清除之前的点击标记
        tempMarker?.remove()
        tempMarker = null
    }

    /**
     * Entering the mode hides the search and map type controls and shows the area panel with its
     * placeholder texts. Leaving it drops all points and markers, clears the map and restores the
     * map type group according to isMapTypeExpanded.
     */
    private fun updateMeasureUi() {
        if (isMeasureMode) {
            mViewBind.mapTypeGroup.visibility = View.INVISIBLE
            mViewBind.searchLayout.visibility = View.INVISIBLE
            mViewBind.mapTypeShowImage.visibility = View.INVISIBLE
            mViewBind.measureAreaLayout.visibility = View.VISIBLE
            mViewBind.measureAreaBackPanel.visibility = View.VISIBLE

            mViewBind.measureAreaText.text = StringDecoder.decode("", "")
            mViewBind.measureAreaUnitText.text = StringDecoder.decode("", "")
        } else {
            pointList.clear()
            markerList.clear()
            // 清除地图覆盖物
            mViewBind.mapView.map.clear()
            if (isMapTypeExpanded) {
                mViewBind.mapTypeGroup.visibility = View.VISIBLE
            } else {
                mViewBind.mapTypeGroup.visibility = View.INVISIBLE
            }
            mViewBind.mapTypeShowImage.visibility = View.VISIBLE
            mViewBind.searchLayout.visibility = View.VISIBLE
            mViewBind.measureAreaLayout.visibility = View.INVISIBLE
            mViewBind.measureAreaBackPanel.visibility = View.INVISIBLE
        }
    }

    /**
     * Each saved POI is shown as a target marker with its own info window.
     */
    private fun showPoiMarker(poiInfo: PoiInfo) {
        showTargetMarker(poiInfo.location, poiInfo.name)
    }

    /**
     * Entering the mode swaps in the distance panel; leaving it removes and nulls both markers, so
     * the next entry starts again at the start marker.
     */
    private fun updateNearbyUi() {
        if (isNearbyMode) {
            mViewBind.mapTypeGroup.visibility = View.INVISIBLE
            mViewBind.searchLayout.visibility = View.INVISIBLE
            mViewBind.mapTypeShowImage.visibility = View.INVISIBLE
            mViewBind.measureDistanceLayout.visibility = View.VISIBLE
            mViewBind.measureDistanceBackPanel.visibility = View.VISIBLE
            mViewBind.measureDistanceText.text = StringDecoder.decode("", "")
        } else {
            startMarker?.remove()
            endMarker?.remove()
            startMarker = null
            endMarker = null
            // 清除地图覆盖物
            mViewBind.mapView.map.clear()
            if (isMapTypeExpanded) {
                mViewBind.mapTypeGroup.visibility = View.VISIBLE
            } else {
                mViewBind.mapTypeGroup.visibility = View.INVISIBLE
            }
            mViewBind.mapTypeShowImage.visibility = View.VISIBLE
            mViewBind.searchLayout.visibility = View.VISIBLE
            mViewBind.measureDistanceLayout.visibility = View.INVISIBLE
            mViewBind.measureDistanceBackPanel.visibility = View.INVISIBLE
        }
    }

    /**
     * 打开公交线路搜索
     */
    private fun openBusLineSearch(latLng: LatLng, title: String?) {
        // The point is wrapped in a PoiInfo and passed as endPoi to
        // BusLineSearchLineActivity.start.
        val poi = PoiInfo()

        poi.location = latLng
        poi.name = title
        BusLineSearchLineActivity.start(endPoi = poi)
    }

    /**
     * 保存搜索记录
     */
    private fun saveSearchRecord(latLng: LatLng, title: String) {
        // Stored through addPoiHistory; showSearchResults reads it back through loadPoiHistory.
        val poi = PoiInfo()
        poi.location = latLng
        poi.name = title
        searchRecordModel.addPoiHistory(poi)
    }

    /**
     * With fewer than three corners, placeholder texts are shown. From an area of 1000 upward the
     * value is divided by 1000f and a different unit label is used; for example, 2500 is formatted
     * as 2.5f, while 800 is formatted unchanged.
     */
    fun updateAreaText() {
        if (pointList.size < 3) {
            mViewBind.measureAreaText.text = StringDecoder.decode("", "")
            mViewBind.measureAreaUnitText.text = StringDecoder.decode("", "")
            return
        }
        val area = AreaUtil.calculateArea(pointList)
        if (area >= 1000) {
            val unit = StringDecoder.decode("", "")
            mViewBind.measureAreaText.text = String.format(StringDecoder.decode("", ""), area / 1000f)
            mViewBind.measureAreaUnitText.text = unit
        } else {
            val unit = StringDecoder.decode("", "")
            mViewBind.measureAreaText.text = String.format(StringDecoder.decode("", ""), area)
            mViewBind.measureAreaUnitText.text = unit
        }
    }

    /**
     * If a marker is null, the start coordinates are used in its place. The distance is truncated
     * by toInt before the unit is chosen, so 1234.9 becomes 1234 and is formatted as 1.234f, while
     * 999.9 becomes 999 and keeps the smaller unit.
     */
    private fun updateDistanceText() {
        val distance = DistanceUtil.getDistance(
            startMarker?.position ?: LatLng(39.915446, 116.403869),
            endMarker?.position ?: LatLng(39.915446, 116.403869)
        ).toInt()
        val unit: String
        if (distance >= 1000) {
            unit = StringDecoder.decode("", "")
            mViewBind.measureDistanceText.text = String.format(StringDecoder.decode("", ""), distance / 1000f)
            mViewBind.measureUnitText.text = unit
        } else {
            unit = StringDecoder.decode("", "")
            mViewBind.measureDistanceText.text = String.format(StringDecoder.decode("", ""), distance)
            mViewBind.measureUnitText.text = unit
        }
    }

    /**
     * 重置地图倾斜角度
     */
    private fun resetMapOverlook() {
        // 关闭建筑物3D效果
        mViewBind.mapView.map.setBuildingsEnabled(false)
        // 重置地图中心点和俯角
        val centerPoint = LatLng(latitude, longitude)
        // Turns off 3D buildings and animates back to the stored coordinates at zoom 18 with an
        // overlook of 0.
        val mapStatus = MapStatus.Builder()
            .target(centerPoint)
            .zoom(18f)
            .overlook(0f)
            .build()
        mViewBind.mapView.map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus))
    }

    /**
     * Entering the mode shows the route panel and redraws the history markers. Leaving it hides
     * the stored info window, removes the temporary marker, hides the panel and clears every
     * overlay on the map.
     */
    private fun updateRouteUi() {
        if (isRouteMode) {
            mViewBind.routeLayout.visibility = View.VISIBLE
            showSearchResults()
        } else {
            mViewBind.mapView.map.hideInfoWindow(infoWindow)
            tempMarker?.remove()
            mViewBind.routeLayout.visibility = View.GONE
            // 清除地图覆盖物
            mViewBind.mapView.map.clear()
        }
    }

    fun dismissLoadingDialog() {
        loadingDialog.release()
    }

    /**
     * The code is recorded in mapMode before applyMapMode changes the map.
     */
    fun setMapMode(mode: Int) {
        mapMode = mode
        applyMapMode(mode)
    }

    /**
     * The map is cleared before the history is drawn, so only the saved POIs remain visible; a
     * null history leaves the map empty.
     */
    private fun showSearchResults() {
        try {
            // 先移除之前的信息窗口
            mViewBind.mapView.map.hideInfoWindow(infoWindow)
            tempMarker?.remove()
            // 清除地图覆盖物
            mViewBind.mapView.map.clear()
            searchRecordModel.loadPoiHistory()?.forEach { record ->
                showPoiMarker(record)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The previous overlay is removed on every call. Fewer than three points leaves no polygon and
     * only logs; otherwise a copy of pointList becomes the polygon, so later taps do not change
     * the drawn shape until the next redraw.
     */
    fun drawPolygon() {
        // 先移除之前的覆盖物
        routeOverlay?.remove()
        if (pointList.isNotEmpty() && pointList.size >= 3) {
            val points = ArrayList<LatLng>()
            points.addAll(pointList)
            val polygonOptions = PolygonOptions()
                .fillColor(Color.parseColor(StringDecoder.decode("", "")))
                .stroke(Stroke(5, Color.parseColor(StringDecoder.decode("", ""))))
                .points(points)
            routeOverlay = mViewBind.mapView.map.addOverlay(polygonOptions)
            return
        }
        LogUtils.d(logTag, StringDecoder.decode("", ""))
    }

    /**
     * 隐藏定位引导提示
     */
    fun hideLocationGuide() {
        // This acts only while the guide is visible, so repeated calls neither stop the animation
        // again nor show the ad again.
        if (mViewBind.requestPermissionLayout.visibility == View.VISIBLE) {
            // 隐藏权限申请提示
            mViewBind.requestPermissionLayout.visibility = View.GONE

            AnimationUtil.stopAnimation(mViewBind.refreshImage)
            AdHelper.showAd(
                activity,
                227,
                null
            )
        }
    }

    /**
     * A solid polyline 10 wide is drawn only when both markers exist, and it is stored in
     * routeOverlay.
     */
    private fun drawRoutePolyline() {
        val points = ArrayList<LatLng>()
        if (startMarker != null && endMarker != null) {
            points.add(startMarker?.position ?: LatLng(39.915446, 116.403869))
            points.add(endMarker?.position ?: LatLng(39.915446, 116.403869))

            val polylineOptions = PolylineOptions()
                .width(10)
                .color(Color.parseColor(StringDecoder.decode("", "")))
                .points(points)
                .dottedLine(false) // 设置为实线
            routeOverlay = mViewBind.mapView.map.addOverlay(polylineOptions)
        }
    }

    /**
     * 显示定位引导提示
     */
    private fun showLocationGuide() {

        // Returns early when the permission is already granted, so callers can call this without
        // checking first.
        if (hasLocationPermission()) {
            LogUtils.d(logTag, StringDecoder.decode("", ""))
            return
        }
        // 显示权限申请提示
        mViewBind.requestPermissionLayout.visibility = View.VISIBLE

        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""))
        )

        // The pulse animation started here is stopped by hideLocationGuide.
        AnimationUtil.startPulse(mViewBind.refreshImage)
        AdHelper.showAd(activity, 226, null)
    }

    /**
     * Each cycle lasts 5000 ms with 1000 ms ticks. When a cycle ends with the fragment resumed and
     * no other floating window open, an ad is shown and no new cycle starts; in every other case a
     * new cycle begins, so the loop repeats until those conditions are met.
     */
    fun startCountDown() {
        countDownTimer = CountDownTimerSupport(5_000, 1000)
        countDownTimer?.setOnCountDownTimerListener(object : OnCountDownTimerListener {
            override fun onTick(millis: Long) {
                if (timerExpired) {
                    timerExpired = false
                    countDownTimer?.stop()
                    // The old timer is stopped and set to null before startCountDown, which
                    // replaces it with a new instance.
                    countDownTimer = null
                    startCountDown()
                }
            }

            override fun onFinish() {
                // 检查fragment是否还在前台
                if (isResumed) {
                    // 检查是否有其他浮窗显示
                    if (!FloatingWindowManager.hasOtherFloatingWindows(requireActivity())) {
                        LogUtils.d(logTag, StringDecoder.decode("", ""))
                        // The return skips the restart below, so after an ad the countdown does
                        // not start again from this callback.
                        AdHelper.showAd(activity, 112, AdListenerAdapter(this@RouteNavigationHome10Fragment))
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
     * Logs, tracks an event and shows an ad.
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
     * 更新建议视图
     */
    private fun updateSuggestionViews() {

        // Home and company addresses are stored as JSON strings and parsed into SuggestionInfo
        // with Gson. A null result or an empty key hides the address text and its change layout.
        val homeSuggestion: SuggestionResult.SuggestionInfo? =
            KeyValueStore.getStringOr(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            ).let { json ->
                GsonUtils.fromJson(
                    json,
                    SuggestionResult.SuggestionInfo::class.java
                )
            }
        mViewBind.homeAddressText.text = homeSuggestion?.key ?: StringDecoder.decode("", "")
        if (homeSuggestion == null || homeSuggestion.key.isNullOrEmpty()) {
            mViewBind.homeChangeLayout.gone()
            mViewBind.homeAddressText.gone()
        } else {
            mViewBind.homeChangeLayout.visible()
            mViewBind.homeAddressText.visible()
            mViewBind.tvHomeAdd.gone()
        }

        val companySuggestion: SuggestionResult.SuggestionInfo? =
            KeyValueStore.getStringOr(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            ).let { json ->
                GsonUtils.fromJson(
                    json,
                    SuggestionResult.SuggestionInfo::class.java
                )
            }
        mViewBind.companyAddressText.text = companySuggestion?.key ?: StringDecoder.decode("", "")
        if (companySuggestion == null || companySuggestion.key.isNullOrEmpty()) {
            mViewBind.companyChangeLayout.gone()
            mViewBind.companyAddressText.gone()
        } else {
            mViewBind.companyChangeLayout.visible()
            mViewBind.companyAddressText.visible()
            mViewBind.tvCompanyAdd.gone()
        }
    }

    /**
     * 加载导航记录
     */
    private fun loadNavRecords() {

        // A null result leaves the adapter's current records unchanged.
        searchRecordModel.loadNavRecords()?.let { records ->
            // 更新适配器数据
            navRecordAdapter.replaceRecords(records)
        }
    }

    /**
     * 权限检查
     */
    fun hasLocationPermission(): Boolean {
        // Returns true only when both named permissions are granted.
        return XXPermissions.isGranted(
            requireContext(),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
    }

    override fun onDestroy() {
        try {
            // Exceptions are caught so super.onDestroy always runs.
            poiSearch.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * The timer is stopped, the location layer is disabled, the MapView is destroyed and the
     * location model is released; any exception is printed so that super.onDestroyView still runs.
     */
    override fun onDestroyView() {
        try {
            countDownTimer?.stop()
            // 关闭定位
            mViewBind.mapView.map.isMyLocationEnabled = false
            // 销毁地图
            mViewBind.mapView.onDestroy()
            locationModel.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroyView()
    }

    override fun onPause() {
        LogUtils.d(logTag, StringDecoder.decode("", ""))
        // The MapView is paused before super.onPause, and location updates stop while the screen
        // is not visible.
        mViewBind.mapView.onPause()
        super.onPause()
        // 停止定位
        locationModel.stopLocation()
    }

    override fun onResume() {
        LogUtils.d(logTag, StringDecoder.decode("", ""))
        // On each resume the navigation records and the address views are reloaded, and one fix is
        // requested when the permission is granted.
        mViewBind.mapView.onResume()
        super.onResume()

        // 加载导航记录
        loadNavRecords()

        if (hasLocationPermission()) {
            stopLocating()
        }
        updateSuggestionViews()
    }

    companion object
}
