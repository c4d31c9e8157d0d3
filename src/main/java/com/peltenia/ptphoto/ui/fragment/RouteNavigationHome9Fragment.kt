/*
 * Runs a Baidu map home screen that shows the user's position and weather, switches between map
 * types, and lets the user drop and save place markers or measure a straight-line distance between
 * two tapped points. initView prepares the map, click handlers and a repeating countdown, then
 * either starts location or shows the permission prompt. Fixes from locationViewModel flow through
 * onLocationReceived, which stores currentLatitude/currentLongitude for later recentering in
 * moveToCurrentLocation and setMapTiltView. The flags markerMode, routePlanMode and
 * mapTypeExpanded decide how map and marker taps are handled. Each setter stores its flag and then
 * redraws the matching views, so callers should go through the setters rather than the fields.
 */
package com.peltenia.ptphoto.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.arrayMapOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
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
import com.baidu.mapapi.map.PolylineOptions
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
import com.baidu.mapapi.utils.DistanceUtil
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.hyy.highlightpro.util.dp
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.util.AnimationUtil
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.commonfunction.antifraud.bean.CurrentWeatherBean
import com.peltenia.ptphoto.databinding.FragmentRouteNavigation9Binding
import com.peltenia.ptphoto.databinding.LayoutMarkerClickBinding
import com.peltenia.ptphoto.databinding.LayoutMarkerToThereBinding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.ui.activity.BusLineDestinationDetailActivity
import com.peltenia.ptphoto.ui.activity.BusLineSearchLineActivity
import com.peltenia.ptphoto.ui.activity.BusLineSelectAddressActivity
import com.peltenia.ptphoto.ui.adapter.NavRecordAdapter
import com.peltenia.ptphoto.ui.widget.dialog.PagLoadingDialog
import com.peltenia.ptphoto.ui.widget.dialog.LocationPermissionTipsDialog
import com.peltenia.ptphoto.ui.widget.dialog.PermissionDescriptionDialog
import com.peltenia.ptphoto.utils.AdHelper
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.utils.AppConfig
import com.peltenia.ptphoto.utils.FloatingWindowManager
import com.peltenia.ptphoto.utils.WeatherHelper
import com.peltenia.ptphoto.utils.delayAnimateMapStatus
import com.peltenia.ptphoto.viewmodel.request.RequestHomeViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineLocationViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineWeatherViewModel
import com.hjq.permissions.XXPermissions
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.isFragmentAlive
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * Map home fragment. Its view state lives in the private flags and marker fields below, and the
 * lifecycle overrides at the end start and stop location and the map view.
 */
class RouteNavigationHome9Fragment : BaseFragment1<BaseViewModel, FragmentRouteNavigation9Binding>() {

    /**
     * Tuning constants shared by the marker, bubble and measuring code.
     */
    companion object {
        /**
         * Converted with .dp before it is used as the click-bubble y offset, so the value is in
         * dp, not pixels.
         */
        private const val CLICK_MARKER_Y_OFFSET = -44
        /**
         * Same conversion and use as CLICK_MARKER_Y_OFFSET, but for the bubble that
         * addToThereMarker shows.
         */
        private const val RECORD_MARKER_Y_OFFSET = -44
        /**
         * Zoom for the first fix and for the tilted view. moveToCurrentLocation sets its own
         * literal zoom of 18, so changing this constant does not change that method.
         */
        private const val FIRST_LOCATE_ZOOM = 18f
        /**
         * Measured distances, in metres, at or above this value are shown in kilometres by
         * updateDistanceText.
         */
        private const val DISTANCE_THRESHOLD = 1000
        /**
         * Passed to dottedLine for the measuring polyline; false draws a solid line.
         */
        private const val ROUTE_LINE_DOTTED = false
    }

    // 地图模式：0 普通 / 1 卫星 / 3 热力图 / 4 3D 俯视
    private var mapMode: Int = 0
    // 地图类型组是否展开
    private var mapTypeExpanded = false
    // 标记模式是否开启
    private var markerMode = false

    // 首次定位标志，首次定位后移动地图并查询城市天气
    var firstLocate = true

    // 路线规划（测距）模式是否开启
    private var routePlanMode = false

    // 路线线段覆盖物
    var routeLine: Overlay? = null
        /**
         * Only drawRouteLine assigns this. Each call replaces the reference, and the overlay
         * leaves the map only through the map.clear() calls in this class.
         */
        private set

    // 起点标注
    var startMarker: Marker? = null
    // 终点标注
    var endMarker: Marker? = null
    // 点击标注
    var clickMarker: Marker? = null
        private set
    // 记录标注
    var searchMarker: Marker? = null
        private set

    /**
     * Holds only the bubble made by showClickInfoMarker. The bubble from addToThereMarker is a
     * local value and is not stored here.
     */
    private var infoWindow: InfoWindow? = null
    /**
     * This field and the three below are looked up by id in initView. While they are null, the
     * weather update and the home/company click registration skip them.
     */
    private var weatherIcon: ImageView? = null
    private var weatherText: TextView? = null
    private var setHomeLayout: ConstraintLayout? = null
    private var setCompanyLayout: ConstraintLayout? = null

    // 权限说明弹窗
    private var permissionDialog: PermissionDescriptionDialog? = null

    /**
     * Reset to 0 when a POI search comes back empty or with RESULT_NOT_FOUND.
     */
    private var searchState = 0
    /**
     * The countdown that is currently running. startCountDown replaces it on every restart, and
     * onDestroyView stops it.
     */
    var countDownTimer: `in`.xiandan.countdowntimer.CountDownTimerSupport? = null
    /**
     * When true, the next countdown tick clears it and restarts the countdown from the full five
     * seconds.
     */
    private var floatingWindowPending = false
    private var mapTrackView: ImageView? = null

    /**
     * These view models are scoped to this fragment through viewModels(), so they live and die
     * with the fragment rather than the activity.
     */
    private val searchRecordViewModel: BusLineSearchRecordViewModel by viewModels()
    private val requestViewModel: RequestHomeViewModel by viewModels()
    private val locationViewModel: BusLineLocationViewModel by viewModels()
    private val weatherViewModel: BusLineWeatherViewModel by viewModels()

    private val logTag: String = RouteNavigationHome9Fragment::class.java.simpleName

    /**
     * Starting coordinates until the first fix overwrites them. moveToCurrentLocation and
     * setMapTiltView read them, so before a fix those views center here.
     */
    private var currentLatitude = 39.915446
    private var currentLongitude = 116.403869

