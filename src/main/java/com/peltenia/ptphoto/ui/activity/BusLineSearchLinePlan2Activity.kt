/*
 * Shows one route plan between a start and end location taken from the launching intent. The
 * screen has three parts: a grid of alternative plans, a paged list of plan details and, for route
 * types 2, 3 and 4, the chosen line drawn as an overlay on a Baidu map. initView reads the
 * selected index, asks BusLineSearchPoiViewModel for the alternatives and the first detail page,
 * and sets up the lists and the map. The observers fill the adapters, or close the screen when the
 * data is null. curSelectLineIndex is shared by the detail reload and the overlay drawing, so
 * picking another plan changes it, re-queries and redraws.
 */
package com.peltenia.ptphoto.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.data.model.bean.BusLinePlanAboutBean
import com.peltenia.ptphoto.data.model.bean.BusLinePlanDetailBean
import com.peltenia.ptphoto.databinding.ActivityBusLineSearchLineDetail2Binding
import com.peltenia.ptphoto.overlay.BikingRouteOverlay
import com.peltenia.ptphoto.overlay.DrivingRouteOverlay
import com.peltenia.ptphoto.overlay.WalkingRouteOverlay
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.ui.adapter.BusLinePlanLinDetailListAdapter
import com.peltenia.ptphoto.ui.adapter.BusLinePlanLineAboutListAdapter
import com.peltenia.ptphoto.utils.AdHelper
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.utils.BusLineHelper
import com.peltenia.ptphoto.viewmodel.state.BusLineLocationViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchPoiViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.gone

/**
 * Uses the base class's BusLineLocationViewModel (mViewModel) for device location and a second
 * view model for the plan data.
 */
class BusLineSearchLinePlan2Activity : BaseActivity1<BusLineLocationViewModel, ActivityBusLineSearchLineDetail2Binding>() {

    val busLineSearchViewModel : BusLineSearchPoiViewModel by viewModels()

    /**
     * Mode given to the location layer configuration built in setupMap.
     */
    private var locationMode = MyLocationConfiguration.LocationMode.NORMAL
    /**
     * Read once from the intent on first use; it is null if the extra is absent and is passed on
     * as is to refreshData.
     */
    private val startLocation by lazy { intent.getStringExtra(EXTRA_START_LOCATION) }
    private val endLocation by lazy { intent.getStringExtra(EXTRA_END_LOCATION) }

    /**
     * Route lines cached in BusLineHelper and fetched on first access; setupMap checks the first
     * line of each mode, and drawRouteOverlay picks the one at curSelectLineIndex.
     */
    private val drivingRouteLines by lazy { BusLineHelper.getDrivingRouteLines() }
    private val bikingRouteLines by lazy { BusLineHelper.getBikingRouteLines() }
    private val walkingRouteLines by lazy { BusLineHelper.getWalkingRouteLines() }

    /**
     * Route mode: 2 driving, 3 walking and 4 biking get a map overlay; 1, also the default when
     * the extra is missing, draws none.
     */
    val curSelectLineType by lazy { intent.getIntExtra(EXTRA_ROUTE_LINE_TYPE, 1) }

    /**
     * Index into both the route lines and the plan grid; set from the intent in loadSelectedLine
     * and from grid clicks.
     */
    var curSelectLineIndex : Int = 0

    var planDetailLines : MutableList<List<BusLinePlanDetailBean>> = mutableListOf()

    /**
     * Created with the launch route type, so the detail list stays tied to that mode.
     */
    private val detailListAdapter by lazy { BusLinePlanLinDetailListAdapter(applicationContext, curSelectLineType) }

    private val aboutListAdapter by lazy { BusLinePlanLineAboutListAdapter(applicationContext) }

