/*
 * Shows a map of bus stations near the user's position and a two-column list of the same stations,
 * and handles the location permission prompts around them. Location fixes arrive through the
 * location view model's LiveData. Each fix moves the map's own-location marker, updates the stored
 * coordinates and starts a nearby POI search. The search listener clears the map, replaces poiList
 * and calls updateSitemap, which draws one labelled marker per result and feeds the list adapter.
 * latitude, longitude, pageNum, poiList and stationList are the state these steps share, and the
 * map view is resumed, paused and destroyed inside the fragment's own lifecycle callbacks.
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
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.mapapi.map.BaiduMap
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
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.hyy.highlightpro.util.dp
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.getAppViewModel
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.util.AnimationUtil
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.data.model.bean.BusLineStationBean
import com.peltenia.ptphoto.databinding.FragmentSitemapNew1Binding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.ui.activity.BusLineBusRouteDetailActivity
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
import com.peltenia.ptphoto.utils.AdHelper
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.utils.AppConfig
import com.peltenia.ptphoto.utils.delayAnimateMapStatus
import com.peltenia.ptphoto.viewmodel.state.BusLineLocationViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import com.hjq.permissions.XXPermissions
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.isFragmentAlive

class SitemapNew1Fragment : BaseFragment1<BaseViewModel, FragmentSitemapNew1Binding>() {
    /**
     * Kept so onPermissionResult can dismiss the description dialog that requestLocationPermission
     * shows while the system prompt is open.
     */
    private var permissionDialog: PermissionDescriptionDialog? = null
    /**
     * Sent as the page index of every nearby search; the search listener sets it back to 0 when
     * nothing is found.
     */
    private var pageNum = 0

    //地图展开状态:false:收起 true:展开
    private var mapExpanded = false
    /**
     * Supplies the list adapter's view model and parseBusLines, which turns a POI address into the
     * bus lines shown in the marker dialog.
     */
    private val searchRecordViewModel: BusLineSearchRecordViewModel by viewModels()
    /**
     * Source of location fixes and MyLocationData; initMap starts its updates, onPause stops them
     * and onDestroyView destroys it.
     */
    private val locationViewModel: BusLineLocationViewModel by viewModels()
    private val tag = SitemapNew1Fragment::class.java.simpleName
    /**
     * Default coordinates for the map-loaded centering and for the first search, until
     * onLocationReceived overwrites both with a real fix.
     */
    private var latitude = 39.915446
    private var longitude = 116.403869
    private val guideDialog by lazy { BuslineGuideDialog() }
    private val guideDetainmentDialog by lazy { NavGuideDetainmentDialog() }

    /**
     * Created on first use; when the fragment is not attached at that moment, it falls back to the
     * application context.
     */
    private val busLineStationListAdapter by lazy {
        BusLineStation1Adapter(context ?: YoYoApplication.appContext(), viewModel = searchRecordViewModel)
    }
    //百度图位置
    private var locationMode = MyLocationConfiguration.LocationMode.FOLLOWING

    /**
     * 公交站标记图标
     */
    private val locationIcon = BitmapDescriptorFactory
        .fromResource(R.drawable.ic_local1)

    //第一次定位
    private var firstLocate = true
    /**
     * 每个点弹出的公交车窗户
     */
    private val busLineDialog by lazy { StationBusLineDialog() }


    //存储数据后的
    private val poiList = mutableListOf<PoiInfo>()
    //存储 数据封装的
    private var stationList = mutableListOf<BusLineStationBean>()

    /**
     * Lazy, so the search object is built on the first searchNearbyStations call. By then the
     * constructor has already initialized poiSearchListener, declared below, so the listener
     * passed here is set.
     */
    private val poiSearch: PoiSearch by lazy {
        //初始化Poi搜索
        PoiSearch.newInstance().apply {
            setOnGetPoiSearchResultListener(poiSearchListener)
        }
    }
    /**
     * Branches on the result's error code. Any code other than the three handled here only closes
     * the loading dialog and leaves the markers and list as they were.
     */
    private val poiSearchListener: OnGetPoiSearchResultListener = object :
        OnGetPoiSearchResultListener{
        override fun onGetPoiResult(result: PoiResult?) {
            //先确保fragment是存活的
            if (!isFragmentAlive()){
                // A result that arrives after the fragment is gone is dropped before any view is
                // touched.
                LogUtils.d(tag,StringDecoder.decode("",""))
                return
            }
            //关闭搜索的对话框
            dismissLoading()
            LogUtils.d(tag,StringDecoder.decode("","")+result)
            //如果没找到
            if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND){
                // Reset so that the next search asks for page 0 again.
                pageNum = 0
                //清空地图
                mViewBind?.I?.apply {
                    // Removes the markers from the previous result so that a failed search leaves
                    // no stale stations on the map.
                    map.clear()
                }
                ToastUtils.showShort(StringDecoder.decode("",""))
            }
            else if (result.error == SearchResult.ERRORNO.NO_ERROR){
                mViewBind?.I?.apply {
                    map.clear()
                }
                // Replaced rather than appended, so after this step poiList holds only the latest
                // result, in the order the markers and list rows are built.
                poiList.clear()
                poiList.addAll(result.allPoi)
                updateSitemap()
            }
            else if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD){
                //关键字的位置有歧义
                var strInfo = StringDecoder.decode("","")
                // Appends each suggested city name to the decoded prefix and shows the joined text
                // in one toast.
                for (cityInfo in result.suggestCityList){
                    strInfo += cityInfo.city
                    strInfo += ""
                }
                ToastUtils.showShort("$strInfo"+StringDecoder.decode("",""))
            }
        }

        override fun onGetPoiDetailResult(result: PoiDetailResult?) { }

        override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) { }

        override fun onGetPoiIndoorResult(result: PoiIndoorResult?) { }

    }
    /**
     * A nullable lazy built with the hosting activity and a layout; showLoading and dismissLoading
     * reach it through safe calls.
     */
    private val loadingDialog: PagLoadingDialog? by lazy {
        PagLoadingDialog(
            activity,
            R.layout.custom_center_toast_bus_line_loading,
            0
        )
    }

    //定位权限
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // Registered as a field initializer because AndroidX requires
            // registerForActivityResult before the fragment is created. The callback receives one
            // granted flag per requested permission.
            onPermissionResult(it)
        }
    private val settingLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Whatever the started activity returns is passed to onSettingResult.
            onSettingResult(it)
        }

    /**
     * 刷新公交站
     */
    private fun refreshStationList(it: Boolean?){
        LogUtils.d(tag,StringDecoder.decode("",""))
        // The Boolean from the home-press event is not read. The adapter is redrawn from the data
        // it already holds, and no new search runs.
        busLineStationListAdapter.notifyDataSetChanged()
    }

    /**
     * 关闭loading
     */
    override fun dismissLoading() {
        // showLoading calls this before show, so any earlier dialog is released first.
        loadingDialog?.release()
    }
    /**
     * 显示loading
     */
    fun showLoading(){
        //先关闭之前的loading
        dismissLoading()
        //显示查询公交站的
        loadingDialog?.show()
    }

    /**
     * 隐藏开启定位的提示
     */
    private fun toggleBottomPanel() {
        // Acts only when s is visible. The pulse stop on t and the ad call with 227 therefore
        // happen once per visible-to-gone change, and a second call while s is gone does nothing.
        if (mViewBind.s.visibility == View.VISIBLE) {
            mViewBind.s.visibility = View.GONE
            AnimationUtil.stopAnimation(mViewBind.t)
            AdHelper.showAd(activity, 227, null)
        }
    }
    private fun initMap(){
        //百度api的这一段
        LocationClient.setAgreePrivacy(true)
        //开启定位，获取定位信息
        locationViewModel.startLocationUpdates()
        //设置百度图mark的状态
        val config = MyLocationConfiguration.Builder(locationMode, true)
            .setAnimation(true)
            .setMarkerRotation(false)
            .build()
        //显示地图，设置我的位置可用
        mViewBind?.I?.apply {
            // Turns on the own-location layer so that the setMyLocationData calls from the
            // observers and onLocationReceived are drawn.
            map.isMyLocationEnabled = true
            // Centering waits for the map-loaded callback and uses whatever latitude and longitude
            // hold at that point: the defaults or an earlier fix. It moves at zoom 15 with no
            // tilt, and it replaces the zoom-18 move from a first fix handled before the map
            // loaded.
            map.setOnMapLoadedCallback {
                LogUtils.d(tag,StringDecoder.decode("",""))
                // The configuration uses FOLLOWING mode with direction enabled, an animated marker
                // and no marker rotation.
                map.setMyLocationConfiguration(config)
                //移动到当前经纬度
                val builder = MapStatus.Builder()
                    .overlook(0f)
                    .zoom(15f)
                    .target(LatLng(latitude, longitude))
                map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
            }
            //监听事件
            map.setOnMapRenderCallbadk {
                LogUtils.d(tag,StringDecoder.decode("",""))
            }
            // Hides the map view's built-in zoom buttons.
            showZoomControls(false)
        }
    }

    /**
     * 设置地图高度
     * @param isExpanded 是否展开
     */
    private fun setMapHeight(isExpanded: Boolean) {
        // The height is set on p, the view whose layout params are resized here.
        val map = mViewBind.p
        // Worked example: on a 2400 px screen, the expanded height is 1200 px and the collapsed
        // height is 960 px.
        val ratio = if (isExpanded) 0.5f else 0.4f
        val mTargetHeight = (ScreenUtils.getScreenHeight() * ratio).toInt()
        val params = map.layoutParams
        params.height = mTargetHeight
        // Assigning layoutParams back requests a new layout; changing only the height field would
        // not be applied right away.
        map.layoutParams = params
        LogUtils.d(
            tag,
            StringDecoder.decode("","") +
                    ScreenUtils.getScreenHeight() + StringDecoder.decode("","") + map.layoutParams.height
        )
    }

    private fun initClickListeners(){
        mViewBind.apply {
            // One lambda handles every registered view. return@clickListener leaves just this
            // lambda, so the rest of that branch is skipped.
            val safeClickListener: (View) -> Unit = clickListener@{ view ->
                when (view) {
                    //首页定位按钮
                    C -> {
                        // A C tap starts the permission request and logs one of two events, chosen
                        // by whether s is visible at that moment.
                        requestLocationPermission()
                        if (s.visibility == View.VISIBLE) {
                            AnalyticsUtil.trackEventWithParams(
                                StringDecoder.decode("",""), arrayMapOf
                                    (StringDecoder.decode("","")
                                        to StringDecoder.decode("",""),
                                    StringDecoder.decode("","")
                                        to StringDecoder.decode("",""))
                            )
                        } else {
                            AnalyticsUtil.trackEventWithParams(
                                StringDecoder.decode("",""), arrayMapOf
                                    (StringDecoder.decode("","")
                                        to StringDecoder.decode("",""),
                                    StringDecoder.decode("","")
                                        to StringDecoder.decode("",""))
                            )
                        }
                    }
                    //搜索框
                    r -> {
                        context?.let {
                            // Without permission, the tap asks for it and does not open the
                            // destination search screen.
                            if(!hasLocationPermission()){
                                requestLocationPermission()
                                return@clickListener
                            }
                            BusLineSearchDestinationActivity.start(it)
                            AnalyticsUtil.trackEventWithParams(
                                StringDecoder.decode("",""), arrayMapOf
                                    (StringDecoder.decode("","")
                                        to StringDecoder.decode("",""),
                                    StringDecoder.decode("","")
                                        to StringDecoder.decode("",""))
                            )
                        }
                    }
                    B -> {
                        // With permission already granted, a B tap does nothing.
                        if (!hasLocationPermission())
                            requestLocationPermission()
                    }
                    //小蓝点定位按钮
                    u -> {
                        if (!hasLocationPermission()) {
                            requestLocationPermission()
                            return@clickListener
                        }
                        // The new fix comes back through locationLiveData into onLocationReceived,
                        // which updates the map and searches again.
                        startLocation()
                        AnalyticsUtil.trackEventWithParams(
                            StringDecoder.decode("",""), arrayMapOf
                                (StringDecoder.decode("","")
                                    to StringDecoder.decode("",""),
                                StringDecoder.decode("","")
                                    to StringDecoder.decode("",""))
                        )
                    }
                    //地图展开/收起
                    w -> {
                        // The flag is flipped first so that the icon and the height below read the
                        // new state.
                        setMapExpanded(!isMapExpanded())
                        if (isMapExpanded()) {
                            w.setImageResource(R.drawable.ic_bus_line_map_fold)
                        } else {
                            w.setImageResource(R.drawable.ic_bus_line_map_spread)
                        }
                        setMapHeight(isMapExpanded())


                    }
                    //开启定位服务的提示
                    s -> {
                        // Hides s through toggleBottomPanel, which also stops the pulse and makes
                        // the ad call with 227.
                        toggleBottomPanel()
                        AnalyticsUtil.trackEventWithParams(
                            StringDecoder.decode("",""),
                            arrayMapOf(StringDecoder.decode("","") to
                                    StringDecoder.decode("",""),
                                StringDecoder.decode("","") to
                                    StringDecoder.decode("",""))
                        )
                    }
                    A, H-> {
                        //确保是有权限的
                        if (!hasLocationPermission()) {
                            requestLocationPermission()
                        }
                    }
                }
            }
            // Eight views share the listener; a view not listed here never reaches the when.
            setOnclickNoRepeat(C, r, u, w, s, H, A, B, onClick = safeClickListener)
        }

    }
    private fun initRecyclerView(){
        mViewBind.x.apply {
            // Two-column vertical staggered grid; a cache size of 10 keeps up to ten off-screen
            // item views without rebinding.
            layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
            adapter = busLineStationListAdapter
            setItemViewCacheSize(10)
        }
        // 设置列表适配器的点击监听器
        busLineStationListAdapter.listener = (object : BusLineStation1Adapter.OnStationActionListener {
            override fun onStationClick(
                position: Int,
                bean: BusLineStationBean,
                holder: BusLineStation1Adapter.StationHolder
            ) {
                // Opening a station's detail screen needs permission; the line tap below does not
                // check it.
                if (!hasLocationPermission()) {
                    requestLocationPermission()
                    return
                }
                //公交站具体的跳转界面
                BusLineStationDetailActivity.Companion.start(
                    mViewBind.x.context,
                    bean.poiInfo
                )
            }
            //公交线的跳转
            override fun onLineItemClick(
                position: Int,
                lineInfo: PoiInfo,
                stationName: String,
                holder: BusLineStationBusLine1Adapter.StationBusLineHolder
            ) {
                // The route screen gets a PoiInfo with only the station name set, together with
                // the tapped line's own PoiInfo.
                val stationInfo = PoiInfo()
                stationInfo.name = stationName
                BusLineBusRouteDetailActivity.Companion.start(
                    mViewBind.x.context,
                    stationInfo,
                    lineInfo
                )
            }
        })
    }

    /**
     * 是否有定位权限
     */
    private fun hasLocationPermission(): Boolean {
        // requireContext throws when the fragment is detached, so callers must run while it is
        // attached. The result is true only when both decoded permissions are granted.
        return XXPermissions.isGranted(
            requireContext(),
            StringDecoder.decode("",""),
            StringDecoder.decode("","")
        )
    }
    private fun onPermissionResult(permissions: Map<String, Boolean>) {
        permissionDialog?.dismiss()
        // An empty map, which is delivered when the request is cancelled, counts as denial, as
        // does any single false entry.
        if (permissions.isNotEmpty() && permissions.values.all { it }) {
            // On grant, B and s are hidden and a fix is requested, the same steps initView takes
            // when permission already exists.
            mViewBind.B.visibility = View.GONE
            toggleBottomPanel()
            startLocation()
            AnalyticsUtil.trackEventWithParams(
                StringDecoder.decode("",""), arrayMapOf
                    (StringDecoder.decode("","")
                        to StringDecoder.decode("","") ,
                    StringDecoder.decode("","")
                        to StringDecoder.decode("",""))
            )
        } else {
            // The rationale check runs only when an activity exists. Without one, the value is
            // false and the second toast is shown.
            val shouldShow = activity?.let { act ->
                XXPermissions.shouldShowRationale(
                    act,
                    StringDecoder.decode("",""),
                    StringDecoder.decode("","")
                )
            } ?: false
            if (shouldShow) {
                ToastUtils.showShort(StringDecoder.decode("",""))
            } else ToastUtils.showShort(StringDecoder.decode("",""))
            AnalyticsUtil.trackEventWithParams(
                StringDecoder.decode("",""), arrayMapOf
                    (StringDecoder.decode("","")
                        to StringDecoder.decode("","") ,
                    StringDecoder.decode("","")
                        to StringDecoder.decode("",""))
            )
        }
    }
    private fun startLocation() {
        try {
            // Exceptions from the request are printed and swallowed, so a failing request does not
            // break the tap or the lifecycle call that triggered it.
            locationViewModel.requestLocation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 显示开启定位的提示
     */
    private fun showLocationTip() {
        // The reverse of toggleBottomPanel: s is shown, t starts pulsing and the ad call uses 226.
        mViewBind.s.visibility = View.VISIBLE
        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("",""),
            arrayMapOf(StringDecoder.decode("","") to StringDecoder.decode("",""))
        )
        AnimationUtil.startPulse(mViewBind.t)
        AdHelper.showAd(activity, 226, null)
    }

    /**
     * 请求定位权限
     */
    private fun requestLocationPermission() {
        // Reads two stored flags. When the first is false (default true) and the second is false
        // (default false), the second is set to true and the app's system settings page opens
        // instead of the dialog. Example: with the first stored as false and the second never
        // stored, the first call opens settings and later calls show the dialog.
        if( !KeyValueStore.getBooleanOr(StringDecoder.decode("",""), true)
            && !KeyValueStore.getBooleanOr(StringDecoder.decode("",""), false)){
            KeyValueStore.putBoolean(StringDecoder.decode("",""), true)
            AppUtils.launchAppDetailsSettings()
            return
        }
        // 显示权限详细描述弹窗
        LocationPermissionTipsDialog(requireContext()) { index ->
            when(index){
                // Index 1 shows the description dialog and launches the system request for both
                // permissions, and onPermissionResult later dismisses that dialog. Any other index
                // only shows a toast and logs an event.
                1 -> {
                    //同意
                    permissionDialog = PermissionDescriptionDialog(
                        requireContext(),
                        arrayListOf(1)
                    )
                    permissionDialog?.show()
                    permissionLauncher.launch(
                        arrayOf(
                            StringDecoder.decode("",""),
                            StringDecoder.decode("","")
                        )
                    )
                    AnalyticsUtil.trackEventWithParams(
                        StringDecoder.decode("",""), arrayMapOf
                            (StringDecoder.decode("","")
                                to StringDecoder.decode("","") ,
                            StringDecoder.decode("","")
                                to StringDecoder.decode("",""))
                    )
                }
                else -> {
                    //不同意
                    ToastUtils.showShort(StringDecoder.decode("",""))
                    AnalyticsUtil.trackEventWithParams(
                        StringDecoder.decode("",""), arrayMapOf
                            (StringDecoder.decode("","")
                                to StringDecoder.decode("","") ,
                            StringDecoder.decode("","")
                                to StringDecoder.decode("",""))
                    )
                }
            }
        }.show()
        // This event is logged when the tips dialog opens, before the user makes a choice.
        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("",""), arrayMapOf
                (StringDecoder.decode("","")
                    to StringDecoder.decode("",""))
        )
    }
    /**
     * 页面返回结果的回调
     */
    private fun onSettingResult(result: ActivityResult) {
        LogUtils.i(tag, StringDecoder.decode("","") + result)
        // A cancelled or failed result is ignored. On RESULT_OK, the tip is shown again only if
        // permission is still missing.
        if (result.resultCode != Activity.RESULT_OK) return
        if (!hasLocationPermission()) {
            //没权限就显示一个定位的功能
            showLocationTip()

        }
    }
    /**
     * 刷新首页公交站列表
     */
    private fun updateSitemap(){
        LogUtils.d(tag,StringDecoder.decode("",""))
        // Rebuilt from scratch on each call, so list row i and marker i come from the same POI at
        // index i of poiList.
        stationList.clear()
        poiList.forEach {
            Log.d(tag,StringDecoder.decode("","")+it)
            //mark的信息
            addStationMarker(it)
            //公交站数据
            stationList.add(BusLineStationBean(it))
        }
        //适配器和数据
        busLineStationListAdapter.replaceData(stationList)

        // Maps a tapped marker back to its POI by title, which addStationMarker sets to the POI
        // name.
        mViewBind.I.map.setOnMarkerClickListener(object: BaiduMap.OnMarkerClickListener{
            override fun onMarkerClick(marker: Marker?): Boolean {
                //底部弹窗信息
                val stationName = marker?.title ?: ""
                // When names repeat, the first matching POI in poiList wins. For example, with two
                // POIs sharing a name, the bus lines always come from the earlier one's address.
                val poiInfo = poiList.firstOrNull { it.name == stationName }
                if (poiInfo == null){
                    LogUtils.w(tag, StringDecoder.decode("","")+stationName)
                    // Returning true consumes the tap even when no POI matches, so the map handles
                    // it no further.
                    return true
                }
                val busLines = searchRecordViewModel.parseBusLines(
                    poiInfo.address
                )
                // A tap while the dialog is already added is ignored, so one dialog at most is on
                // screen.
                if (busLineDialog.isAdded){
                    LogUtils.d(tag,StringDecoder.decode("",""))
                    return true
                }
                // The dialog needs the activity's fragment manager and uses the station name as
                // its tag. Its confirm action opens the destination search screen.
                activity?.let{ act ->
                    val fragmentManager=act.supportFragmentManager
                    //标题+数据 传进去
                    busLineDialog.setTitle(stationName).setBusLines(busLines) .setConfirmCallback {
                        context?.let {
                            BusLineSearchDestinationActivity.start(it)
                        }
                    }.showSafely(fragmentManager,stationName)

                }
                LogUtils.d(tag, StringDecoder.decode("","")+stationName+StringDecoder.decode("","")+busLines)
                AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("",""), arrayMapOf
                        (StringDecoder.decode("","") to StringDecoder.decode("","") ,
                        StringDecoder.decode("","") to StringDecoder.decode("","") )
                )
                return true
            }
        })
    }
    /**
     * 添加公交站标记
     */
    private fun addStationMarker(poiInfo: PoiInfo){
        // The marker sits at the POI's own location, not at the user's position.
        val latLng = LatLng(poiInfo.location.latitude, poiInfo.location.longitude)
        //设置Mark
        val marker = MarkerOptions()
            .position(latLng)
            .icon(locationIcon)
            .zIndex(9)
            .draggable(true)
            .clickable(true)
        //地图加一个marker
        val overlay = mViewBind?.I?.map?.addOverlay(marker)
        // addOverlay returns an Overlay; the cast to Marker lets the title and the rich view be
        // attached.
        val mark = overlay as Marker
        //位置Marker文字标题
        mark.title = poiInfo.name
        //图片设置
        val frameLayout = FrameLayout().apply {
            // The clickable frame centres the name label over the station background image.
            setGravity(Gravity.CENTER)
            setClickable(true)
            setBackground(
                BitmapDescriptorFactory.fromResource(R.drawable.ic_home_bus_station_bg))
        }
        //文字设置
        val label = LabelUI().apply {
            setText(poiInfo.name)
            setGravity(UIGravity.CENTER)
            // The dp extension converts dp to pixels: 10 dp padding left and right, 4 dp on top
            // and 6 dp at the bottom.
            setPadding(
                10.dp,
                4.dp,
                10.dp,
                6.dp
            )
            setTextStyle(TextStyle().apply {
                setTextColor(resources.getColor(R.color.theme_color))
                // Text size is passed as the pixel value of 10 dp.
                setTextSize(10.dp)
            })
        }
        //标记在地图 界面的位置
        frameLayout.addView(label)
        val richView = RichView().apply {
            setView(frameLayout)
        }
        // Attaching the rich view makes the station name label draw with the marker.
        mark.addRichView(richView)
    }


    // 把定位数据设置到地图上
    private fun applyLocationData(data: MyLocationData) {
        mViewBind.I.map.apply {
            // Pushes the view model's location data straight to the map's own-location layer.
            setMyLocationData(data)
        }
    }
    private fun onLocationReceived(location: BDLocation?) {
        // A null fix is skipped without any change.
        location?.let {
            try {
                val district = it.district
                // A fix without a district is ignored entirely: the coordinates are not stored,
                // the marker does not move and no search runs.
                if (district != null && mViewBind?.I != null) {
                    LogUtils.d(
                        tag,
                        StringDecoder.decode("","") + it
                    )
                    Log.d(tag, StringDecoder.decode("","") + it.radius)
                    Log.d(
                        tag,
                        StringDecoder.decode("","") +
                                it.direction + StringDecoder.decode("","") +
                                it.latitude + StringDecoder.decode("","") +
                                it.longitude
                    )
                    //设置经纬度
                    latitude = it.latitude
                    // Stored so that the next search and the map-loaded centering use this fix.
                    longitude = it.longitude
                    // Accuracy and position come from the fix, but direction comes from the view
                    // model rather than from the fix.
                    val content = MyLocationData.Builder()
                        .accuracy(it.radius)
                        .direction(locationViewModel.direction)
                        .latitude(it.latitude)
                        .longitude(it.longitude)
                        .build()
                    //动画效果
                    val mapView = mViewBind.I.map
                    mapView.setMyLocationData(content)
                    // Only the first accepted fix moves the camera, to zoom 18. Later fixes move
                    // only the own-location marker.
                    if (firstLocate) {
                        firstLocate = false
                        val latLng = LatLng(it.latitude, it.longitude)
                        val update =
                            MapStatusUpdateFactory.newMapStatus(
                                MapStatus.Builder()
                                    .target(latLng)
                                    .zoom(18f)
                                    .build()
                            )
                        mapView.animateMapStatus(update)
                    }
                    //地图位置更新时更新公交站数据
                    searchNearbyStations()
                    // By this point a nearby search around the new coordinates has been started,
                    // so each accepted fix redraws the markers and the list. The district is then
                    // shown in A.
                    val cityName = district.toString()
                    mViewBind?.A?.text = cityName
                }
            } catch (e: Exception) {
                // Any exception in this update is printed and swallowed, so one bad fix does not
                // stop later ones.
                e.printStackTrace()
            }
        }
    }
    /**
     * 把定位数据设置到地图上
     * @param data 新的位置数据
     */
    private fun applyLocationDataToMap(data: MyLocationData) {
        mViewBind.I.map.apply {
            setMyLocationData(data)
        }
    }
    /**
     * 根据poi提供的关键字和当前位置搜索周围的公交站
     */
    fun searchNearbyStations(){
        // The loading dialog stays open until the search listener closes it, which it does for
        // every result code.
        showLoading()
        LogUtils.d(tag,StringDecoder.decode("","") )
        val location = LatLng(latitude, longitude)
        // Searches 800 m around the stored coordinates, up to 50 results per page. radiusLimit
        // false means results are not strictly restricted to that radius, and scope 2 asks for
        // detailed POI data.
        val option = PoiNearbySearchOption()
            .keyword(StringDecoder.decode("",""))
            .location(location)
            .radius(800)
            .pageNum(pageNum)
            .pageCapacity(50)
            .radiusLimit(false)
            .scope(2)
        poiSearch.searchNearby(option)
    }

    /**
     * 地图是否展开
     * @return true 展开，false 收起
     */
    fun isMapExpanded(): Boolean {
        return mapExpanded
    }
    /**
     * 设置地图展开/收起
     * @param expanded true 展开，false 收起
     */
    fun setMapExpanded(expanded: Boolean){
        // Only stores the flag; the click handler updates the icon and the height itself.
        mapExpanded = expanded
    }

    override fun createObserver() {
        super.createObserver()
        //数据观察
        locationViewModel.apply {
            // 添加对位置数据的观察
            locationDataLiveData.observe(this@SitemapNew1Fragment) { data ->
                applyLocationData(data)
            }
            //收到定位服务的时候调用这个方法
            locationLiveData.observe(this@SitemapNew1Fragment){
                // Each fix from the location service goes to onLocationReceived, which stores it,
                // moves the map and starts a new search.
                onLocationReceived(it)

            }
            // locationDataLiveData has two observers, and each passes the same value to
            // setMyLocationData.
            locationDataLiveData.observe(this@SitemapNew1Fragment) { it ->
                applyLocationDataToMap(it)
            }
        }
        getAppViewModel().reportHomePressEvent().observeInFragment(this) {
            // A home-press event from the app-wide view model only redraws the station list.
            refreshStationList(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        LogUtils.d(tag,StringDecoder.decode("",""))
        // The map is set up first, so that its location layer and load callback exist before the
        // permission branch below calls startLocation or delayAnimateMapStatus.
        initMap() //加载百度图
        initClickListeners()//基本的点击跳转事件
        initRecyclerView()//recycleView
        //支持导航时隐藏
        if (MapHelper.instance.isNaviSupported()) {
            // q is hidden when MapHelper reports navigation support.
            mViewBind.q.gone()
        }

        //如果已经获取了权限
        if (hasLocationPermission()) {
            // With permission, no search runs here; the first fix triggers it through
            // onLocationReceived.
            toggleBottomPanel()
            startLocation()
            AnalyticsUtil.trackEventWithParams(
                StringDecoder.decode("",""), arrayMapOf
                    (StringDecoder.decode("","") to StringDecoder.decode("",""),
                    StringDecoder.decode("","")
                        to StringDecoder.decode("",""))
            )
            mViewBind.B.visibility = View.GONE

        } else {
            //没有就显示一个button。
            mViewBind.B.visibility = View.VISIBLE

            //延迟设置地图状态
            delayAnimateMapStatus(mViewBind.I.map)
            // Without permission, the search runs around the stored coordinates, so markers and
            // list are filled before any fix arrives.
            searchNearbyStations()
            val showLocationTip = KeyValueStore.getBooleanOr(StringDecoder.decode("",""), false)
            // Every path in this branch ends in showLocationTip, whatever the stored flag and the
            // ad setting are; the branches differ only in where they return.
            if(!AppConfig.isAdAllowed()){
                showLocationTip()
                return
            }
            if (!showLocationTip) {
                showLocationTip()
                return
            }
            showLocationTip()
        }
    }

    /*懒加载*/
    override fun lazyLoadData() {
        LogUtils.d(tag,StringDecoder.decode("",""))
        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("",""), arrayMapOf
                (StringDecoder.decode("","") to StringDecoder.decode("",""))
        )
        // Runs on lazy load and logs an event before the ad call with 62.
        AdHelper.showAd(activity, 62, null)
    }

    /*释放搜索、地图和定位*/
    override fun onDestroy() {
        try {
            // The search object is destroyed in onDestroy, after the view is already gone; an
            // exception here is printed and does not stop super.onDestroy.
            poiSearch.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        try {
            // The own-location layer is turned off and the map view destroyed before the location
            // view model is destroyed, all inside one try. If an earlier step throws, the later
            // ones are skipped.
            mViewBind.I.map.isMyLocationEnabled = false
            mViewBind.I.onDestroy()
            locationViewModel.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroyView()
    }
    override fun onPause() {
        LogUtils.d(tag,StringDecoder.decode("",""))
        // The map view is paused before super.onPause, and location updates stop afterwards.
        mViewBind.I.onPause()
        super.onPause()
        locationViewModel.stopLocation()
    }
    override fun onResume() {
        LogUtils.d(tag,StringDecoder.decode("",""))
        // The map view resumes before super.onResume. With permission, each resume hides s again
        // and requests a fresh fix.
        mViewBind.I.onResume()

        super.onResume()
        //如果有权限
        if (hasLocationPermission()) {
            toggleBottomPanel()
            startLocation()

        }

    }

}
