/*
 * Shows one transit station passed in as a PoiInfo: its name, its distance from the position
 * stored in MapHelper, the bus lines that serve it, and a map centred on it with a marker.
 * initView fills the line list from lines parsed out of the station's address. If none can be
 * parsed, it starts a POI detail search, and the result observer parses the first detail entry and
 * pushes those lines into the adapter. Location fixes from locationViewModel feed the map's
 * my-location layer, and updates stop after the first fix that passes the checks. The activity's
 * lifecycle callbacks are forwarded to the bound view, and the search and location view models are
 * destroyed in onDestroy.
 */
package com.peltenia.ptphoto.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.utils.DistanceUtil
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.databinding.ActivityBusLineStationDetailBinding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.ui.adapter.BusLineStationBusLineNew2Adapter
import com.peltenia.ptphoto.utils.AdHelper
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.utils.BusLineHelper
import com.peltenia.ptphoto.viewmodel.state.BusLineLocationViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchPoiViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.util.toJson
import me.hgj.jetpackmvvm.ext.view.gone

class BusLineStationDetailActivity :
    BaseActivity1<BusLineSearchPoiViewModel, ActivityBusLineStationDetailBinding>() {

    /**
     * Coordinates and accuracy radius of the last fix accepted by the location observer.
     */
    private var radius: Float = 0f
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0

    /**
     * Null until initStationList runs, so the detail observer's safe call skips the update if list
     * setup failed.
     */
    var stationBusLineAdapter: BusLineStationBusLineNew2Adapter? = null

    private val locationViewModel: BusLineLocationViewModel by viewModels()
    private val recordViewModel: BusLineSearchRecordViewModel by viewModels()

    /**
     * Falls back to an empty PoiInfo when the intent carries no extra, so later reads see
     * PoiInfo's default fields instead of crashing here.
     */
    val poiInfo: PoiInfo by lazy {
        intent.getParcelableExtra<PoiInfo>(TAG_KEY) ?: PoiInfo()
    }

    private val markerIcon: BitmapDescriptor =
        BitmapDescriptorFactory.fromResource(R.drawable.ic_local1)



    private var locationMode = MyLocationConfiguration.LocationMode.NORMAL


    /**
     * Cleared on the first accepted location fix.
     */
    private var firstLocate = true

    val TAG = BusLineStationDetailActivity::class.java.simpleName

    companion object {
        private val TAG_KEY = StringDecoder.decode("", "")

        /**
         * FLAG_ACTIVITY_NEW_TASK lets a caller start this screen from a non-activity Context.
         */
        fun start(context: Context, info: PoiInfo) {
            val intent = Intent(context, BusLineStationDetailActivity::class.java)
            intent.putExtra(TAG_KEY, info)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun createObserver() {
        // Answers the detail search started in initStationList when no lines could be parsed from
        // the address.
        mViewModel.poiDetailResultLiveData.observe(this) { poiResult ->
            LogUtils.d(
                TAG,
                StringDecoder.decode("", "")
                    .plus(poiResult?.toJson())
            )
            // Only the first detail entry is used
            poiResult?.poiDetailInfoList?.firstOrNull()?.let { poiInfo ->
                val busLines = recordViewModel.parseBusLines(poiInfo.address)
                // Replaces the list that was built empty in initStationList.
                stationBusLineAdapter?.updateLines(busLines)
            }
        }

        mViewModel.poiResultLiveData.observe(this) { poiResult ->
            LogUtils.d(TAG, StringDecoder.decode("", "").plus(poiResult?.toJson()))
            // The entry whose uid matches the displayed station is picked only for logging.
            val detailInfo = poiResult?.allPoi?.firstOrNull { it.uid == poiInfo.uid }

            LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "").plus(detailInfo?.toJson()))
        }

        // 观察定位
        locationViewModel.locationLiveData.observe(this) {
            // Fixes with no district, or arriving when the bound field is null, are ignored and do
            // not stop location updates.
            if (it != null) {
                if ((it.district == null) || (mViewBind.A == null)) {
                    return@observe
                }
                latitude = it.latitude
                longitude = it.longitude
                radius = it.radius
                val locData = MyLocationData.Builder()
                    .accuracy(it.radius)
                    .direction(it.direction).latitude(it.latitude)
                    .longitude(it.longitude).build()
                mViewBind.A.map.setMyLocationData(
                    locData
                )

                if (firstLocate) {
                    firstLocate = false
                }

                // Location stops after the first accepted fix, so this path moves the my-location
                // layer only once per start.
                locationViewModel.stopLocation()
            }
        }

        // This stream sets location data directly, without the district check used above.
        locationViewModel.locationDataLiveData.observe(this) { locData ->
            mViewBind.A.map.setMyLocationData(locData)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        // One try wraps all three steps, so an exception in initStationList also skips click setup
        // and map setup.
        try {
            initStationList()
            initClickListeners()
            initMap()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AdHelper.showAd(this, 231, null)
        if (MapHelper.instance.isNaviSupported()) {
            mViewBind.q.gone()
        }
        //埋点
        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""), arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", "")
            )
        )
    }


    private fun initStationList() {
        mViewBind.y.text = poiInfo.name
        // DistanceUtil returns meters, and toInt truncates before formatting, so 1234.7 m is shown
        // as 1234.
        val distance =
            DistanceUtil.getDistance(poiInfo.location, LatLng(MapHelper.instance.latitude, MapHelper.instance.longitude))
        mViewBind.x.text = StringDecoder.decode("", "") + BusLineHelper.formatDistance(distance.toInt())

        // 初始解析历史 有可能需要网络请求更新
        val busLines = recordViewModel.parseBusLines(poiInfo.address)
        // An empty parse falls back to a network detail search, and the adapter below starts empty
        // until the observer fills it.
        if (busLines.isEmpty()) {
            mViewModel.searchPoiDetail2(poiInfo.uid)
        }

        mViewBind.u.apply {
            setItemViewCacheSize(10)
            layoutManager = LinearLayoutManager(context)
            // 创建关联数据
            val adapter = BusLineStationBusLineNew2Adapter(context, poiInfo.name, busLines)
            // The tapped line name goes into a fresh PoiInfo as the start argument, and the
            // station's own PoiInfo is passed second.
            adapter.setListener(object : BusLineStationBusLineNew2Adapter.OnLineClickListener {
                override fun onLineClick(
                    position: Int,
                    busLineName: String,
                    holder: BusLineStationBusLineNew2Adapter.StationBusLineHolder
                ) {
                    val startInfo = PoiInfo().apply {
                        name = busLineName
                    }
                    BusLineBusRouteDetailActivity.start(this@BusLineStationDetailActivity, startInfo, poiInfo)
                }
            })
            // Kept so the detail observer can update the lines later.
            stationBusLineAdapter = adapter
            mViewBind.u.adapter = adapter
        }
    }

    /**
     * The marker and camera move run in the map-loaded callback, so they only take effect once the
     * map is ready.
     */
    private fun initMap() {
        try {
            val latLng = poiInfo.location
            // The second Builder argument enables direction, and marker rotation is turned off.
            val config = MyLocationConfiguration.Builder(locationMode, true).setAnimation(true)
                .setMarkerRotation(false).build()
            mViewBind.A.map.apply {
                setMyLocationEnabled(true)

                // 设置地图加载完成的回调
                setOnMapLoadedCallback {
                    // 设置定位图层
                    setMyLocationConfiguration(config)

                    // 添加自定义标记
                    MarkerOptions().clickable(true).position(latLng).icon(markerIcon).also {
                        addOverlay(it)
                    }
                    // 创建地图状态对象
                    val mapStatus = MapStatus.Builder().apply {
                        // Overlook 0 keeps the view flat, and zoom 18 is a close street-level view
                        // centred on the station.
                        overlook(0f)
                        target(latLng)
                        zoom(18f)
                    }.build()

                    // 更新地图状态
                    animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus))
                }
            }
            // The custom style is applied right after the callback is registered, outside it.
            MapHelper.instance.applyCustomStyle(mViewBind.A)

            // Updates are started before the request, and results arrive in the locationLiveData
            // observer in createObserver.
            locationViewModel.startLocationUpdates()
            locationViewModel.requestLocation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initClickListeners() {
        setOnclickNoRepeat(
            mViewBind.s, mViewBind.t
        ) {
            when (it) {
                mViewBind.s -> {
                    AdHelper.showAd(this, 232, null)
                    finish()
                }

                mViewBind.t -> {
                    // The station is repacked as a SuggestionInfo carrying its location, name,
                    // city and uid, which is the type the destination screen takes.
                    val item = SuggestionResult.SuggestionInfo().apply {
                        pt = poiInfo.location
                        key = poiInfo.name
                        city = poiInfo.city
                        uid = poiInfo.uid
                    }
                    BusLineDestinationDetailActivity.launch(this, item)
                    AnalyticsUtil.trackEventWithParams(
                        StringDecoder.decode("", ""), arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        )
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The my-location layer is turned off before the bound view is destroyed.
        mViewBind.A.map.setMyLocationEnabled(false)
        mViewBind.A.onDestroy()
        // Releases the search and location resources held by the view models, after the view
        // teardown above.
        mViewModel.destroySearches()
        locationViewModel.destroy()
    }


    override fun onPause() {
        LogUtils.d(TAG, StringDecoder.decode("", ""))
        // The bound view is paused before the activity's own onPause.
        mViewBind.A.onPause()
        super.onPause()
    }

    override fun onResume() {
        // The bound view is resumed before super.onResume, mirroring the order in onPause.
        mViewBind.A.onResume()
        super.onResume()
    }
}