    /**
     * Created on first use. It falls back to the application context when the fragment is not
     * attached. onResume refills it from refreshNavRecords.
     */
    private val navRecordAdapter: NavRecordAdapter by lazy {
        NavRecordAdapter(context ?: YoYoApplication.getAppContext())
    }

    // ── 标注位图 ──
    private val clickMarkerBitmap: BitmapDescriptor by lazy {
        // Each bitmap descriptor is built once, on first use, and then shared by every marker that
        // uses it.
        BitmapDescriptorFactory.fromResource(R.drawable.ic_nav_marker_click)
    }
    private val toThereMarkerBitmap: BitmapDescriptor by lazy {
        BitmapDescriptorFactory.fromResource(R.drawable.ic_nav_marker_to_there)
    }
    /**
     * Shared by the start and end markers of the measuring mode.
     */
    private val measureMarkerBitmap: BitmapDescriptor by lazy {
        BitmapDescriptorFactory.fromResource(R.drawable.ic_nav_marker_measure)
    }

    // ── 定位相关（FOLLOWING 模式自动跟随定位） ──
    private var locationMode = MyLocationConfiguration.LocationMode.FOLLOWING

    // ── POI 搜索监听器 ──
    private val poiSearchListener = object : OnGetPoiSearchResultListener {
        // Detail and indoor results are not used; only onGetPoiResult reacts.
        override fun onGetPoiDetailResult(poiDetailResult: PoiDetailResult?) {}

        override fun onGetPoiDetailResult(poiDetailSearchResult: PoiDetailSearchResult?) {}

        override fun onGetPoiIndoorResult(poiIndoorResult: PoiIndoorResult?) {}

        // Handles a keyword search result. A null result or RESULT_NOT_FOUND falls through to the
        // bottom: it resets searchState and shows a toast. NO_ERROR returns silently.
        // AMBIGUOUS_KEYWORD toasts the suggested cities. Any other error code, for example a
        // network error, matches neither inner branch and returns with no message.
        override fun onGetPoiResult(poiResult: PoiResult?) {
            // 页面销毁后直接返回，防止异步回调崩溃
            if (!isFragmentAlive()) {
                LogUtils.d(logTag, StringDecoder.decode("", ""))
                return
            }

            // The loading dialog is released before any branch is taken, so every outcome,
            // including an error, ends the loading state.
            dismissLoading()

            LogUtils.d(logTag, StringDecoder.decode("", "") + poiResult)

            if (poiResult != null) {
                val error = poiResult.error
                if (error != SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    if (error == SearchResult.ERRORNO.NO_ERROR) {
                        return
                    } else if (error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
                        // Builds the toast text as a prefix, then each suggested city followed by
                        // a separator, then a suffix. An empty suggestion list leaves only the
                        // prefix and the suffix.
                        var cities = StringDecoder.decode("", "")
                        for (cityInfo in poiResult.getSuggestCityList()) {
                            cities += cityInfo.city
                            cities += ""
                        }
                        cities += StringDecoder.decode("", "")
                        ToastUtils.showShort(cities)
                    }
                    return
                }
            }

            // 无结果或结果为空
            searchState = 0
            ToastUtils.showShort(StringDecoder.decode("", ""))
        }
    }

    // ── POI 搜索实例 ──
    private val poiSearch: PoiSearch by lazy {
        // The listener is attached when the instance is created, so every search made through
        // poiSearch reports to poiSearchListener. onDestroy reads this lazy property, which
        // creates the instance at that point if nothing used it earlier.
        PoiSearch.newInstance().apply {
            setOnGetPoiSearchResultListener(poiSearchListener)
        }
    }

    // ── Loading 弹窗 ──
    private val loadingDialog: PagLoadingDialog by lazy {
        // The dialog is built from the hosting activity on first use. dismissLoading releases it
        // rather than hiding it.
        PagLoadingDialog(
            this@RouteNavigationHome9Fragment.activity,
            R.layout.custom_center_toast_bus_line_loading,
            0
        )
    }