    override fun createObserver() {
        //请求定位回调的LiveDate
        mViewModel?.locationLiveData?.observe(this) {

            // Returns early while u is null; any exception from building or applying the location
            // data is printed and swallowed.
            try {
                //地图对象回调成功后操作
                if (mViewBind.u == null) return@observe
                MapHelper.instance.location = it // 保存
                LogUtils.i(TAG, StringDecoder.decode("", "") + it)
                LogUtils.i(TAG, StringDecoder.decode("", "") + it.radius)
                LogUtils.i(TAG, StringDecoder.decode("", "") + it.direction + StringDecoder.decode("", "") + it.latitude + StringDecoder.decode("", "") + it.longitude)
                //只在第一次时定位
                val locData = MyLocationData.Builder()
                    .accuracy(it.radius)
                    .direction(it.direction)
                    .latitude(it.latitude)
                    .longitude(it.longitude)
                    .build()
                mViewBind.u.map.setMyLocationData(locData)
                // Stopping right after applying a fix means this observer normally runs once per
                // requestLocation call made in setupMap.
                mViewModel.stopLocation()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Unlike the observer above, this applies ready-made location data directly and does not
        // stop location updates.
        mViewModel?.locationDataLiveData?.observe(this) {
            mViewBind.u.map.setMyLocationData(it)

        }
        busLineSearchViewModel.planAboutBeansLiveData.observe(this) {
            // A null list means the alternatives could not be loaded, so the screen closes instead
            // of showing an empty grid.
            if (it == null) {
                LogUtils.d(TAG, StringDecoder.decode("", ""))
                finish()
                return@observe
            }
            aboutListAdapter.setData(it)
        }
        busLineSearchViewModel.planDetailsLiveData.observe(this) {
            if (it == null) {
                LogUtils.d(TAG, StringDecoder.decode("", ""))
                finish()
                return@observe
            }
            // addItems appends, so each page from loadNextPage extends the list; resetAndSearch
            // clears it before a new query so plans are not mixed.
            detailListAdapter.addItems(it)
        }

    }

    /**
     * Order matters: loadSelectedLine sets curSelectLineIndex before setupMap draws the overlay
     * for that index.
     */
    override fun initView(savedInstanceState: Bundle?) {


        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        initListener()
        loadSelectedLine()
        initRecyclerView()
        setupMap()
        AdHelper.showAd(this, 213, null)
        AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", "")))
        // p is hidden here when navigation is supported, and also by setupMap when a route line
        // has more than 800 steps.
        if (MapHelper.instance.isNaviSupported()) {
            mViewBind.p.gone()
        }
    }

    /**
     * Reads the selected plan index (default 0), then requests both the plan alternatives and the
     * first detail page for it.
     */
    private fun loadSelectedLine() {
        curSelectLineIndex = intent.getIntExtra(EXTRA_ROUTE_LINE_SELECT, 0)
        busLineSearchViewModel.fetchBusLinePlanAboutBeans(curSelectLineType, curSelectLineIndex)
        resetAndSearch()
    }


    /**
     * Clears the detail adapter before refreshData so the new query's results replace the previous
     * ones rather than follow them.
     */
    private fun resetAndSearch() {
        detailListAdapter.clear()
        busLineSearchViewModel.refreshData(curSelectLineType, startLocation, endLocation, curSelectLineIndex)
    }

    private fun initRecyclerView() {
        mViewBind.v.run {
            layoutManager = LinearLayoutManager(this@BusLineSearchLinePlan2Activity)
            adapter = detailListAdapter
            detailListAdapter.setOnItemClickListener(DetailItemListener())
            // The last visible position is stored as firstVisibleItem. For example, with 5
            // children shown, last visible position 14 and 20 items, 5 + 14 + 1 = 20 >= 20, so
            // loadMore runs. The check runs on every scroll event, so loadMore can be called
            // several times while the condition holds.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = layoutManager
                    (layoutManager as? LinearLayoutManager)?.apply {
                        val visibleItemCount = childCount
                        val totalItemCount = itemCount
                        val firstVisibleItem = findLastVisibleItemPosition()
                        if (visibleItemCount + firstVisibleItem + 1 >= totalItemCount) {
                            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                            loadMore()
                        }
                    }
                }
            })
        }

