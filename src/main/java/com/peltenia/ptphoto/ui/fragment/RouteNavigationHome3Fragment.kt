/*
 * Shows a map screen that follows the device position, checks two permissions before most actions
 * and sends taps to search, address-picking and complaint screens. initView sets up the map, the
 * click handlers and a rotating text carousel. It then either requests a fix from
 * BusLineLocationViewModel or makes the u view visible with a pulse animation and an ad.
 * createObserver feeds the view model's LiveData into onLocationReceived and
 * onLocationDataUpdated, which push position data onto the map and recentre it only while
 * firstLocate is set. Permission prompts go through LocationPermissionTipsDialog,
 * permissionLauncher and onPermissionResult; onPause stops updates, onResume requests a fix again
 * when permitted, and onDestroyView tears down the map, the carousel timer and the view model.
 */
package com.peltenia.ptphoto.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.arrayMapOf
import androidx.fragment.app.viewModels

import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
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
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.util.AnimationUtil
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.data.model.AddressBean
import com.peltenia.ptphoto.databinding.FragmentRouteNavigation3Binding
import com.peltenia.ptphoto.databinding.LayoutNavGuideBinding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.ui.activity.BusLineSearchDestinationActivity
import com.peltenia.ptphoto.ui.activity.BusLineSelectAddress2Activity
import com.peltenia.ptphoto.ui.widget.EasyGuideLayer
import com.peltenia.ptphoto.ui.widget.dialog.LocationPermissionTipsDialog
import com.peltenia.ptphoto.ui.widget.dialog.NavGuideDetainmentDialog
import com.peltenia.ptphoto.ui.widget.dialog.NavGuideDialog
import com.peltenia.ptphoto.ui.widget.dialog.PagLoadingDialog
import com.peltenia.ptphoto.ui.widget.dialog.PermissionDescriptionDialog
import com.peltenia.ptphoto.ui.widget.dialog.SelectAddressDialog
import com.peltenia.ptphoto.utils.AdHelper
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.utils.AppConfig
import com.peltenia.ptphoto.utils.AssetReader
import com.peltenia.ptphoto.utils.GuideUtils
import com.peltenia.ptphoto.utils.RxTimers
import com.peltenia.ptphoto.utils.delayAnimateMapStatus
import com.peltenia.ptphoto.viewmodel.state.BusLineLocationViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel

import com.google.gson.reflect.TypeToken

import com.hjq.permissions.XXPermissions

import io.reactivex.disposables.Disposable


import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.isFragmentAlive

/**
 * Extends BaseFragment1 with a plain BaseViewModel; the two view models this fragment actually
 * uses are scoped to it through viewModels().
 */
class RouteNavigationHome3Fragment : BaseFragment1<BaseViewModel, FragmentRouteNavigation3Binding>() {

    private val searchRecordViewModel: BusLineSearchRecordViewModel by viewModels()
    /**
     * Source of location fixes: startLocationUpdates, requestLocation and stopLocation drive it,
     * and createObserver reads its two LiveData streams.
     */
    private val locationViewModel: BusLineLocationViewModel by viewModels()

    private val tag = RouteNavigationHome3Fragment::class.java.simpleName
    /**
     * Last known position; starts at a fixed coordinate pair and is overwritten by every fix that
     * onLocationReceived accepts.
     */
    private var latitude: Double = 39.915446
    private var longitude: Double = 116.403869
    /**
     * Accuracy radius of the last accepted fix, zero until one arrives.
     */
    private var radius: Float = 0f


    /**
     * Created once on first use and then reused; each tap on q or z replaces its listener before
     * showing it again.
     */
    val selectAddressDialog by lazy {
        SelectAddressDialog()
    }

    private val guideDialog by lazy {
        NavGuideDialog()
    }
    private val guideDetainmentDialog by lazy {
        NavGuideDetainmentDialog()
    }

    /**
     * Read once from an asset and parsed with Gson as a list of strings; startTextCarousel indexes
     * into it on every tick.
     */
    val noticeList: List<String> by lazy {
        val json = AssetReader.readAsset(
            context, StringDecoder.decode(
                "",
                ""
            )
        )
        val listType = object : TypeToken<List<String>>() {}.type
        val list = GsonUtils.fromJson<List<String>>(json, listType)
        LogUtils.d(tag, StringDecoder.decode("", "") + list)
        list
    }

