/*
 * Shows the device's position on a Baidu map, turns the compass heading into the location arrow,
 * and marks nearby points of interest around each received fix. At view creation the location
 * permission is checked. Without it, one bound view stays visible, and a click on another opens a
 * tips dialog, then a description dialog while the system request runs. Once permission is
 * granted, startLocation registers the orientation sensor and the location listener, and the
 * client is started from the permission callback or from onResume. Each fix updates the shared
 * latitude, longitude and accuracy fields, which the sensor callback reuses, and then starts a
 * nearby search whose results replace every overlay on the map.
 */
package com.peltenia.ptphoto.ui.fragment

import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.hjq.permissions.XXPermissions
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.TitleOptions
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
import com.blankj.utilcode.util.LogUtils
import com.hyy.highlightpro.util.dp
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.databinding.FragmentSitemapBinding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.ui.widget.dialog.LocationPermissionTipsDialog
import com.peltenia.ptphoto.ui.widget.dialog.PermissionDescriptionDialog
import kotlin.math.abs
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.ext.view.isFragmentAlive

class SitemapFragment : BaseFragment1<BaseViewModel, FragmentSitemapBinding>() {



    // 缓存权限弹窗对象
    private var permissionDialog: PermissionDescriptionDialog? = null

    // 当前页码
    private var pageNum = 0

    // 传感器方向角度
    private var sensorAngle = 0.0

    // 实时朝向方向
    private var direction = 0f

    // 定位数据对象
    private var locationData: MyLocationData? = null

    // 精度半径
    private var accuracy = 0f

    // 当前纬度
    private var latitude = 0.0

    // 当前经度
    private var longitude = 0.0

    // 日志标签
    private val tag = StringDecoder.decode("", "")

    // 定位模式：跟随模式（默认）
    private var locationMode = MyLocationConfiguration.LocationMode.FOLLOWING

    // POI 标记图标
    private val markerIcon: BitmapDescriptor =
        BitmapDescriptorFactory.fromResource(R.drawable.ic_local1)

    // 是否是第一次定位
    private var firstLocate = true

    // 懒加载定位客户端
    private val locationClient by lazy { LocationClient(requireContext()) }

