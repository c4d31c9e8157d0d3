/*
 * Shows a single bus line on a Baidu map, together with its station list and live arrival status
 * for the chosen station. The activity reads two PoiInfo extras: the current station and the bus
 * line. initView builds the station list and arrival display, then starts a search through the
 * view model. That search runs either directly by uid, or by name followed by a POI lookup that
 * yields a uid. createObserver turns the POI, bus-line and location LiveData results into map
 * overlays and text. onDestroy tears down the map, the searches, the location source and the
 * arrival tick listener, which shares its key with the registration in updateArriveInfo.
 */
package com.peltenia.ptphoto.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.utils.DistanceUtil
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.app.util.DateFormatter
import com.peltenia.ptphoto.databinding.ActivityBusLineBusRouteDetailBinding
import com.peltenia.ptphoto.overlay.BusLineOverlay
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.ui.adapter.BusLineStationDetailAdapter
import com.peltenia.ptphoto.ui.widget.dialog.LoadingDialog
import com.peltenia.ptphoto.utils.AdHelper
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.utils.BusLineHelper
import com.peltenia.ptphoto.viewmodel.state.BusLineLocationViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchPoiViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.util.toJson
import me.hgj.jetpackmvvm.ext.view.gone

/**
 * 公交站点详情
 */
class BusLineBusRouteDetailActivity : BaseActivity1<BusLineSearchPoiViewModel, ActivityBusLineBusRouteDetailBinding>() {
    private var radius = 0f
    var stationDetailAdapter: BusLineStationDetailAdapter? = null
    private val locationViewModel : BusLineLocationViewModel by viewModels()
    /**
     * Default coordinates, kept until the location observer replaces them with a real fix.
     */
    private var latitude: Double = 39.915446
    private var longitude: Double = 116.403869
    val loadingDialog by lazy { LoadingDialog() }

    //当前站点
    val stationPoiInfo by lazy {
        // A missing extra falls back to an empty PoiInfo, so later reads of name or uid never meet
        // a null receiver.
        intent.getParcelableExtra<PoiInfo>(StringDecoder.decode("", "")) ?:
        PoiInfo()
    }

    //公交线路详情
    val busLinePoiInfo by lazy {
        (intent.getParcelableExtra<PoiInfo>(StringDecoder.decode("", "")) ?:
        PoiInfo()).apply { if (name == null) name = "" }
    }

    //覆盖物
    val busLineOverlay by lazy {
        // Created on first use, which happens when the first bus-line result arrives, so the map
        // from the view binding must already exist.
        BusLineOverlay(mViewBind.mapView.map)
    }
    /**
     * Cleared by the first accepted location fix, so only that fix triggers the name search below.
     */
    private var isFirstLocate = true
    val TAG: String = BusLineBusRouteDetailActivity::class.java.simpleName

    //初始化站点列表
    private fun initStationList() {
        // Turning null into an empty string lets both TextUtils.isEmpty checks treat a missing
        // name and a blank name the same way.
        var stationTitle = stationPoiInfo.name
        if (stationTitle == null) stationTitle = ""
        if (TextUtils.isEmpty(stationTitle)) {
            mViewBind.tvStationName.visibility = View.GONE
        } else {
            mViewBind.tvStationName.text = stationTitle
        }

        //查询公交到站时间信息
        if (TextUtils.isEmpty(stationTitle)) {
            // Without a station name, the arrival lookup uses a decoded fallback station name
            // instead of hiding the arrival info.
            updateArriveInfo(
                StringDecoder.decode("", ""),
                busLinePoiInfo.name
            )
        } else {
            updateArriveInfo(
                stationTitle, busLinePoiInfo.name
            )
        }

        // The list scrolls horizontally, and the adapter gets the station title at construction
        // time; stations are filled in later by the bus-line observer.
        mViewBind.rvStation.apply {
            setItemViewCacheSize(10)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            stationDetailAdapter = BusLineStationDetailAdapter(context, stationTitle)
            adapter = stationDetailAdapter
        }


    }