        mViewBind.w.run{
            // Alternatives are laid out three per row.
            layoutManager = GridLayoutManager(this@BusLineSearchLinePlan2Activity, 3)
            adapter = this@BusLineSearchLinePlan2Activity.aboutListAdapter
            this@BusLineSearchLinePlan2Activity.aboutListAdapter.setOnItemClickListener(object : BusLinePlanLineAboutListAdapter.OnItemClickListener {
                override fun onItemClick(
                    position: Int,
                    item: BusLinePlanAboutBean,
                    holder: BusLinePlanLineAboutListAdapter.BusLinePlanLineAboutHolder
                ) {
                    // A grid click switches plan: the index changes, the highlight moves, the
                    // detail list reloads and setupMap redraws. Once the location layer is on,
                    // setupMap goes straight to drawRouteOverlay.
                    curSelectLineIndex = position
                    this@BusLineSearchLinePlan2Activity.aboutListAdapter.setSelectedPosition(curSelectLineIndex)


                    //切换搜索条件
                    this@BusLineSearchLinePlan2Activity.resetAndSearch()

                    this@BusLineSearchLinePlan2Activity.setupMap()

                }

            })
        }

    }

    /**
     * Paging state is kept in the view model; this only asks it for the next page.
     */
    private fun loadMore() {
        busLineSearchViewModel.loadNextPage()
    }


    /**
     * If the first walking, driving or biking line has more than 800 steps, p is hidden and
     * nothing is set up. The check covers all three modes whatever curSelectLineType is, so a
     * 900-step walking line stops setup even for a driving plan. Otherwise the first call enables
     * the location layer and later calls only redraw. Exceptions are printed and swallowed.
     */
    fun setupMap() {
        try {
            if ((walkingRouteLines.firstOrNull()?.getAllStep()?.size ?: 0) > 800) {
                LogUtils.d(TAG, StringDecoder.decode("", ""))
                mViewBind.p.gone()
                return
            }
            if ((drivingRouteLines.firstOrNull()?.getAllStep()?.size ?: 0) > 800) {
                LogUtils.d(TAG, StringDecoder.decode("", ""))
                mViewBind.p.gone()
                return
            }
            if ((bikingRouteLines.firstOrNull()?.getAllStep()?.size ?: 0) > 800) {
                LogUtils.d(TAG, StringDecoder.decode("", ""))
                mViewBind.p.gone()
                return
            }


            if (mViewBind.u.map.isMyLocationEnabled) {
                drawRouteOverlay(curSelectLineType)
                LogUtils.d(TAG, StringDecoder.decode("", ""))

            } else {
                // 定位图标设置
                val mapView  = mViewBind.u
                // The configuration is applied, and the overlay drawn, only in the map-loaded
                // callback below, so drawing waits until the map has loaded.
                val config = MyLocationConfiguration.Builder(locationMode, true)
                    .setAnimation(true)
                    .setMarkerRotation(false)
                    .build()
                // Enabled before the callback runs so that drawRouteOverlay's location-layer check
                // passes when the callback calls it.
                mapView.map.isMyLocationEnabled = true
                //设置加载地图成功监听器
                mapView.map.setOnMapLoadedCallback{
                    mapView.map.setMyLocationConfiguration(config)
                    drawRouteOverlay(curSelectLineType)
                }
                val helper = MapHelper.instance
                // 应用自定义样式
                helper.applyCustomStyle(mapView)
                // Starts updates and asks for a fix; the result arrives through locationLiveData
                // in createObserver.
                mViewModel.startLocationUpdates()
                mViewModel.requestLocation()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Draws the selected line for planType 2, 3 or 4. Type 1 returns at once, and nothing is drawn
     * while the location layer is off, which lasts until setupMap enables it.
     */
    private fun drawRouteOverlay(planType: Int) {
        when (planType) {
            1 -> {
                LogUtils.d(TAG, StringDecoder.decode("", ""))
                return
            }
            else -> {

            }
        }
        if (mViewBind?.u?.map?.isMyLocationEnabled == false) {
            LogUtils.d(TAG, StringDecoder.decode("", ""))
            return
        }
        mViewBind.u?.let {
            // 清除地图上所有覆盖物
            it.map.clear()
            when (planType) {
                2 -> {
                    val drivingRouteOverlay = DrivingRouteOverlay(it.map)
                    // 绑定标记点击监听器
                    it.map.setOnMarkerClickListener(drivingRouteOverlay)
                    drivingRouteLines?.let {
                        if(curSelectLineIndex < it.size){
                            val myLine = it[curSelectLineIndex]
                            drivingRouteOverlay.setData(myLine)
                            drivingRouteOverlay.addToMap()
                            // Moves the camera to fit the route just added.
                            drivingRouteOverlay.zoomToSpan()
                        }

                    }

                }
                3 -> {
                    val walkingRouteOverlay = WalkingRouteOverlay(it.map)
                    it.map.setOnMarkerClickListener(walkingRouteOverlay)
                    walkingRouteLines?.let {
                        if(curSelectLineIndex < it.size){
                            walkingRouteOverlay.setData(it[curSelectLineIndex])
                            walkingRouteOverlay.addToMap()
                            walkingRouteOverlay.zoomToSpan()
                        }
                    }
                }
                4 -> {
                    val bikingRouteOverlay = BikingRouteOverlay(it.map)
                    it.map.setOnMarkerClickListener(bikingRouteOverlay)
                    bikingRouteLines?.let {

                        if(curSelectLineIndex < it.size){
                            bikingRouteOverlay.setData(it[curSelectLineIndex])
                            bikingRouteOverlay.addToMap()
                            bikingRouteOverlay.zoomToSpan()
                        }
                    }
                }

            }

        }
    }

    /**
     * A plain nested class, so it holds no reference to the activity.
     */
    private class DetailItemListener : BusLinePlanLinDetailListAdapter.OnItemClickListener {
        override fun onItemClick(position: Int, item: BusLinePlanDetailBean?, holder: BusLinePlanLinDetailListAdapter.BusLinePlanLineDetailHolder?) {
            // 点击明细条目无操作
        }

    }


    /**
     * 初始化监听器
     */
    private fun initListener() {

        // r finishes the screen and sends an analytics event; s reruns setupMap, which redraws the
        // overlay or repeats the location setup.
        mViewBind.run{
            setOnclickNoRepeat(mViewBind.r,mViewBind.s) {
                when (it) {
                    this.r -> {
                        finish()
                        AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""), StringDecoder.decode("", "") to StringDecoder.decode("", "")))
                    }
                    this.s->{

                        setupMap()
                    }
                }
            }
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back runs r's click handler, so a back press closes the screen and logs the same
            // event; the key is still passed on to super.
            mViewBind?.r?.performClick()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        LogUtils.d(TAG, StringDecoder.decode("", ""))
        // u gets pause and resume calls before super, keeping it in step with the activity
        // lifecycle.
        mViewBind.u.onPause()
        super.onPause()
    }

    override fun onResume() {
        mViewBind.u.onResume()
        super.onResume()
    }




    /**
     * Turns off the location layer before u.onDestroy. It then releases the location view model
     * and clears the cached route lines in BusLineHelper so they do not outlive this screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 关闭定位图层
        mViewBind?.u?.map?.isMyLocationEnabled = false
        mViewBind?.u?.onDestroy()
        mViewModel.destroy()
        BusLineHelper.clearRouteLines()
    }

    /**
     * Intent extra keys and the log tag, shared by start and the intent reads above.
     */
    companion object {
        @JvmField
        val TAG = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_ROUTE_LINE_DRIVING = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_ROUTE_LINE_BIKING = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_ROUTE_LINE_WALKING = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_START_LOCATION = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_END_LOCATION = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_ROUTE_LINE_TYPE = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_ROUTE_LINE_SELECT = StringDecoder.decode("", "")

        /**
         * Starts from the application context, which Android allows only with
         * FLAG_ACTIVITY_NEW_TASK; the four values become the extras the activity reads lazily.
         */
        fun start(startLocation : String, endLocation : String, curSelectLineType : Int, curSelectLineIndex:Int) {
            val appContext = YoYoApplication.getInstance()
            val startIntent  = Intent(appContext, BusLineSearchLinePlan2Activity::class.java)
            startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startIntent.run {
                putExtra(EXTRA_START_LOCATION, startLocation)
                putExtra(EXTRA_END_LOCATION, endLocation)
                putExtra(EXTRA_ROUTE_LINE_TYPE, curSelectLineType)
                putExtra(EXTRA_ROUTE_LINE_SELECT, curSelectLineIndex)
            }
            appContext.startActivity(startIntent)
        }
    }

}