    /**
     * Holds the carousel timer subscription so onDestroyView can dispose it; it is assigned only
     * in startTextCarousel.
     */
    private var locationDisposable: Disposable? = null

    /**
     * Overridden to release loadingDialog; the ?. call skips the release when the lazy value is
     * null.
     */
    override fun dismissLoading() {
        loadingDialog?.release()
    }

    /**
     * Mode handed to MyLocationConfiguration.Builder in initMap.
     */
    private var locationMode = MyLocationConfiguration.LocationMode.FOLLOWING
    private var selectedIndex = 0
    private val markerIcon: BitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_local1)

    /**
     * When true, the next accepted fix also recentres and zooms the map. onLocationReceived clears
     * it and the y/K taps set it again, so later fixes only update the marker.
     */
    private var firstLocate = true

    // 添加POI检索监听器
    private val poiListener = object : OnGetPoiSearchResultListener {
        // Checks isFragmentAlive first so nothing below touches the view binding after teardown. A
        // null result and RESULT_NOT_FOUND are handled alike, while NO_ERROR and any other code
        // fall through without action.
        override fun onGetPoiResult(result: PoiResult?) {

            if (!isFragmentAlive()) {
                LogUtils.d(tag, StringDecoder.decode("", ""))
                return
            }
            // Releases the loading dialog on every path past the liveness check, including a null
            // result.
            dismissLoading()

            LogUtils.d(tag, StringDecoder.decode("", "") + result)
            if (result == null) {
                // 没有找到结果
                selectedIndex = 0
                mViewBind.O.map.clear()
                ToastUtils.showShort(StringDecoder.decode("", ""))
                return
            }
            when (result.error) {
                SearchResult.ERRORNO.NO_ERROR -> {
                }
                SearchResult.ERRORNO.RESULT_NOT_FOUND -> {
                    // 没有找到结果
                    selectedIndex = 0
                    mViewBind.O.map.clear()
                    ToastUtils.showShort(StringDecoder.decode("", ""))
                }
                SearchResult.ERRORNO.AMBIGUOUS_KEYWORD -> {
                    // 关键字未找到，需要在指定城市搜索
                    var str = StringDecoder.decode("", "")
                    // Builds one toast message from the suggested cities, in the order the result
                    // lists them.
                    for (cityCode in result.suggestCityList) {
                        str += cityCode.city + ""
                    }
                    ToastUtils.showShort(str + StringDecoder.decode("", ""))
                }
                else -> {

                }
            }
        }

        override fun onGetPoiDetailResult(result: PoiDetailResult?) {}
        override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {}
        override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {}
    }
    // 初始化PoiSearch
    private val poiSearch: PoiSearch by lazy {
        // Created lazily with poiListener attached, so search results arrive through that
        // listener; onDestroy calls destroy on it.
        PoiSearch.newInstance().apply {
            setOnGetPoiSearchResultListener(poiListener)
        }
    }

    /**
     * Built lazily against the host activity; dismissLoading releases it.
     */
    private val loadingDialog: PagLoadingDialog? by lazy {
        PagLoadingDialog(
            this.activity,
            R.layout.custom_center_toast_bus_line_loading,
            0
        )
    }
    /**
     * Set when the user confirms in LocationPermissionTipsDialog and dismissed in
     * onPermissionResult, so the description stays on screen while the system prompt is open.
     */
    private var permissionDialog: PermissionDescriptionDialog? = null

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is started. The callback receives one Boolean per requested permission.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        onPermissionResult(result)
    }

    /**
     * Routes the result of any launch through this launcher into onSettingsResult.
     */
    private var settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onSettingsResult(result)
    }

    /**
     * Acts only while u is visible, so repeated calls neither stop the animation again nor show
     * the ad again. It undoes showLocationTips, which made u visible and started the pulse on x.
     */
    private fun hideTips() {
        if (mViewBind.u.visibility == View.VISIBLE) {
            mViewBind.u.visibility = View.GONE

            AnimationUtil.stopAnimation(mViewBind.x)
            AdHelper.showAd(this.activity, 227, null)
        }
    }

    /**
     * Gives LocationClient privacy consent first and then starts updates in the view model. It
     * builds a configuration with animation and no marker rotation, and applies it only after the
     * map reports that it has loaded.
     */
    private fun initMap() {
        LocationClient.setAgreePrivacy(true)
        locationViewModel.startLocationUpdates()
        // 配置定位模式
        val customConfig = MyLocationConfiguration
            .Builder(this.locationMode, true)
            .setAnimation(true)
            .setMarkerRotation(false)
            .build()
        val mapView = mViewBind.O

        // 设置定位图层
        val baiduMap = mapView.map
        // Turns on the location layer now so that setMyLocationData calls from the observers have
        // a layer to draw on.
        baiduMap.isMyLocationEnabled = true

        // 地图加载完成回调
        baiduMap.setOnMapLoadedCallback {
            // The configuration built above is applied here, once the map has finished loading,
            // and not at setup time.
            onMapLoaded(mapView, customConfig)
        }

        // 地图渲染完成回调
        baiduMap.setOnMapRenderCallbadk {
            onMapRender()
        }

        // Hides the built-in zoom buttons.
        mapView.showZoomControls(false)
    }

    /**
     * Applies the location configuration built in initMap and animates the map to a flat view with
     * overlook 0.
     */
    private fun onMapLoaded(mapView: TextureMapView, locationConfiguration: MyLocationConfiguration) {
        LogUtils.d(tag, StringDecoder.decode("", ""))
        val map = mapView.map
        map.setMyLocationConfiguration(locationConfiguration)

        val mapStatus = MapStatus
            .Builder()
            .overlook(0.0f)
            .build()
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus))
    }

    private fun onMapRender() {
        LogUtils.d(tag, StringDecoder.decode("", ""))
    }

    /**
     * Registers one handler for nine views through setOnclickNoRepeat and dispatches on the
     * clicked view. Most branches check permission first and fall back to
     * requestLocationPermission.
     */
    private fun setOnClickListeners() {
        setOnclickNoRepeat(
            mViewBind.L,
            mViewBind.r,
            mViewBind.u,
            mViewBind.z,
            mViewBind.y,
            mViewBind.q,
            mViewBind.K,
            mViewBind.s,
            mViewBind.v
        ) {
            when (it) {
                // Setting firstLocate before the request makes the next fix recentre the map at
                // zoom 18 again.
                mViewBind.y, mViewBind.K -> {
                    if (hasLocationPermission()) {
                        firstLocate = true
                        requestLocation()
                    } else {
                        requestLocationPermission()
                    }
                }

                mViewBind.L -> {
                    // Starts the permission flow without checking current grants. The two
                    // analytics branches differ only by whether u is visible at the time of the
                    // tap.
                    requestLocationPermission()
                    if (mViewBind.u.visibility == View.VISIBLE) {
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

                mViewBind.s, mViewBind.r -> {
                    // Does nothing if the fragment has no context. return@setOnclickNoRepeat
                    // leaves the whole click handler, so no analytics event is sent when
                    // permission is missing.
                    context?.let { context ->
                        if (!hasLocationPermission()) {
                            requestLocationPermission()
                            return@setOnclickNoRepeat
                        }
                        BusLineSearchDestinationActivity.start(context)

                        AnalyticsUtil.trackEventWithParams(
                            StringDecoder.decode("", ""),
                            arrayMapOf(
                                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to StringDecoder.decode("", "")
                            )
                        )
                    }
                }

                mViewBind.u -> {
                    hideTips()
                    AnalyticsUtil.trackEventWithParams(
                        StringDecoder.decode("", ""),
                        arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        )
                    )
                }

                mViewBind.q, mViewBind.z -> {
                    if (!hasLocationPermission()) {
                        requestLocationPermission()
                        return@setOnclickNoRepeat
                    }
                    activity?.let {
                        // 从Activity获取FragmentManager
                        val fragmentManager = it.supportFragmentManager
                        // The listener is replaced on each tap because the dialog instance is
                        // shared. Only the first selected item's name is used, and an empty or
                        // null list opens nothing.
                        selectAddressDialog.setListener(object : SelectAddressDialog.OnAddressSelectedListener {
                            override fun onAddressSelected(list: List<AddressBean.AddressItemBean>?) {
                                val name = list?.let { items -> items.firstOrNull() }?.name
                                context?.let { context ->
                                    name?.let {
                                        BusLineSelectAddress2Activity.start(context, it)
                                    }
                                }
                            }
                        }).showSafely(fragmentManager, StringDecoder.decode("", ""))
                    }
                    // Sent even when activity is null, since it sits outside the let block.
                    AnalyticsUtil.trackEventWithParams(
                        StringDecoder.decode("", ""),
                        arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        )
                    )
                }

                mViewBind.v -> {
                    // Navigates with the NavController action from the main fragment to the
                    // complaint screen.
                    nav().navigateAction(R.id.action_mainfragment_to_complaintFragment)
                }
            }
        }
    }


    /**
     * Returns true only when XXPermissions reports both named permissions granted; requireContext
     * throws if this is called while the fragment is detached.
     */
    private fun hasLocationPermission(): Boolean {
        return XXPermissions.isGranted(
            requireContext(),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
    }

    /**
     * Dismisses the description dialog opened before the launch, whatever the outcome.
     */
    private fun onPermissionResult(permissions: Map<String, Boolean>) {
        permissionDialog?.dismiss()

        // An empty map counts as not granted: all() over no values returns true, and isNotEmpty
        // guards against that. For example, {A=true, B=false} gives false and takes the denial
        // branch.
        val allGranted = permissions.isNotEmpty() && permissions.values.all { it }
        if (allGranted) {
            hideTips()
            requestLocation()
            AnalyticsUtil.trackEventWithParams(
                StringDecoder.decode("", ""),
                arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
        } else {
            // A null activity is treated as not permanently denied; the flag only picks which
            // toast text is shown.
            val shouldShow = this.activity?.let {
                XXPermissions.isPermanentDenied(
                    it,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
            } ?: false

            if (shouldShow) {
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
     * Catches any exception from the view model so a failed request leaves the screen as it is.
     * Results come back through locationLiveData, not through this call.
     */
    private fun requestLocation() {
        try {
            locationViewModel.requestLocation()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Shows an ad, then a first-time guide that highlights q. When the guide appears it clicks q
     * straight away, which opens the address dialog or starts the permission flow through the q
     * branch, and then dismisses the highlight.
     */
    private fun showNavGuide() {
        AdHelper.showAd(this.activity, 263, null)
        val mTarget = mViewBind.q
        activity?.let { activity ->
            GuideUtils.showFirstGuide(
                activity,
                R.layout.layout_nav_guide,
                mTarget,
                object : GuideUtils.GuideHandler {
                    override fun onGuideShown(highlight: EasyGuideLayer.GuideHighlight) {
                        LogUtils.i(
                            tag,
                            StringDecoder.decode("", "")
                        )
                        mViewBind.q.performClick()
                        highlight.dismiss()

                        AnalyticsUtil.trackEventWithParams(
                            StringDecoder.decode("", ""),
                            arrayMapOf(
                                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to StringDecoder.decode("", "")
                            )
                        )

                    }

                    override fun onGuideDismissed(highlight: EasyGuideLayer.GuideHighlight) {
                        LogUtils.i(
                            tag,
                            StringDecoder.decode("", "")
                        )
                    }

                    // Binds the guide layout to the clicked view and installs a click listener on
                    // its root that only logs.
                    override fun onHighlightClick(view: View, highlight: EasyGuideLayer.GuideHighlight) {
                        val binding: LayoutNavGuideBinding = LayoutNavGuideBinding.bind(view)
                        val root: LinearLayout = binding.root
                        root.setOnClickListener { view ->
                            LogUtils.i(
                                tag,
                                StringDecoder.decode("", "")
                            )
                        }
                    }
                })
        }

        // Recorded whether or not the guide was shown, since it follows the activity?.let block.
        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", "")
            )
        )
    }

    /**
     * Counterpart of hideTips: makes u visible, starts the pulse on x and calls AdHelper.showAd
     * with 226.
     */
    private fun showLocationTips() {
        mViewBind.u.visibility = View.VISIBLE
        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", "")
            )
        )
        AnimationUtil.startPulse(mViewBind.x)
        AdHelper.showAd(this.activity, 226, null)
    }

    /**
     * Two stored flags decide the path. If the first reads false (it defaults to true when absent)
     * and the second reads false or is absent, a flag is written true and the app details settings
     * open instead of any dialog.
     */
    private fun requestLocationPermission() {
        // 两个标记均未设置时，写入标记后直接返回，不弹出权限提示
        if (!KeyValueStore.getBooleanOr(StringDecoder.decode("", ""), true)
            && !KeyValueStore.getBooleanOr(StringDecoder.decode("", ""), false)
        ) {
            KeyValueStore.putBoolean(
                StringDecoder.decode("", ""),
                true
            )
            // AppUtils.launchAppDetailsSettings opens the settings page without a result callback,
            // so onSettingsResult is not reached this way.
            AppUtils.launchAppDetailsSettings()
            return
        }


        val context = requireContext()
        val permissionDialogMsg: LocationPermissionTipsDialog
        // The dialog callback receives an Int. Only 1 leads to the system prompt; any other value
        // shows a toast and records an event.
        permissionDialogMsg = LocationPermissionTipsDialog(context) { confirmed ->
            if (confirmed == 1) {
                val permissionDescriptionDialog = PermissionDescriptionDialog(
                    requireContext(),
                    arrayListOf(1)
                )
                // Kept in a field so onPermissionResult can dismiss it once the system answers.
                this.permissionDialog = permissionDescriptionDialog
                permissionDescriptionDialog.show()
                // 请求位置权限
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
        permissionDialogMsg.show()
        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", "")
            )
        )
    }

    /**
     * Each timer tick writes noticeList[index % size] and then increments index. With four
     * notices, ticks 0 to 5 show items 0, 1, 2, 3, 0, 1.
     */
    private fun startTextCarousel() {
        // 定时轮播公告文本
        noticeList.shuffled()
        var index = 0

        // The Disposable is stored so onDestroyView can stop the ticks before the binding goes
        // away.
        locationDisposable = RxTimers.interval(0, 3).subscribe {
            val text = noticeList[index % noticeList.size]
            mViewBind.recordGuideText.text = text
            index++
        }
    }

    /**
     * Only RESULT_OK is acted on. When the stored flag is absent or true, false is written before
     * showNavGuide runs.
     */
    private fun onSettingsResult(result: ActivityResult) {
        LogUtils.i(tag, StringDecoder.decode("", "") + result)
        if (result.resultCode == Activity.RESULT_OK) {
            val isFirst = KeyValueStore.getBooleanOr(StringDecoder.decode("", ""), true)
            if (isFirst) {
                KeyValueStore.putBoolean(StringDecoder.decode("", ""), false)
                showNavGuide()
            }
        }
    }



    /**
     * Ignores null fixes and fixes without a district. An accepted fix updates the stored position
     * and pushes MyLocationData built from its radius, the view model's direction and its
     * coordinates. It may also recentre the map, then shows MapHelper's street text and stops
     * location, so each request takes one fix.
     */
    private fun onLocationReceived(location: BDLocation?) {
        location?.let { location ->
            //地址信息不为空
            try {
                if (location.district != null && mViewBind.O != null) {
                    LogUtils.d(tag, StringDecoder.decode("", "") + location)
                    Log.d(
                        tag,
                        StringDecoder.decode("", "") + location.getRadius()
                    )
                    Log.d(
                        tag,
                        StringDecoder.decode("", "") + location.getDirection() + StringDecoder.decode("", "")
                                + location.getLatitude() + StringDecoder.decode("", "") + location.getLongitude()
                    )
                    //保存当前位置
                    latitude = location.latitude
                    longitude = location.longitude
                    radius = location.radius
                    val builderAgain = MyLocationData.Builder()
                        .accuracy(location.radius)
                        .direction(locationViewModel.direction)
                        .latitude(location.latitude)
                        .longitude(location.longitude)
                    val locationData = builderAgain.build()
                    val mapView = mViewBind.O
                    val mBaiduMap = mapView.map
                    mBaiduMap.setMyLocationData(locationData)
                    // Only the first fix after firstLocate is set recentres the map. For example,
                    // a fix at 31.23, 121.47 animates the map to that point at zoom 18; later
                    // fixes just move the marker.
                    if (firstLocate) {
                        firstLocate = false
                        val ll = LatLng(
                            location.latitude,
                            location.longitude
                        )
                        val builder = MapStatus.Builder()
                        builder.target(ll).zoom(18.0f)
                        val invoke = MapStatusUpdateFactory.newMapStatus(builder.build())
                        mBaiduMap.animateMapStatus(invoke)
                    }
                    //当前详细地址
                    mViewBind.locationText.text = MapHelper.instance.street
                    //获取到信息之后关闭掉定位，注释掉则持续定位
                    locationViewModel.stopLocation()
                }
            } catch (ex: Exception) {
                // Any failure while updating the map is printed and that fix is dropped.
                ex.printStackTrace()
            }
        }
    }

    /**
     * Forwards every location data update from the view model to the map; exceptions are printed,
     * not rethrown.
     */
    private fun onLocationDataUpdated(locationData: MyLocationData?) {
        try {
            mViewBind.O.map.setMyLocationData(locationData)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * locationLiveData is tied to the view lifecycle, so its updates stop when the view goes away.
     * locationDataLiveData is observed with the fragment itself as owner.
     */
    override fun createObserver() {
        super.createObserver()
        locationViewModel.locationLiveData.observe(viewLifecycleOwner) { location ->
            onLocationReceived(location)
        }

        locationViewModel.locationDataLiveData.observe(this) { locationData ->
            onLocationDataUpdated(locationData)
        }
    }

    /**
     * The map is configured before MapHelper's style and type are applied, and the carousel starts
     * whether or not permission is held.
     */
    override fun initView(savedInstanceState: Bundle?) {
        LogUtils.d(tag, StringDecoder.decode("", ""))

        initMap()
        MapHelper.instance.applyCustomStyle(mViewBind.O)
        mViewBind.O.map.mapType = MapHelper.instance.getMapType()
        setOnClickListeners()
        startTextCarousel()

        if (hasLocationPermission()) {
            hideTips()
            requestLocation()
            AnalyticsUtil.trackEventWithParams(
                StringDecoder.decode("", ""),
                arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
        } else {

            // Without permission no fix is requested; the map is animated through
            // delayAnimateMapStatus and u is shown.
            val baiduMap = mViewBind?.O?.map
            delayAnimateMapStatus(baiduMap)

            val isFirst = KeyValueStore.getBooleanOr(StringDecoder.decode("", ""), false)
            if (!AppConfig.isAdAllowed()) {
                showLocationTips()
                return
            }
            if (isFirst) {
                showLocationTips()
                return
            }
            showLocationTips()
        }
    }

    /**
     * Records a page event and calls AdHelper.showAd with 62.
     */
    override fun lazyLoadData() {
        LogUtils.d(tag, StringDecoder.decode("", ""))

        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", "")
            )
        )

        AdHelper.showAd(this.activity, 62, null)
    }

    /**
     * poiSearch lives as long as the fragment, so it is destroyed here and not with the view; a
     * failing destroy is only printed.
     */
    override fun onDestroy() {
        try {
            poiSearch.destroy()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * Turns off the location layer and destroys the map view, then disposes the carousel timer and
     * the view model, all before super. One try block covers every step, so an exception skips the
     * steps after it.
     */
    override fun onDestroyView() {
        try {

            mViewBind.O.map.isMyLocationEnabled = false
            mViewBind.O.onDestroy()

            locationDisposable?.dispose()
            locationViewModel.destroy()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        super.onDestroyView()
    }

    /**
     * Pauses the map view along with the fragment and stops location updates; onResume restarts
     * them only if permission is still held.
     */
    override fun onPause() {
        LogUtils.d(tag, StringDecoder.decode("", ""))
        mViewBind.O.onPause()
        super.onPause()
        locationViewModel.stopLocation()
    }

    /**
     * Requesting again here means that coming back from settings with a new grant starts location
     * without a tap. firstLocate is not reset, so the map recentres only if the flag was still
     * true.
     */
    override fun onResume() {
        LogUtils.d(tag, StringDecoder.decode("", ""))
        mViewBind.O.onResume()
        super.onResume()

        if (hasLocationPermission()) {
            requestLocation()
        }
    }
}