    // ── 权限请求结果回调 ──
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            onPermissionResult(permissions)
        }

    // ── 设置页返回回调 ──
    private var activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleLocationSettingResult(result)
        }

    // 显示点击信息标记
    private fun showClickInfoMarker(lng: LatLng, title: String? = StringDecoder.decode("", "")) {
        // Keeps at most one tap marker: the previous bubble is hidden and the previous clickMarker
        // removed before the new one is added. Tapping the bubble calls onClickMarkerInfo, which
        // turns the spot into a destination marker and saves it. Any exception, including a failed
        // cast of the overlay to Marker, is printed and leaves the map without a new marker.
        try {
            // 隐藏之前的气泡
            mViewBind.mapView.map.hideInfoWindow(infoWindow)

            // 移除之前的标注
            clickMarker?.remove()

            // 创建新的标注选项
            val markerOptions = MarkerOptions()
                .position(lng)
                .icon(clickMarkerBitmap)
                .zIndex(9)
                .draggable(true)
                .clickable(true)

            // 添加标注到地图
            val marker = mViewBind.mapView.map.addOverlay(markerOptions) as Marker
            // The title is how onMarkerClick later recognizes this marker, because it compares
            // titles rather than marker objects.
            marker.title = title
            clickMarker = marker

            // 创建气泡点击监听
            val infoWindowClickListener = InfoWindow.OnInfoWindowClickListener {
                onClickMarkerInfo(lng, title)
            }

            // 创建气泡视图
            val binding = LayoutMarkerClickBinding.inflate(LayoutInflater.from(context))

            // 创建自定义气泡
            infoWindow = InfoWindow(
                BitmapDescriptorFactory.fromView(binding.root),
                lng,
                CLICK_MARKER_Y_OFFSET.dp,
                infoWindowClickListener
            )

            // 显示自定义气泡
            mViewBind.mapView.map.showInfoWindow(infoWindow, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 开始定位
    fun startLocation() {
        // Used after permission is granted, in initView and in onResume. onLocationReceived stops
        // location again after it handles a fix. Exceptions are printed, not rethrown.
        try {
            locationViewModel.requestLocation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 显示标注状态
    private fun updateMarkerState() {
        // Turning the mode on redraws the saved records through refreshRecordMarkers, which clears
        // the map first. Turning it off removes the tap marker and bubble and then clears every
        // overlay, including record markers and any measuring line.
        if (markerMode) {
            // 标注模式已开启
            mViewBind.mapMarkerImage?.setImageResource(R.drawable.ic_nav_map_marker_cancel)

            // 刷新地图上已有的记录标注
            refreshRecordMarkers()
        } else {
            // 标注模式已关闭
            // 隐藏气泡
            mViewBind.mapView.map.hideInfoWindow(infoWindow)

            // 移除点击标注
            clickMarker?.remove()

            // 恢复图标（标注模式关闭图标）
            mViewBind.mapMarkerImage?.setImageResource(R.drawable.ic_nav_map_marker_select)

            // 清除地图覆盖物
            mViewBind.mapView.map.clear()
        }
    }

    // 点击标注信息时的处理
    private fun onClickMarkerInfo(lng: LatLng, title: String?) {
        // addToThereMarker also removes the tap marker. A record is saved only when the title is
        // non-null.
        addToThereMarker(lng, title)

        // 记录到记录列表
        title?.let { name ->
            saveNavRecord(lng, name)
        }
    }

    // 应用地图模式
    private fun applyMapMode(mode: Int) {
        // Modes 0, 1 and 3 recenter on the stored position with a flat view. Mode 3 turns on the
        // heat layer without changing the map type. For example, setMapMode(3) right after
        // setMapMode(1) gives satellite imagery with heat on top. Mode 4 switches to the tilted
        // normal view and turns heat off. Any other value behaves like 0.
        when (mode) {
            0 -> {
                // 普通地图模式
                moveToCurrentLocation()
                mViewBind.mapView.map.setBaiduHeatMapEnabled(false)
                mViewBind.mapView.map.setMapType(BaiduMap.MAP_TYPE_NORMAL)
            }
            1 -> {
                // 卫星地图模式
                moveToCurrentLocation()
                mViewBind.mapView.map.setBaiduHeatMapEnabled(false)
                mViewBind.mapView.map.setMapType(BaiduMap.MAP_TYPE_SATELLITE)
            }
            3 -> {
                // 热力图模式
                moveToCurrentLocation()
                mViewBind.mapView.map.setBaiduHeatMapEnabled(true)
            }
            4 -> {
                // 3D 俯视模式
                setMapTiltView()
                mViewBind.mapView.map.setBaiduHeatMapEnabled(false)
            }
            else -> {
                moveToCurrentLocation()
                mViewBind.mapView.map.setBaiduHeatMapEnabled(false)
                mViewBind.mapView.map.setMapType(BaiduMap.MAP_TYPE_NORMAL)
            }
        }
    }

    // 添加起点标注
    private fun addStartMarker(lng: LatLng, title: String? = StringDecoder.decode("", "")) {
        // Replaces any earlier start marker but draws no line. The line and the distance appear
        // only once addEndMarker places the second point.
        try {
            // 移除之前的起点标注
            startMarker?.remove()

            // 创建标注选项
            val markerOptions = MarkerOptions()
                .position(lng)
                .icon(measureMarkerBitmap)
                .yOffset(30)
                .zIndex(9)
                .draggable(true)
                .clickable(true)

            // 添加标注到地图
            val marker = mViewBind.mapView.map.addOverlay(markerOptions) as Marker
            marker.title = title
            startMarker = marker
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 更新地图类型按钮
    private fun updateMapTypeButtons() {
        // 切换展开/收起图标
        if (mapTypeExpanded) {
            // 地图类型组已展开
            mViewBind.mapTypeShowImage.setImageResource(R.drawable.ic_nav_map_type_select)
        } else {
            // 地图类型组已收起
            mViewBind.mapTypeShowImage.setImageResource(R.drawable.ic_nav_map_type_select_spread)
        }

        // 控制地图类型组显示/隐藏
        mViewBind.mapTypeGroup.visibility = if (mapTypeExpanded) View.VISIBLE else View.INVISIBLE

        // The heat-map button follows the same expanded/collapsed state as the map type group.
        mViewBind.mapHeatImage.visibility =
            if (mapTypeExpanded) View.VISIBLE else View.INVISIBLE
    }

    // 更新路线规划视图
    private fun updateRoutePlanView() {
        // Entering the mode hides the map controls and the search bar, shows the measuring bar and
        // resets its text. It does not remove markers that are already placed. Leaving the mode
        // removes and nulls both endpoints, clears every overlay (records and the line included),
        // and restores the controls. The map type group comes back only if mapTypeExpanded is
        // true.
        if (routePlanMode) {
            // 进入路线规划模式
            // 隐藏地图类型按钮组
            mViewBind.mapTypeGroup.visibility = View.INVISIBLE

            // 隐藏搜索栏
            mViewBind.searchLayout.visibility = View.INVISIBLE

            mViewBind.mapTypeShowImage.visibility = View.INVISIBLE
            mViewBind.mapHeatImage.visibility = View.INVISIBLE

            // 显示测距结果栏
            mViewBind.measureDistanceLayout.visibility = View.VISIBLE

            // 重置距离文字
            mViewBind.measureDistanceText.text = StringDecoder.decode("", "")
        } else {
            // 退出路线规划模式
            // 清除起点终点标注
            startMarker?.remove()
            endMarker?.remove()
            // Setting both fields to null is required. The map click handlers pick start or end by
            // checking these fields for null, and they ignore taps while both are set.
            startMarker = null
            endMarker = null

            // 清除地图覆盖物
            mViewBind.mapView.map.clear()

            // 根据之前的状态恢复显示
            if (mapTypeExpanded) {
                mViewBind.mapTypeGroup.visibility = View.VISIBLE
            } else {
                mViewBind.mapTypeGroup.visibility = View.INVISIBLE
            }
            mViewBind.mapTypeShowImage.visibility = View.VISIBLE
            mViewBind.mapHeatImage.visibility = View.VISIBLE

            // 恢复搜索栏
            mViewBind.searchLayout.visibility = View.VISIBLE

            // 隐藏测距结果栏
            mViewBind.measureDistanceLayout.visibility = View.INVISIBLE
        }
    }

    // 添加终点标注
    private fun addEndMarker(lng: LatLng, title: String? = StringDecoder.decode("", "")) {
        // 创建标注选项
        val markerOptions = MarkerOptions()
            .position(lng)
            .icon(measureMarkerBitmap)
            .zIndex(9)
            .yOffset(30)
            .draggable(true)
            .clickable(true)

        // 添加标注到地图
        val marker = mViewBind.mapView.map.addOverlay(markerOptions) as Marker
        // Callers reach this only when endMarker is null, so no earlier end marker is removed.
        // endMarker must be set before drawRouteLine and updateDistanceText run, because both read
        // it.
        marker.title = title
        endMarker = marker

        // 绘制路线
        drawRouteLine()

        // 更新距离显示
        updateDistanceText()
    }

    // 保存导航记录
    private fun saveNavRecord(location: LatLng, name: String) {
        // Wraps the point and name in a PoiInfo and hands it to searchRecordViewModel, which keeps
        // the history.
        val poiInfo = PoiInfo()
        poiInfo.location = location
        poiInfo.name = name
        searchRecordViewModel.addPoiHistory(poiInfo)
    }

    // 设置地图模式（外部调用入口）
    fun setMapMode(mode: Int) {
        // Stores the mode and applies it right away. Used by the map type buttons and by initView.
        mapMode = mode
        applyMapMode(mode)
    }

    // 添加目标标注
    private fun addToThereMarker(lng: LatLng, title: String?) {
        // 创建标注选项
        val markerOptions = MarkerOptions()
            .position(lng)
            .icon(toThereMarkerBitmap)
            .zIndex(9)
            .draggable(true)
            .clickable(true)

        // 添加标注到地图
        val marker = mViewBind.mapView.map.addOverlay(markerOptions) as Marker
        // searchMarker is overwritten without removing the previous marker, so earlier destination
        // markers stay on the map. After refreshRecordMarkers, searchMarker points at the marker
        // of the last record. Tapping the bubble opens route search to this point.
        marker.title = title
        searchMarker = marker

        // 创建气泡点击监听
        val infoWindowClickListener = InfoWindow.OnInfoWindowClickListener {
            openSearchLine(lng, title)
        }

        // 创建气泡视图
        val binding = LayoutMarkerToThereBinding.inflate(LayoutInflater.from(context))

        // 创建自定义气泡
        val window = InfoWindow(
            BitmapDescriptorFactory.fromView(binding.root),
            lng,
            RECORD_MARKER_Y_OFFSET.dp,
            infoWindowClickListener
        )

        // 显示自定义气泡
        mViewBind.mapView.map.showInfoWindow(window, false)

        // 移除点击标注
        clickMarker?.remove()
        clickMarker = null
    }

    // 添加记录标注
    private fun addRecordMarker(info: PoiInfo) {
        // Called once per stored record by refreshRecordMarkers. Each call also shows that
        // record's bubble.
        addToThereMarker(info.location, info.name)
    }

    // 打开搜索地点路线
    private fun openSearchLine(location: LatLng, name: String?) {
        // Launches route search with this point as the destination.
        val poiInfo = PoiInfo()
        poiInfo.location = location
        poiInfo.name = name
        BusLineSearchLineActivity.start(endPoi = poiInfo)
    }

    // 更新距离显示
    private fun updateDistanceText() {
        // A missing endpoint falls back to the same fixed coordinate as the other, which gives 0 m
        // when both are missing. The distance is cut to whole metres. For example, 1534 m reaches
        // the kilometre branch and is formatted as 1.534, while 999 m stays in metres.
        val pos1 = startMarker?.getPosition() ?: LatLng(39.915446, 116.403869)
        val pos2 = endMarker?.getPosition() ?: LatLng(39.915446, 116.403869)

        // 计算距离（单位：米）
        val distance = DistanceUtil.getDistance(pos1, pos2).toInt()

        // 格式化距离
        if (distance >= DISTANCE_THRESHOLD) {
            val unit = StringDecoder.decode("", "")
            mViewBind.measureDistanceText.text =
                String.format(StringDecoder.decode("", ""), distance / 1000.0f)
            mViewBind.measureUnitText.text = unit
        } else {
            val unit = StringDecoder.decode("", "")
            mViewBind.measureDistanceText.text = String.format(StringDecoder.decode("", ""), distance)
            mViewBind.measureUnitText.text = unit
        }
    }

    // 设置路线规划模式（外部调用入口）
    fun setRoutePlanMode(enabled: Boolean) {
        // Stores the flag and then redraws the views. Calling this with false is the only path
        // that nulls startMarker and endMarker.
        routePlanMode = enabled
        updateRoutePlanView()
    }

    // 地图移动到当前位置
    private fun moveToCurrentLocation() {
        // Buildings are turned off and the overlook is set to 0, which undoes the tilted mode-4
        // view. The map is centered on the last stored fix, or on the starting coordinates if no
        // fix has arrived yet.
        mViewBind.mapView.map.setBuildingsEnabled(false)

        val latLng = LatLng(currentLatitude, currentLongitude)

        // 设置地图状态
        val builder = MapStatus.Builder()
        builder.target(latLng)
            .zoom(18f)
            .overlook(0f)

        mViewBind.mapView.map.animateMapStatus(
            MapStatusUpdateFactory.newMapStatus(builder.build())
        )
    }

    // 更新天气信息显示
    private fun updateWeatherInfo(bean: CurrentWeatherBean) {
        // 安全获取天气数据
        val firstWeatherInfo = bean.weatherInfos?.firstOrNull()
        val firstDetail = firstWeatherInfo?.details?.firstOrNull()

        firstDetail?.let { currentWeatherItem ->
            val temperature = currentWeatherItem.temperature
            val weatherText = WeatherHelper.instance
                .getWeatherText(currentWeatherItem.weatherIndex?.toInt())
            val windDirection = currentWeatherItem.windDirection
            val humidity = currentWeatherItem.humidity
            val weatherIconId = WeatherHelper.instance
                .getWeatherIcon(currentWeatherItem.weatherIndex?.toInt() ?: 0)

            val tempStr = temperature?.toDouble()?.toInt().toString()

            // 更新天气图标
            this.weatherIcon?.setImageResource(weatherIconId)

            // 更新天气文字和温度
            bean.weatherInfos?.firstOrNull()?.details?.firstOrNull()?.let { firstDetailTemp ->
                val rawTemperature = firstDetailTemp.temperature
                val weatherString = WeatherHelper.instance
                    .getWeatherText(firstDetailTemp.weatherIndex?.toInt())
                val rawTempStr = rawTemperature?.toDouble()?.toInt().toString()
                this.weatherText?.text =
                    "$weatherString $rawTempStr${StringDecoder.decode("", "")}"
            }
        }
    }

    // 检查定位状态
    private fun checkLocationState() {
        // Does nothing once permission is granted. Otherwise it shows the permission layout,
        // pulses the guide image, records an analytics event and requests an ad for this prompt.
        if (hasLocationPermission()) {
            // 已经授予定位权限
            LogUtils.d(logTag, StringDecoder.decode("", ""))
            return
        }

        // 显示定位提示布局
        mViewBind.requestPermissionLayout.visibility = View.VISIBLE

        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", "")
            )
        )

        AnimationUtil.startPulse(mViewBind.guideImage)

        // 定位提示显示时的广告
        AdHelper.showAd(activity, 226, null)
    }

    // 定位数据回调（由 BusLineLocationViewModel 通过 observe 触发）
    private fun onLocationReceived(vm: BusLineLocationViewModel, location: BDLocation?) {
        // A fix without a district is ignored before stopLocation is reached, so location keeps
        // running until a fix with district data arrives. Each accepted fix updates the stored
        // position and the blue dot. Only the first one also recenters the map and requests
        // weather. Location is then stopped, so each startLocation call yields one handled fix.
        if (location == null || location.getDistrict() == null) return

        try {
            if (mViewBind.mapView != null) {
                LogUtils.d(logTag, StringDecoder.decode("", "") + location)
                Log.d(logTag, StringDecoder.decode("", "") + location.getRadius())
                Log.d(
                    logTag,
                    StringDecoder.decode("", "") + location.getDirection() + StringDecoder.decode(
                        "",
                        ""
                    ) + location.getLatitude() + StringDecoder.decode("", "") + location.getLongitude()
                )

                // 更新当前经纬度
                currentLatitude = location.getLatitude()
                currentLongitude = location.getLongitude()

                // 创建定位数据
                val locData = MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(vm.direction)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build()

                mViewBind.mapView.map.setMyLocationData(locData)

                // 首次定位时移动地图并查询城市天气
                if (firstLocate) {
                    firstLocate = false

                    // 移动到当前位置并调整缩放等级
                    val position = LatLng(location.getLatitude(), location.getLongitude())
                    val builder = MapStatus.Builder()
                    builder.target(position).zoom(FIRST_LOCATE_ZOOM)

                    mViewBind.mapView.map.animateMapStatus(
                        MapStatusUpdateFactory.newMapStatus(builder.build())
                    )

                    if (AppConfig.isWeatherEnabled()) {
                        // The weather request uses the address adcode of the first fix as its city
                        // code.
                        val cityCode: String? = location.getAddress().adcode
                        weatherViewModel.fetchCurrentWeather(
                            cityCode.toString(),
                            {},
                            {}
                        )
                    }
                }

                // 关闭定位
                locationViewModel.stopLocation()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 显示定位权限说明弹窗
    fun showLocationPermissionTips() {
        // The settings route is taken only when the first key is stored as false and the second
        // key is false or missing. The second key is then written as true, so later calls fall
        // through to the dialog instead.
        if (!KeyValueStore.getBooleanOr(
                StringDecoder.decode("", ""),
                true
            ) && !KeyValueStore.getBooleanOr(
                StringDecoder.decode("", ""),
                false
            )
        ) {
            KeyValueStore.putBoolean(StringDecoder.decode("", ""), true)
            com.blankj.utilcode.util.AppUtils.launchAppDetailsSettings()
            return
        }

        val context = requireContext()

        // 显示定位权限申请弹窗
        LocationPermissionTipsDialog(context) { result ->
            if (result == 1) {
                // 显示权限说明弹窗
                permissionDialog = PermissionDescriptionDialog(
                    requireContext(),
                    arrayListOf(1)
                )
                // The description dialog stays up while the system prompt shows, and
                // onPermissionResult dismisses it. Both permissions are requested together.
                permissionDialog?.show()

                // 申请权限
                permissionLauncher.launch(
                    arrayOf(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                )

                AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""),
                    arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode(
                            "",
                            ""
                        ), StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    )
                )
            } else {
                ToastUtils.showShort(StringDecoder.decode("", ""))
                AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""),
                    arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode(
                            "",
                            ""
                        ), StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    )
                )
            }
        }.show()

        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""))
        )
    }

    // 更新我的定位数据
    private fun updateMyLocationData(data: MyLocationData?) {
        // Sets the blue-dot data on the map for each locationDataLiveData update. This path is
        // separate from the first-fix camera move.
        try {
            // 设置定位数据
            mViewBind.mapView.map.setMyLocationData(data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 开启倒计时（5 秒，每秒一次）
    fun startCountDown() {
        // A five-second countdown with one-second ticks. onFinish requests an ad only when the
        // fragment is resumed and no other floating window is present, and then returns without
        // restarting the countdown here. In every other case it restarts at once, so while the
        // fragment is paused the countdown loops every five seconds.
        countDownTimer = `in`.xiandan.countdowntimer.CountDownTimerSupport(5_000L, 1_000L).apply {
            setOnCountDownTimerListener(object : `in`.xiandan.countdowntimer.OnCountDownTimerListener {
                override fun onTick(millisUntilFinished: Long) {
                    if (floatingWindowPending) {
                        floatingWindowPending = false
                        // The old timer is stopped and cleared before startCountDown makes its
                        // replacement, so only one timer is active at a time.
                        countDownTimer?.stop()
                        countDownTimer = null
                        startCountDown()
                    }
                }

                override fun onFinish() {
                    if (isResumed) {
                        if (!FloatingWindowManager.hasOtherFloatingWindows(
                                requireActivity()
                            )
                        ) {
                            LogUtils.d(logTag, StringDecoder.decode("", ""))
                            // 广告关闭后重新开始倒计时
                            AdHelper.showAd(activity, 112, RouteNavigationHome9FragmentAdListener(this@RouteNavigationHome9Fragment))
                            return
                        }
                    }
                    countDownTimer = null
                    startCountDown()
                }

                override fun onCancel() {
                    // 取消时无需处理
                }
            })
        }
        countDownTimer?.start()
    }

    // 更新家/公司位置显示
    private fun updateHomeCompanyViews() {
        // 家的位置
        val homeJson = KeyValueStore.getStringOr(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
        // The home address is stored as JSON and parsed into a SuggestionInfo. Only a non-empty
        // key shows the change layout and address and hides the add label. The else branch hides
        // the change layout and the address but does not change the add label.
        val home = GsonUtils.fromJson(
            homeJson,
            SuggestionResult.SuggestionInfo::class.java
        )
        mViewBind.homeAddressText.text = home?.key ?: StringDecoder.decode("", "")
        if (home != null && home.key != null && home.key.length > 0) {
            mViewBind.homeChangeLayout.visible()
            mViewBind.homeAddressText.visible()
            mViewBind.tvHomeAdd.gone()
        } else {
            mViewBind.homeChangeLayout.gone()
            mViewBind.homeAddressText.gone()
        }

        // 公司位置
        val companyJson = KeyValueStore.getStringOr(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
        // The company address follows the same parse-and-toggle logic as the home address, with
        // its own stored key.
        val company = GsonUtils.fromJson(
            companyJson,
            SuggestionResult.SuggestionInfo::class.java
        )
        mViewBind.companyAddressText.text =
            company?.key ?: StringDecoder.decode("", "")
        if (company?.key != null && company.key.length > 0) {
            mViewBind.companyChangeLayout.visible()
            mViewBind.companyAddressText.visible()
            mViewBind.tvCompanyAdd.gone()
        } else {
            mViewBind.companyChangeLayout.gone()
            mViewBind.companyAddressText.gone()
        }
    }

    // 刷新地图上的记录标注
    private fun refreshRecordMarkers() {
        // Rebuilds the record layer from scratch. map.clear() also removes any measuring markers
        // and line. Each stored POI is then drawn again as a destination marker with its bubble.
        try {
            mViewBind.mapView.map.hideInfoWindow(infoWindow)
            clickMarker?.remove()
            mViewBind.mapView.map.clear()
            searchRecordViewModel.loadPoiHistory()?.forEach { info ->
                addRecordMarker(info)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 刷新导航记录列表（从本地存储加载）
    private fun refreshNavRecords() {
        // A null result from the view model leaves the adapter's current list unchanged.
        val records = searchRecordViewModel.loadNavRecords()
        if (records != null) {
            navRecordAdapter.replaceRecords(records)
        }
    }

    // 绘制路线线段
    private fun drawRouteLine() {
        // Draws nothing unless both endpoints exist. The line is a straight two-point polyline 10
        // pixels wide. Color.parseColor throws IllegalArgumentException on a malformed color
        // string; here that reaches the map click handler's catch.
        val points = ArrayList<LatLng>()
        if (startMarker != null && endMarker != null) {
            // 有起点和终点，绘制路线
            points.add(startMarker?.getPosition() ?: LatLng(39.915446, 116.403869))
            points.add(endMarker?.getPosition() ?: LatLng(39.915446, 116.403869))

            val lineOptions = PolylineOptions()
                .width(10)
                .color(Color.parseColor(StringDecoder.decode("", "")))
                .points(points)
                .dottedLine(ROUTE_LINE_DOTTED)
            routeLine = mViewBind.mapView.map.addOverlay(lineOptions)
        }
    }

    // 处理定位开关设置返回的结果
    private fun handleLocationSettingResult(activityResult: ActivityResult) {
        // Only a RESULT_OK return triggers a new permission check. Other result codes are only
        // logged.
        LogUtils.i(logTag, StringDecoder.decode("", "") + activityResult)
        // RESULT_OK = -1
        if (activityResult.resultCode == -1) {
            checkLocationState()
        }
    }

    // 处理定位权限申请结果
    private fun onPermissionResult(permissions: Map<String, Boolean>) {
        // The grant branch needs a non-empty map with every value true. For example, {first: true,
        // second: false} takes the denial branch. That branch uses XXPermissions to choose between
        // the toast for permanently denied and the toast for plain denial.
        permissionDialog?.dismiss()
        if (permissions.isNotEmpty() && permissions.all { it.value }) {
            hideNavTipView()
            startLocation()
            AnalyticsUtil.trackEventWithParams(
                StringDecoder.decode("", ""),
                arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
        } else {
            val activity = activity
            if (activity != null && XXPermissions.isPermanentDenied(
                    activity,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
            ) {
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

    // 隐藏定位提示布局
    fun hideNavTipView() {
        // Acts only while the prompt is visible, so the ad call and the animation stop run once
        // per time the prompt is shown.
        if (mViewBind.requestPermissionLayout.visibility == View.VISIBLE) {
            mViewBind.requestPermissionLayout.visibility = View.GONE
            AnimationUtil.stopAnimation(mViewBind.guideImage)
            // 定位提示关闭时的广告
            AdHelper.showAd(activity, 227, null)
        }
    }

    // 初始化地图
    private fun initMap() {
        // Privacy consent is given to the Baidu location SDK before location updates start. The
        // location configuration is built here but applied only in onMapLoadedCallback, once the
        // map has finished loading.
        LocationClient.setAgreePrivacy(true)

        locationViewModel.startLocationUpdates()

        val myLocationConfiguration =
            MyLocationConfiguration.Builder(
                locationMode,
                true
            )
                .setAnimation(true)
                .setMarkerRotation(false)
                .build()

        mViewBind.mapView.let { mapView ->
            // 开启定位图层
            mapView.map.setMyLocationEnabled(true)

            // 地图加载完成回调
            mapView.map.setOnMapLoadedCallback {
                // Applying the configuration in the load callback makes sure the map is ready
                // before the location style is set.
                onMapLoadedCallback(mapView, myLocationConfiguration)
            }

            // 地图渲染回调
            mapView.map.setOnMapRenderCallbadk {
                onMapRenderCallback()
            }

            // 隐藏缩放控件
            mapView.showZoomControls(false)

            // ---- 地图点击事件 ----
            mapView.map.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
                // Measuring mode is checked before marker mode, so it wins when both are on. The
                // first tap places the start marker and the second places the end marker. After
                // that, taps are ignored until the mode is left. In marker mode, a tap drops a
                // temporary marker with the default title.
                override fun onMapClick(latLng: LatLng?) {
                    LogUtils.d(logTag, StringDecoder.decode("", "") + latLng)
                    try {
                        if (routePlanMode) {
                            LogUtils.d(logTag, StringDecoder.decode("", ""))
                            if (endMarker != null && startMarker != null) {
                                LogUtils.d(logTag, StringDecoder.decode("", ""))
                                return
                            }

                            LogUtils.d(logTag, StringDecoder.decode("", "") + latLng)

                            if (latLng != null) {
                                if (startMarker == null) {
                                    addStartMarker(latLng)
                                } else if (endMarker == null) {
                                    addEndMarker(latLng)
                                }
                            }
                        } else if (markerMode) {
                            LogUtils.d(logTag, StringDecoder.decode("", ""))

                            if (latLng != null) {
                                showClickInfoMarker(latLng)
                            }
                        }
                    } catch (e: Exception) {
                        LogUtils.e(logTag, StringDecoder.decode("", "") + e)
                    }
                }

                // Works the same as onMapClick, but uses the POI's position, and in marker mode
                // also its name as the title. A POI with no position is ignored in marker mode.
                override fun onMapPoiClick(mapPoi: MapPoi?) {
                    LogUtils.d(logTag, StringDecoder.decode("", "") + mapPoi)
                    try {
                        if (routePlanMode) {
                            LogUtils.d(logTag, StringDecoder.decode("", ""))
                            if (endMarker != null && startMarker != null) {
                                LogUtils.d(logTag, StringDecoder.decode("", ""))
                                return
                            }

                            LogUtils.d(logTag, StringDecoder.decode("", "") + mapPoi)

                            if (mapPoi != null) {
                                if (startMarker == null) {
                                    addStartMarker(mapPoi.position)
                                } else if (endMarker == null) {
                                    addEndMarker(mapPoi.position)
                                }
                            }
                        } else if (markerMode) {
                            LogUtils.d(logTag, StringDecoder.decode("", ""))

                            if (mapPoi != null) {
                                val position = mapPoi.position ?: return
                                showClickInfoMarker(
                                    position,
                                    mapPoi.name
                                )
                            }
                        }
                    } catch (e: Exception) {
                        LogUtils.e(logTag, StringDecoder.decode("", "") + e)
                    }
                }
            })

            // ---- 地图标记点击事件 ----
            mapView.map.setOnMarkerClickListener(object : BaiduMap.OnMarkerClickListener {
                // Returning false outside marker mode lets the SDK handle the tap itself. In
                // marker mode every path returns true. Markers are matched by title: a tap on the
                // temporary marker saves it and redraws the records, which removes the temporary
                // marker; a tap on the destination marker opens route search.
                override fun onMarkerClick(marker: Marker?): Boolean {
                    try {
                        if (!markerMode) {
                            LogUtils.d(logTag, StringDecoder.decode("", ""))
                            return false
                        }

                        LogUtils.d(logTag, StringDecoder.decode("", "") + marker)

                        if (marker != null) {
                            // When clickMarker is null, its title reads as null, so a marker whose
                            // own title is null also takes this save branch.
                            if (marker.title == clickMarker?.title) {
                                // 保存导航记录
                                saveNavRecord(marker.position, marker.title)
                                // 刷新显示
                                refreshRecordMarkers()
                                return true
                            }

                            if (marker.title == searchMarker?.title) {
                                val info = PoiInfo().apply {
                                    location = marker.position
                                    name = searchMarker?.title
                                }
                                BusLineSearchLineActivity.start(endPoi = info)
                            }
                        }
                    } catch (e: Exception) {
                        LogUtils.e(logTag, StringDecoder.decode("", "") + e)
                    }
                    return true
                }
            })
        }
    }

    // 地图加载完成回调
    private fun onMapLoadedCallback(
        mapView: TextureMapView,
        myLocationConfiguration: MyLocationConfiguration
    ) {
        // Sets the location style and flattens the overlook once the map has loaded.
        LogUtils.d(logTag, StringDecoder.decode("", ""))

        // 设置定位样式
        mapView.map.setMyLocationConfiguration(myLocationConfiguration)

        // 重置俯视角度
        val mapStatus = MapStatus.Builder()
            .overlook(0f)
            .build()

        mapView.map.animateMapStatus(
            MapStatusUpdateFactory.newMapStatus(mapStatus)
        )
    }

    // 地图渲染回调
    private fun onMapRenderCallback() {
        // Only logs.
        LogUtils.d(logTag, StringDecoder.decode("", ""))
    }

    // ── 注册点击事件 ──
    private fun initClickListeners() {
        // setOnclickNoRepeat applies repeat-click protection to every listed view. Map type,
        // marker and measuring buttons are handled here. Every other listed view goes to
        // RouteNavigationHome9FragmentClickListener together with the binding and this fragment.
        mViewBind.apply {
            setOnclickNoRepeat(
                tvSearch, requestPermissionLayout, tvMeasureTitle,
                searchLayout, map3dOverlookImage, mapNormalImage,
                mapSatelliteImage, mapTrackImage, map3dEarthImage,
                mapTypeShowImage, setHomeImage, setCompanyImage,
                homeChangeText, companyChangeText,
                searchType1Image, searchType2Image, searchType3Image,
                mapMarkerImage, mapMeasureDistancesImage,
                mapHeatImage, revokeImage, deleteImage,
                backImage, refreshImage, tvRequestPermission
            ) { view ->
                when (view) {
                    requestPermissionLayout -> showLocationPermissionTips()
                    mapTypeShowImage -> setMapTypeExpanded(!mapTypeExpanded)
                    mapNormalImage -> setMapMode(0)
                    mapSatelliteImage -> setMapMode(1)
                    mapHeatImage -> setMapMode(3)
                    map3dOverlookImage -> setMapMode(4)
                    mapMarkerImage -> setMarkerMode(!markerMode)
                    mapMeasureDistancesImage -> setRoutePlanMode(true)
                    backImage -> setRoutePlanMode(false)
                    else -> RouteNavigationHome9FragmentClickListener(this, this@RouteNavigationHome9Fragment)(view)
                }
            }
        }

        // Without permission, a tap only opens the permission prompt. With permission, a saved
        // home address opens its detail page; otherwise address selection opens with type 1.
        setHomeLayout?.let { layout ->
            layout.clickNoRepeat {
                if (!hasLocationPermission()) {
                    showLocationPermissionTips()
                    return@clickNoRepeat
                }
                val homeJson = KeyValueStore.getStringOr(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                val info = GsonUtils.fromJson(
                    homeJson,
                    SuggestionResult.SuggestionInfo::class.java
                )
                if (info != null && info.key != null && info.key.length > 0) {
                    context?.let { ctx ->
                        BusLineDestinationDetailActivity.launch(ctx, info)
                    }
                } else {
                    context?.let { ctx ->
                        BusLineSelectAddressActivity.start(ctx, 1)
                    }
                }
            }
        }

        // Same flow as the home layout, with the company key and selection type 2.
        setCompanyLayout?.let { layout ->
            layout.clickNoRepeat {
                if (!hasLocationPermission()) {
                    showLocationPermissionTips()
                    return@clickNoRepeat
                }
                val companyJson = KeyValueStore.getStringOr(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                val info = GsonUtils.fromJson(
                    companyJson,
                    SuggestionResult.SuggestionInfo::class.java
                )
                if (info?.key != null && info.key.length > 0) {
                    context?.let { ctx ->
                        BusLineDestinationDetailActivity.launch(ctx, info)
                    }
                } else {
                    context?.let { ctx ->
                        BusLineSelectAddressActivity.start(ctx, 2)
                    }
                }
            }
        }
    }

    /**
     * Both permissions must be granted. requireContext throws if the fragment is not attached.
     */
    fun hasLocationPermission(): Boolean {
        return XXPermissions.isGranted(
            requireContext(),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
    }

    // ── 外部入口：设置首页标记模式开启/关闭 ──
    fun setMarkerMode(enabled: Boolean) {
        // Stores the flag and redraws. Turning the mode off clears every overlay on the map.
        markerMode = enabled
        updateMarkerState()
    }

    /**
     * Read-only view of the flag. Change it through setMarkerMode.
     */
    fun isMarkerMode(): Boolean = markerMode

    /**
     * Read-only view of the flag. Change it through setRoutePlanMode.
     */
    fun isRoutePlanMode(): Boolean = routePlanMode

    /**
     * Read-only view of the flag. Change it through setMapTypeExpanded.
     */
    fun isMapTypeExpanded(): Boolean = mapTypeExpanded

    // ── 外部入口：设置地图类型组展开/收起 ──
    fun setMapTypeExpanded(expanded: Boolean) {
        // Stores the flag and updates the button icon and visibility.
        mapTypeExpanded = expanded
        updateMapTypeButtons()
    }

    // ── 外部入口：关闭 loading 弹窗 ──
    override fun dismissLoading() {
        // Called from onGetPoiResult whenever a search result arrives.
        loadingDialog.release()
    }

    // ===== 生命周期重写 =====

    // ── createObserver ──
    override fun createObserver() {
        // The observers use the fragment itself as lifecycle owner. Null weather values are
        // skipped. Each location fix goes to onLocationReceived together with the view model,
        // which supplies the direction.
        super.createObserver()
        val vm = locationViewModel
        vm.locationLiveData.observe(this) { location ->
            onLocationReceived(vm, location)
        }
        vm.locationDataLiveData.observe(this) { locData ->
            updateMyLocationData(locData)
        }
        weatherViewModel.weatherLiveData.observe(this) { bean ->
            updateWeatherInfo(bean ?: return@observe)
        }
    }

    // ── initView ──
    override fun initView(savedInstanceState: Bundle?) {
        // 查找天气及家/公司视图
        weatherIcon = mViewBind.root.findViewById(R.id.iv_weather_icon)
        // These lookups must run before initClickListeners, which registers clicks on
        // setHomeLayout and setCompanyLayout only when they are non-null.
        weatherText = mViewBind.root.findViewById(R.id.tv_weather)
        setHomeLayout = mViewBind.root.findViewById(R.id.cl_set_home)
        setCompanyLayout = mViewBind.root.findViewById(R.id.cl_set_company)

        // ── 地图初始化 ──
        initMap()

        // ── 地图状态 ──
        setMapTypeExpanded(true)
        // The screen starts with the map type group expanded and satellite mode on. Before any
        // fix, this centers on the starting coordinates.
        setMapMode(1)
        MapHelper.instance.applyCustomStyle(mViewBind.mapView)
        mapTrackView = mViewBind.root.findViewById(R.id.iv_map_track)

        // ── 按钮点击注册 ──
        initClickListeners()

        // 启动 5 秒倒计时
        startCountDown()

        LogUtils.d(logTag, StringDecoder.decode("", ""))

        // With permission, the tip is hidden and location starts. Without it, the map gets the
        // delayed camera animation, and checkLocationState runs on every branch that follows.
        if (hasLocationPermission()) {
            hideNavTipView()
            startLocation()
            AnalyticsUtil.trackEventWithParams(
                StringDecoder.decode("", ""),
                arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
        } else {
            delayAnimateMapStatus(mViewBind.mapView.map)
            val isLocationAsked = KeyValueStore.getBooleanOr(
                StringDecoder.decode("", ""),
                false
            )
            if (!AppConfig.isLocationPromptEnabled()) {
                checkLocationState()
                return
            }
            if (isLocationAsked) {
                checkLocationState()
            } else {
                checkLocationState()
            }
        }
    }

    // ── lazyLoadData ──
    override fun lazyLoadData() {
        // Called by the base fragment for lazy data loading. It only logs, records an analytics
        // event and requests an ad.
        LogUtils.d(logTag, StringDecoder.decode("", ""))
        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""))
        )
        AdHelper.showAd(activity, 62, null)
    }

    // ── onDestroyView ──
    override fun onDestroy() {
        // Destroys the POI search instance. Exceptions are printed so super.onDestroy still runs.
        try {
            poiSearch.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * Stops the countdown, turns off the location layer, destroys the map view and releases
     * location. Any exception is caught so super.onDestroyView still runs.
     */
    override fun onDestroyView() {
        try {
            countDownTimer?.stop()
            mViewBind.mapView.map.setMyLocationEnabled(false)
            mViewBind.mapView.onDestroy()
            locationViewModel.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroyView()
    }

    // ── onPause ──
    override fun onPause() {
        // Pauses the map view and stops location. onResume starts it again when permission is
        // held.
        LogUtils.d(logTag, StringDecoder.decode("", ""))
        mViewBind.mapView.onPause()
        super.onPause()
        locationViewModel.stopLocation()
    }

    // ── onResume ──
    override fun onResume() {
        // Resumes the map, reloads the saved records and the home/company labels, and requests a
        // new fix when permission is held.
        LogUtils.d(logTag, StringDecoder.decode("", ""))
        mViewBind.mapView.onResume()
        super.onResume()
        refreshNavRecords()
        if (hasLocationPermission()) {
            startLocation()
        }
        updateHomeCompanyViews()
    }

    /**
     * Switches to the normal map with 3D buildings on and tilts the camera to an overlook of -45
     * at the first-fix zoom, centered on the stored position. applyMapMode turns the heat layer
     * off right after this.
     */
    private fun setMapTiltView() {
        mViewBind.mapView.map.setMapType(BaiduMap.MAP_TYPE_NORMAL)
        mViewBind.mapView.map.setBuildingsEnabled(true)

        val latLng = LatLng(currentLatitude, currentLongitude)
        val builder = MapStatus.Builder()
        builder.target(latLng)
            .zoom(FIRST_LOCATE_ZOOM)
            .overlook(-45f)
        mViewBind.mapView.map.animateMapStatus(
            MapStatusUpdateFactory.newMapStatus(builder.build())
        )
    }
}