    /**
     * 初始化点击事件
     */
    private fun initClickListeners() {
        val v = mViewBind
        setOnclickNoRepeat(v.back) {
            if (it == v.back) {
                // An ad call with its own id runs before finish() closes the screen.
                AdHelper.showAd(this@BusLineBusRouteDetailActivity, 234, null)
                finish()
            }
        }
    }

    /**
     * 初始化地图
     */
    private fun initMap() {
        // Any exception from starting the search or registering the map callback is printed and
        // swallowed, leaving the loading dialog as it was.
        try {
            val mapView = mViewBind.mapView

            showLoading(StringDecoder.decode("", ""))

            // 启动异步搜索
            searchBusLine()

            // 地图加载完成后的回调
            mapView.map.setOnMapLoadedCallback {
                onMapLoaded()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A uid allows a direct line search; otherwise the line's name goes through a city POI search,
     * whose observer then picks a uid. If both are empty, no search starts.
     */
    private fun searchBusLine() {
        val uid = busLinePoiInfo.uid
        if (uid != null && uid.isNotEmpty()) {
            mViewModel.searchBusLine2(busLinePoiInfo.uid)
            return
        }
        val name = busLinePoiInfo.name
        if (name.isNotEmpty()) {
            mViewModel.searchPoiInCity(busLinePoiInfo.name)
        }
    }

    /**
     * 地图加载完成
     */
    private fun onMapLoaded() {
    }

    /**
     * 更新公交到站时间
     */
    private fun updateArriveInfo(startStationName: String, busLineName: String) {
        val helper = BusLineHelper
        val arrival = helper.getArrival(startStationName, busLineName)
        var lottieResId = R.raw.animation_bus_line_not_arrive
        // With a null arrival, none of the views or the animation change, but the tick listener is
        // still registered below.
        arrival?.let {
            // For example, time 0 selects the arrived branch with the detail hidden, time 1 the
            // arriving branch, and time 3 the else branch, which shows the station count as the
            // status.
            when (it.time) {
                0 -> {
                    lottieResId =
                        R.raw.animation_bus_line_arrived

                    mViewBind.tvArriveStatus.text = StringDecoder.decode("", "")
                    // 设置文本颜色
                    mViewBind.tvArriveStatus.setTextColor(resources.getColor(R.color.bus_line_arrived_color))
                    mViewBind.tvArriveDetail.visibility = View.GONE
                }

                1 -> {
                    lottieResId =
                        R.raw.animation_bus_line_arriving

                    mViewBind.tvArriveStatus.text = StringDecoder.decode("", "")
                    // 设置文本颜色
                    mViewBind.tvArriveStatus.setTextColor(resources.getColor(R.color.bus_line_arriving_color))
                    mViewBind.tvArriveDetail.visibility = View.VISIBLE
                    mViewBind.tvArriveDetail.text =
                        StringDecoder.decode("", "") + it.time + StringDecoder.decode("", "") + it.stationNum.toString() + ""
                }

                else -> {
                    lottieResId =
                        R.raw.animation_bus_line_not_arrive

                    mViewBind.tvArriveStatus.text = it.stationNum.toString() + ""
                    // 设置文本颜色
                    mViewBind.tvArriveStatus.setTextColor(resources.getColor(R.color.bus_line_not_arrive_color))
                    mViewBind.tvArriveDetail.visibility = View.VISIBLE
                    mViewBind.tvArriveDetail.text =
                        StringDecoder.decode("", "") + it.time + StringDecoder.decode("", "") + it.stationNum.toString() + ""
                }
            }

            val lottieAnimationView: LottieAnimationView = mViewBind.lottieArrive
            lottieAnimationView.setAnimation(lottieResId)
            lottieAnimationView.repeatCount = LottieDrawable.INFINITE
            lottieAnimationView.playAnimation()
        }

        // The key is the class hash, not the instance hash, so every instance of this activity
        // shares one key. onDestroy removes the listener by that same key.
        helper.registerListener(this.javaClass.hashCode()
            , object : BusLineHelper.TickListener {
                override fun onTick() {
                    // Each tick calls this method again, which refreshes the views and registers
                    // under the same key once more.
                    updateArriveInfo(startStationName, busLinePoiInfo.name)
                }
            })
    }

    /**
     * 创建观察者
     * 观察 Poi 搜索结果和公交线路搜索结果
     */
    override fun createObserver() {
        with(mViewModel) {
            // 观察 Poi 搜索结果
            poiResultLiveData.observe(this@BusLineBusRouteDetailActivity) { poiResult ->
                LogUtils.d(TAG, StringDecoder.decode("", "") + poiResult?.toJson())
                // A missing or failed POI result ends the flow: the loading dialog is dismissed
                // and a toast is shown.
                if (poiResult == null || poiResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    dismissLoading()
                    ToastUtils.showShort(StringDecoder.decode("", ""))
                    return@observe
                }
                // Only POIs whose detail tag contains the decoded marker count as bus lines. The
                // first one in allPoi order supplies the uid for the line search.
                val busLineInfos = poiResult.allPoi.filter { poi ->
                    poi.poiDetailInfo?.tag?.contains(StringDecoder.decode("", "")) == true
                }
                if (busLineInfos.isNotEmpty()) {
                    mViewModel.searchBusLine2(busLineInfos[0].uid)
                } else {
                    dismissLoading()
                    ToastUtils.showShort(StringDecoder.decode("", ""))
                }
            }

            // 观察公交线路搜索结果
            busLineResultLiveData.observe(this@BusLineBusRouteDetailActivity) { busLineResult ->
                dismissLoading()
                LogUtils.d(TAG, StringDecoder.decode("", "") + busLineResult?.toJson())
                if (busLineResult == null || busLineResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    ToastUtils.showShort(StringDecoder.decode("", ""))
                    return@observe
                }

                // 显示公交线路
                mViewBind.mapView.map.clear()

                // 清除之前的覆盖物
                busLineOverlay.removeFromMap()
                busLineOverlay.setData(busLineResult)
                busLineOverlay.addToMap() // 添加到地图
                busLineOverlay.zoomToSpan() // 缩放到合适视野

                var totalDistance = 0.0
                val busLineName = busLineResult.busLineName
                val stationArray = busLineResult.stations
                val startTime = busLineResult.startTime
                val endTime = busLineResult.endTime
                val basePrice = busLineResult.basePrice
                val maxPrice = busLineResult.maxPrice
                // Start and end times are formatted with the same decoded pattern.
                val startTimeFormat = DateFormatter.formatDate(startTime, StringDecoder.decode("", ""))
                val endTimeFormat = DateFormatter.formatDate(endTime, StringDecoder.decode("", ""))

                // When the name does not parse into a pair, the line name and direction views keep
                // their previous text.
                val result = BusLineHelper.parseBracketPair(busLineName)
                if (null != result) {
                    mViewBind.tvLineName.text = result.first
                    mViewBind.tvLineDirection.text = result.second
                }

                var lastPoint: LatLng? = null
                // Sums the distances between consecutive stations. For stations A, B and C the
                // total is d(A,B) + d(B,C), because the first station only sets lastPoint.
                if (stationArray != null) {
                    for (station in stationArray) {
                        val geoPoint = station.location
                        if (lastPoint != null) {
                            totalDistance += DistanceUtil.getDistance(lastPoint, geoPoint)
                        }
                        lastPoint = geoPoint
                    }
                }

                // The distance is truncated to an Int before formatting, and only basePrice is
                // shown, not maxPrice.
                mViewBind.tvLineInfo.text =
                    (StringDecoder.decode("", "") + startTimeFormat + StringDecoder.decode("", "") + endTimeFormat + StringDecoder.decode("", "")
                            + BusLineHelper
                        .formatDistance(totalDistance.toInt()) + StringDecoder.decode("", "") + basePrice + "")

                // An empty or null station list leaves whatever the adapter already holds.
                if (stationArray != null && stationArray.isNotEmpty()) {
                    stationDetailAdapter?.setStations(stationArray)
                }
            }

            locationViewModel.locationLiveData.observe(this@BusLineBusRouteDetailActivity) {
                LogUtils.d(TAG, StringDecoder.decode("", "") + it.toJson())
                // Fixes without a district are ignored entirely, so they neither move the location
                // marker nor trigger the first search.
                if (it == null || it.district == null || mViewBind.mapView == null) return@observe
                latitude = it.latitude
                longitude = it.longitude
                radius = it.radius
                // 创建位置数据
                val locationData = MyLocationData.Builder()
                    .accuracy(it.radius) // 设置定位精度
                    .direction(it.direction) // 设置定位方向
                    .latitude(it.latitude) // 设置纬度
                    .longitude(it.longitude) // 设置经度
                    .build()

                // 应用定位数据到地图
                mViewBind.mapView.map.setMyLocationData(locationData)

                //如果是第一次定位
                if (isFirstLocate) {
                    isFirstLocate = false

                    // On the first fix a second search runs by line name, even if initMap already
                    // searched by uid.
                    showLoading(StringDecoder.decode("", ""))
                    if (busLinePoiInfo.name.isNotEmpty()) {
                        mViewModel.searchPoiInCity(busLinePoiInfo.name)
                    }
                }

                // Location updates stop after the first accepted fix. Later position data arrives
                // only through locationDataLiveData.
                locationViewModel.stopLocation()
            }
            locationViewModel.locationDataLiveData.observe(this@BusLineBusRouteDetailActivity) {
                mViewBind.mapView.map.setMyLocationData(it)
            }
        }
    }

    companion object {
        private val DECODED_CONST_ONE = StringDecoder.decode("", "")
        private val DECODED_CONST_TWO = StringDecoder.decode("", "")

        /**
         * The line extra defaults to an empty PoiInfo, so the line's name ends up empty unless a
         * line is passed. FLAG_ACTIVITY_NEW_TASK lets the caller use a non-activity context.
         */
        fun start(context: Context, stationPoiInfo: PoiInfo, busLinePoiInfo: PoiInfo = PoiInfo()) {
            val intent = Intent(context, BusLineBusRouteDetailActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), stationPoiInfo)
            intent.putExtra(StringDecoder.decode("", ""), busLinePoiInfo)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Overridden so that the base class's loading calls go to this screen's lazily created dialog.
     */
    override fun dismissLoading() {
        loadingDialog.dismiss()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)

        //初始化站点列表
        initStationList()

        // 初始化点击事件
        initClickListeners()

        // 初始化地图
        initMap()

        // Whether the navigation container is hidden depends on what MapHelper reports about
        // navigation support.
        if (MapHelper.instance.isNaviSupported()) {
            mViewBind.clNavi.gone()
        }

        // This entry ad uses a different id from the one shown when leaving through the back
        // button.
        AdHelper.showAd(this, 233, null)
        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""), arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""))
        )
    }

    /**
     * 在Activity销毁时清理资源
     */
    override fun onDestroy() {
        super.onDestroy()
        // The location layer is turned off before the map view is destroyed, and pending searches
        // and the location source are released with it.
        mViewBind.mapView.map.isMyLocationEnabled = false
        mViewBind.mapView.onDestroy()
        mViewModel.destroySearches()
        locationViewModel?.destroy()
        // Without this removal, the shared BusLineHelper would keep calling onTick on a destroyed
        // activity.
        BusLineHelper.removeListener(this.javaClass.hashCode())
    }

    override fun onPause() {
        LogUtils.d(TAG, StringDecoder.decode("", ""))
        // The Baidu MapView has to receive the activity's pause and resume calls so it can stop
        // and restart rendering.
        mViewBind.mapView.onPause()
        super.onPause()
    }

    override fun onResume() {
        mViewBind.mapView.onResume()
        super.onResume()
    }

    override fun showLoading(message: String) {
        // The dialog is shown under a decoded fragment tag through showSafely.
        loadingDialog.setMessage(message).showSafely(supportFragmentManager, StringDecoder.decode("", ""))
    }
}