    // 懒加载定位配置
    private val locationClientOption by lazy {
        LocationClientOption().apply {
            setOpenGps(true)                                  // 打开GPS
            setCoorType(StringDecoder.decode("", ""))
            // The span is in milliseconds, so 20000 means 20 s. The listener stops the client
            // after each delivered fix, so the next fix only comes after start() is called again.
            setScanSpan(20000)                                // 每20秒定位一次
            setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy) // 高精度模式
            setIsNeedAddress(true)                            // 需要地址信息
        }
    }



    // 懒加载定位监听器
    private val locationListener by lazy { LocationListener() }

    // 传感器管理器（方向变化）
    private val sensorManager: SensorManager by lazy {
        requireContext().getSystemService(StringDecoder.decode("", "")) as SensorManager
    }

    // 传感器监听器（监听指南针方向）
    private val sensorListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            event ?: return
            try {
                val directionValue = event.values[0].toDouble()
                // Each reading is compared with the previous event, not with the last drawn
                // heading. For example, 10.0 then 10.5 gives a difference of 0.5 and is skipped,
                // and the next reading is compared with 10.5. Going from 359.5 to 0.5 gives a
                // difference of 359 and redraws.
                if (abs(directionValue - sensorAngle) > 1.0) {
                    // 只处理变化超过1度的角度，提升性能
                    direction = directionValue.toFloat()
                    // Position and radius come from the last fix stored by LocationListener, so
                    // only the direction changes here. Before the first fix they are still 0.0 and
                    // 0f.
                    locationData = MyLocationData.Builder()
                        .accuracy(accuracy)
                        .direction(direction)
                        .latitude(latitude)
                        .longitude(longitude)
                        .build()
                    mViewBind.q.map.setMyLocationData(locationData)
                }
                // Updated on every event, including skipped ones, so it always holds the latest
                // raw reading.
                sensorAngle = directionValue
            } catch (e: Exception) {
                e.printStackTrace() // 避免崩溃
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
            // 可根据需要处理精度变化
        }
    }

    // POI 数据列表
    private val poiList = mutableListOf<PoiInfo>()

    // POI 搜索监听器
    private val poiSearchListener = object : OnGetPoiSearchResultListener {
        override fun onGetPoiResult(poiResult: PoiResult?) {
            // Search results arrive asynchronously and may come after the view is gone. The return
            // avoids touching the binding in that case.
            if (!isFragmentAlive()) {
                LogUtils.d(tag, StringDecoder.decode("", ""))
                return
            }
            // Clearing the map removes the markers from the previous search, so an empty result
            // leaves no stale markers behind.
            if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                pageNum = 0
                mViewBind.q.map.clear()
                ToastUtils.showShort(StringDecoder.decode("", ""))
                return
            }
            when (poiResult.error) {
                SearchResult.ERRORNO.NO_ERROR -> {
                    // The list is replaced rather than appended to, and the map is cleared first,
                    // so repeated searches at each fix do not pile up duplicate markers.
                    mViewBind.q.map.clear()
                    poiList.clear()
                    poiList.addAll(poiResult.allPoi)
                    drawPoiMarkers()
                }

                SearchResult.ERRORNO.AMBIGUOUS_KEYWORD -> {
                    // Each suggested city name is appended directly after the prefix, with no
                    // separator between names.
                    var msg = StringDecoder.decode("", "")
                    poiResult.suggestCityList.forEach {
                        msg += "${it.city}"
                    }
                    ToastUtils.showShort(msg + StringDecoder.decode("", ""))
                }

                else -> { /* 忽略其他状态 */
                }
            }
        }

        override fun onGetPoiDetailResult(result: PoiDetailResult?) {}
        override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {}
        override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {}
    }

    // 懒加载 POI 搜索对象
    private val poiSearch by lazy {
        // Created on first use in searchNearbyPois, with the listener attached before any search
        // is sent. It lives as long as the fragment and is released in onDestroy.
        PoiSearch.newInstance().apply {
            setOnGetPoiSearchResultListener(poiSearchListener)
        }
    }



    override fun initView(savedInstanceState: Bundle?) {
        // Only prepares sensors and the listener here. The client itself is started in onResume,
        // which runs after initView.
        if (hasLocationPermission()) {
            mViewBind.o.visibility =View.GONE
            startLocation()
        }else{
            mViewBind.o.visibility =View.VISIBLE
        }

        mViewBind.p.clickNoRepeat {
            // 先弹出提示，用户同意后再申请权限
            LocationPermissionTipsDialog(requireContext()){
                // A callback value of 1 leads on to the permission request. Any other value only
                // shows a toast and leaves the prompt view visible.
                if (it==1) {
                    PermissionDescriptionDialog(
                        requireContext(),
                        arrayListOf(1)
                    ).let {
                        // Kept in a field so that the permissionLauncher callback can dismiss it
                        // once the system request returns.
                        permissionDialog = it
                        permissionDialog?.show()
                        // The outcome is handled in permissionLauncher, which needs every
                        // requested permission granted.
                        permissionLauncher.launch(
                            arrayOf(
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                            )
                        )
                    }

                }else{
                    ToastUtils.showShort(StringDecoder.decode("", ""))
                }

            }.show()


        }


    }

    // 定位监听器类，用于处理定位回调
    inner class LocationListener : BDAbstractLocationListener() {
        /**
         * Each delivered fix moves the location layer, runs one nearby search and then stops the
         * client. The cycle repeats only when start() is called again in onResume or in the
         * permission callback.
         */
        override fun onReceiveLocation(location: BDLocation?) {
            try {
                val mapView: MapView? = mViewBind.q // 取当前视图的地图（视图重建后为新的地图）
                location ?: return
                mapView ?: return
                LogUtils.d(tag, StringDecoder.decode("", "") + location)
                Log.d(tag, StringDecoder.decode("", "") + location.radius)
                Log.d(
                    tag,
                    StringDecoder.decode("", "") + location.direction +
                            StringDecoder.decode("", "") + location.latitude +
                            StringDecoder.decode("", "") + location.longitude
                )

                // 将当前位置交给地图工具类
                MapHelper.instance.location = location

                // Stored in fields because the sensor callback rebuilds the location data from
                // them, and searchNearbyPois uses them as its search center.
                latitude = location.latitude
                longitude = location.longitude
                accuracy = location.radius

                // 更新定位数据
                val myLocationData = MyLocationData.Builder()
                    .accuracy(location.radius)
                    .direction(direction)
                    .latitude(location.latitude)
                    .longitude(location.longitude)
                    .build()
                mapView.map.setMyLocationData(myLocationData)

                // The flag lives on the fragment, not the view, so a recreated view does not
                // recenter. Later fixes leave the camera where the user put it. Zoom 18 is a close
                // street-level view.
                if (firstLocate) {
                    // 第一次定位时移动到地图中心
                    firstLocate = false
                    val latLng = LatLng(location.latitude, location.longitude)
                    val mapStatus = MapStatus.Builder().target(latLng).zoom(18.0f).build()
                    mapView.map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus))
                }

                // 搜索附近扫描
                searchNearbyPois()

                // 成功获取位置后停止定位
                locationClient.stop()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // 添加 POI 标记
    private fun addPoiMarker(poi: PoiInfo) {
        // 获取POI位置
        val poiLocation = LatLng(poi.location.latitude, poi.location.longitude)
        // 自定义 TitleOptions
        val titleOptions = TitleOptions()
            .titleBgColor(Color.parseColor(StringDecoder.decode("", "")))
            .titleFontSize(18.dp)
            .titleFontColor(resources.getColor(R.color.theme_color))
            .text(poi.name)  // 这里可以设置标题文字

        // 创建 MarkerOptions 并将 TitleOptions 附加到 Marker
        val markerOptions = MarkerOptions()
            .position(poi.location)
            .icon(markerIcon)  // 设置图标
            .titleOptions(titleOptions)  // 设置自定义标题样式

        // 添加到地图
        mViewBind.q.map.addOverlay(markerOptions)

    }

    // 检查是否已授予定位权限
    private fun hasLocationPermission(): Boolean {
        // Returns true only when both permissions are granted.
        return XXPermissions.isGranted(
            requireContext(),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
    }

    // 启动定位逻辑
    private fun startLocation() {
        try {
            // Set before the lazy locationClient is first created further down in this method.
            LocationClient.setAgreePrivacy(true)

            // 注册传感器监听器
            sensorManager.registerListener(
                sensorListener,
                sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_UI
            )

            // The true flag lets the direction passed in MyLocationData be shown, and
            // setMarkerRotation(false) stops the marker image itself from turning.
            val locationConfig = MyLocationConfiguration.Builder(locationMode, true)
                .setAnimation(true)
                .setMarkerRotation(false)
                .build()

            mViewBind.q.apply {
                map.setMyLocationEnabled(true)  // 启用"我的位置"图层
                // The configuration and the flat camera are applied only after the map finishes
                // loading. Until then the map's defaults apply.
                map.setOnMapLoadedCallback {
                    initMapView(this, locationConfig)
                }
            }

            // Only sets options and the callback. Positioning starts when start() is called from
            // the permission callback or from onResume.
            locationClient.apply {
                setLocOption(locationClientOption)  // 设置定位参数
                registerLocationListener(locationListener)  // 注册定位回调
            }
        } catch (e: Exception) {
            e.printStackTrace()  // 防止 crash
        }
    }

    // 初始化地图视图
    private fun initMapView(mapView: MapView, configuration: MyLocationConfiguration) {
        mapView.map.setMyLocationConfiguration(configuration)
        // An overlook of 0 gives a straight top-down view.
        val mapStatus = MapStatus.Builder().overlook(0f).build()  // 俯视角为0度
        mapView.map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus))
    }

    // 权限请求回调
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            permissionDialog?.dismiss()
            // An empty result map counts as not granted, and a single denied permission also makes
            // this false.
            val allGranted = result.isNotEmpty() && result.values.all { it } // 所有权限都授予才算成功
            if (allGranted) {
                mViewBind.o.visibility =View.GONE
                startLocation()
                locationClient.start()
            } else {
                mViewBind.o.visibility =View.VISIBLE
                ToastUtils.showShort(StringDecoder.decode("", ""))
            }
        }

    // 绘制 POI 标记点
    private fun drawPoiMarkers() {
        // Adds one overlay per POI in list order. Nothing is removed here, which is why callers
        // clear the map first.
        poiList.forEach { poi ->
            Log.d(tag, StringDecoder.decode("", "") + poi)
            addPoiMarker(poi)
        }
    }

    // 在当前位置搜索附近的 POI 信息
    fun searchNearbyPois() {
        // Before any fix arrives, latitude and longitude are still 0.0, so a search started then
        // is centered on 0,0.
        val location = LatLng(latitude, longitude)
        // The search covers 800 m around the center and returns up to 50 results per page. pageNum
        // chooses which page is requested.
        val poiNearbySearchOption = PoiNearbySearchOption()
            .keyword(StringDecoder.decode("", ""))   // 关键字
            .location(location)                     // 中心坐标
            .radius(800)                            // 搜索半径
            .pageNum(pageNum)                       // 第几页
            .pageCapacity(50)                       // 每页数量
            .radiusLimit(false)                     // 不限制半径范围
            .scope(2)                               // 搜索范围
        poiSearch.searchNearby(poiNearbySearchOption)
    }

    override fun onDestroy() {
        try {
            // The search object outlives the view, so it is released with the fragment rather than
            // in onDestroyView.
            poiSearch.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        try {
            // Undoes the registrations made in startLocation and destroys the map view together
            // with the view that owns it.
            locationClient.unRegisterLocationListener(locationListener)
            mViewBind.q.map.setMyLocationEnabled(false)
            mViewBind.q.onDestroy()
            sensorManager.unregisterListener(sensorListener)
        } catch (e: Exception) {
            e.printStackTrace() // 避免销毁崩溃
        }
        super.onDestroyView()
    }
    override fun onPause() {
        // Forwards the pause to the map view before the fragment pauses.
        mViewBind.q.onPause()
        super.onPause()
    }

    override fun onResume() {
        mViewBind.q.onResume()
        super.onResume()
        // Because the listener stops the client after each fix, every return to this fragment with
        // permission granted gets one new fix and one new search.
        if (hasLocationPermission()) {
            locationClient.start()
        }
    }
}
