/*
 * Shows a route through a list of points passed in by intent, drawing start, via and end markers
 * and then animating a trace line with a 3D model along a driving route. planRoute asks the view
 * model for a driving search, and createObserver feeds each result to onDrivingRouteResult, which
 * keeps the first route line and starts the trace animation. buildTracePoints turns that route's
 * steps into the trace's points. initView copies assets into internal storage, and the model path
 * in createModelOptions is also built under filesPath. The trace overlay is paused, resumed and
 * cleared along with the activity's lifecycle.
 */
package com.peltenia.ptphoto.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import com.baidu.mapapi.map.BM3DModelOptions
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.track.TraceAnimationListener
import com.baidu.mapapi.map.track.TraceOptions
import com.baidu.mapapi.map.track.TraceOverlay
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.route.DrivingRouteLine
import com.baidu.mapapi.search.route.DrivingRouteResult
import com.baidu.mapapi.search.route.PlanNode
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.databinding.ActivityBusLineTrackDetailBinding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.viewmodel.state.BusLineLocationViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchPoiViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.gone

/**
 * The activity passes itself to addTraceOverlay, so it receives the trace's progress, position and
 * finish callbacks.
 */
class BusLineTrackDetailActivity : BaseActivity1<BusLineSearchPoiViewModel, ActivityBusLineTrackDetailBinding>(),
    TraceAnimationListener {


    private val recordViewModel: BusLineSearchRecordViewModel by viewModels()
    private val locationViewModel: BusLineLocationViewModel by viewModels()

    val TAG: String = BusLineTrackDetailActivity::class.java.simpleName

    /**
     * Read from the intent once, on first access. A missing extra yields an empty list, so
     * planRoute adds no markers and stops at its size check.
     */
    val pointList: ArrayList<PoiInfo> by lazy {
        intent.getParcelableArrayListExtra<PoiInfo>(StringDecoder.decode("", "")) ?: ArrayList()
    }
    private var filesPath: String? = null

    companion object{
        private val STATIC_TEXT = StringDecoder.decode("", "")

        /**
         * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity, such as
         * an application context.
         */
        fun start(context: Context, list: ArrayList<PoiInfo>) {
            val intent = Intent(context, BusLineTrackDetailActivity::class.java)
            intent.putParcelableArrayListExtra(StringDecoder.decode("", ""),list)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
     override fun initView(savedInstanceState: Bundle?) {
         BarUtils.setStatusBarLightMode(this, true)
         BarUtils.transparentStatusBar(this)

         planRoute()
         setupClickListeners()
         mViewBind.z.getMap().setMapType(BaiduMap.MAP_TYPE_SATELLITE)
         if (MapHelper.instance.isNaviSupported()) {
             mViewBind.z.gone()
             mViewBind.v.gone()
         }
         val bMapZoom: Float = mViewBind.z.map.mapStatus.zoom
         // Example: a zoom of 10 gives 0.01 / (10 × 10) = 0.0001. adjustMapBounds recomputes this
         // after the map is fitted to the trace.
         zoomScale = 0.01 / (bMapZoom * bMapZoom)
//获取手机内部存储存放文件的路径

         filesPath = getFilesDir().getAbsolutePath()

// 将 assets 中的文件夹拷贝到内部存储目录

        copyFilesAssets(this, StringDecoder.decode("", ""), filesPath + StringDecoder.decode("", ""))
    }

    override fun createObserver() {
        mViewModel.drivingResultLiveData.observe(this) { result ->
            onDrivingRouteResult(result)
        }
    }


    /**
     * Markers are added before the size check, so even one point gets a marker but no route
     * search. Example: four points give start 0, end 3 and pass nodes 1 and 2, in list order.
     */
    private fun planRoute() {
        addMarkers()
        if (pointList.size < 2) {
            LogUtils.d(TAG, StringDecoder.decode("", ""))
            return
        }
        val startNode = PlanNode.withLocation(pointList[0].location)
        val endNode = PlanNode.withLocation(pointList[pointList.size - 1].location)
        val passNodes = ArrayList<PlanNode>()
        if (pointList.size > 2) {
            for ((index, poi) in pointList.withIndex()) {
                if (index > 0 && index < pointList.size - 1) {
                    passNodes.add(PlanNode.withLocation(poi.location))
                }
            }
        }

        mViewModel.searchDriving(startNode, endNode, passNodes)
    }

    /**
     * A null result, or one with no route lines, does nothing. Otherwise only the first route line
     * is kept and animated.
     */
    private fun onDrivingRouteResult(result: DrivingRouteResult?) {
        LogUtils.d(TAG, StringDecoder.decode("", "") + result?.routeLines?.size)
        if (result != null && result.routeLines != null && result.routeLines.isNotEmpty()) {
            drivingRouteLine = result.routeLines[0]
            startTraceAnimation()

        }
    }

    private fun setupClickListeners() {
        setOnclickNoRepeat(
            mViewBind.r, mViewBind.q, mViewBind.p, mViewBind.w
        ) {
            // Clicking p saves the point list as a track record before closing. Clicking w removes
            // the current trace before drawing a new one, so overlays do not pile up.
            when (it) {
                mViewBind.r -> finish()
                mViewBind.q -> {

                }

                mViewBind.p -> {
                    recordViewModel.addTrackRecord(pointList)
                    ToastUtils.showShort(StringDecoder.decode("", ""))
                    finish()
                }

                mViewBind.w -> {
                    clearTrace()
                    startTraceAnimation()
                }
            }
        }
    }


    /**
     * Set by onDrivingRouteResult and read by buildTracePoints. While it is null, the trace gets
     * an empty point list.
     */
    var drivingRouteLine: DrivingRouteLine? = null
    /**
     * Replaced by each startTraceAnimation. onPause, onResume and clearTrace act on whatever
     * overlay this holds.
     */
    private var traceOverlay: TraceOverlay? = null
    private var zoomScale = 0.0
    private fun createTraceOptions(): TraceOptions {
        LogUtils.d(TAG, StringDecoder.decode("", ""))
        return TraceOptions().apply {
            animationTime(4000)
            animate(true)
            animationType(TraceOptions.TraceAnimateType.TraceOverlayAnimationEasingCurveLinear)
            color(-0x55ffff01)
            setTrackMove(true)
            width(10)
            setRotateWhenTrack(false)
            points(buildTracePoints())
        }
    }

    /**
     * Takes every step's entrance and, for the last step only, its exit as well, so the line ends
     * at the route's end. Example: three steps give three entrances plus one exit, four points in
     * all. Steps with a null entrance or exit add nothing for that position.
     */
    private fun buildTracePoints(): List<LatLng> {
        return ArrayList<LatLng>().apply {
            val steps = drivingRouteLine?.getAllStep()
            if (steps != null) {
                for (step in steps) {

                    val entranceLocation = step.getEntrance()
                    if (entranceLocation != null) {
                        add(entranceLocation.getLocation())
                    }

                    if (steps.indexOf(step) == steps.size - 1) {
                        LogUtils.d(TAG, StringDecoder.decode("", ""))
                        val exitLocation = step.getExit()
                        if (exitLocation != null) {
                            add(exitLocation.getLocation())
                        }
                    }
                }
            }
            LogUtils.d(TAG, StringDecoder.decode("", "") + this.size)
        }
    }

    /**
     * These settings are applied after createTraceOptions returns, so the color set here replaces
     * the one set there. The map is fitted to the new overlay right after it is added.
     */
    internal fun startTraceAnimation() {
        LogUtils.d(TAG, StringDecoder.decode("", ""))
        val traceOptions = createTraceOptions().apply {
            setPointMove(true)
            icon3D(createModelOptions())
            setDataSmooth(false)
            setTrackBloom(true)
            setBloomSpeed(10f)
            color(resources.getColor(R.color.button_start_color))
        }
        traceOverlay = mViewBind.z.map.addTraceOverlay(traceOptions, this)
        adjustMapBounds()
    }

    /**
     * The model file is looked up under filesPath, which initView fills by copying from assets.
     * animationRepeatCount is 0 and the offset moves the model by -100 on its third axis.
     */
    private fun createModelOptions(): BM3DModelOptions {
        return BM3DModelOptions().apply {
            setModelPath(filesPath + StringDecoder.decode("", ""))
            setScale(500F)
            modelName = StringDecoder.decode("", "")
            setBM3DModelType(BM3DModelOptions.BM3DModelType.BM3DModelTypeglTF)
            setSkeletonAnimationEnable(true)
            animationSpeed(2f)
            animationRepeatCount(0)
            setRotate(0f, 0f, 0f)
            setOffset(0f, 0f, -100f)
        }
    }

    private fun addMarkers() {
        for ((index, poi) in pointList.withIndex()) {
            val loc = poi.location
            val marker = MarkerOptions().position(LatLng(loc.latitude, loc.longitude))
                .icon(chooseMarkerIcon(pointList, index))
            mViewBind.z.map.addOverlay(marker)
        }
    }

    /**
     * Index 0 is checked first, so a single-point list gets the start icon, not the end icon.
     * Example: with three points, index 2 matches pois.size - 1 and gets the end icon.
     */
    private fun chooseMarkerIcon(pois: ArrayList<PoiInfo>, index: Int): BitmapDescriptor {
        return when (index) {
            0 -> BitmapDescriptorFactory.fromResource(R.drawable.ic_track_detail_start)
            pois.size - 1 -> BitmapDescriptorFactory.fromResource(R.drawable.ic_track_detail_end)
            else -> BitmapDescriptorFactory.fromResource(R.drawable.ic_track_detail_via)
        }
    }

    /**
     * The field keeps the old reference until startTraceAnimation assigns a new one.
     */
    internal fun clearTrace() {
        if (traceOverlay != null) {
            traceOverlay!!.clear()
            traceOverlay!!.remove()
        }
    }

    override fun onTraceAnimationUpdate(percent: Float) {
    }

    override fun onTraceUpdatePosition(position: LatLng) {
    }

    override fun onTraceAnimationFinish() {
    }

    /**
     * Runs only when an overlay exists. It fits the map to the overlay's bounds and then reads
     * back the resulting zoom. Example: if fitting leads to zoom 15, zoomScale becomes 0.01 / 225,
     * about 0.0000444.
     */
    private fun adjustMapBounds() {
        traceOverlay?.also{



            if(mViewBind.z.getMap() != null){
                LogUtils.d(TAG, StringDecoder.decode("", ""))
                val latLngBounds: LatLngBounds = it.getLatLngBounds()


                mViewBind.z.getMap().setMapStatus(MapStatusUpdateFactory.newLatLngBounds(latLngBounds))
                val mapStatus: com.baidu.mapapi.map.MapStatus = mViewBind.z.getMap().getMapStatus()
                val bMapZoom: Float = mapStatus.zoom


                zoomScale = 0.01 / (bMapZoom * bMapZoom)




            }


        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 当不需要定位图层时关闭图层定位
        mViewBind.z.getMap().setMyLocationEnabled(false)
        mViewBind.z.onDestroy()
        mViewModel.destroySearches()
        clearTrace()
    }

    /**
     * z is resumed before super.onResume, and any trace animation resumes with the activity.
     */
    override fun onResume() {
        mViewBind.z.onResume()
        super.onResume()
        if (traceOverlay != null) {
            traceOverlay!!.resume()
        }
    }

    /**
     * Mirrors onResume: z pauses first, then any running trace animation is paused.
     */
    override fun onPause() {
        LogUtils.d(TAG, StringDecoder.decode("", ""))
        mViewBind.z.onPause()
        super.onPause()
        if (traceOverlay != null) {
            traceOverlay!!.pause()
        }
    }

    /**
     * 将 assets 目录下的文件或文件夹拷贝到指定目录
     *
     * @param context     Context 对象
     * @param assetPath   assets 目录路径
     * @param storagePath 内部存储路径
     */


    fun copyFilesAssets(context: Context, assetPath: String, storagePath: String) {
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {



            // A null listing throws at !!, and the catch below logs it, so nothing is copied for
            // that path.
            val fileNames = context.assets.list(assetPath)!!

            fileNames.forEach {
                Log.e(TAG, StringDecoder.decode("", "") + it)
            }
            // A path that lists entries is treated as a directory. The target folder is created,
            // and each child is copied by a recursive call with the separator joined onto both
            // paths. A path that lists no entries is opened as a file.
            if (fileNames.isNotEmpty()) { // 如果是目录
                val file = File(storagePath)
                file.mkdirs()
                for (fileName in fileNames) {
                    copyFilesAssets(context, "$assetPath${File.separator}$fileName", "$storagePath${File.separator}$fileName")
                }
            } else { // 如果是文件
                // 通过 AssetManager 获取 InputStream
                inputStream = context.assets.open(assetPath)
                // 指定输出地址，建立对应输出流

                outputStream = FileOutputStream(File(storagePath))
                val buffer = ByteArray(1024)
                var byteCount = 0
                // Copies in 1024-byte chunks, writing only the bytes read. Example: a 2500-byte
                // file is read as 1024, 1024 and 452 bytes, then read returns -1.
                while (inputStream.read(buffer).also { byteCount = it } != -1) {
                    // 开始写到 指定的输出缓冲区里
                    outputStream.write(buffer, 0, byteCount)
                }

                // The streams are closed here on success and again in finally. Closing a closed
                // stream has no effect, so the second close only matters after an exception.
                outputStream.flush()
                inputStream.close()

                outputStream.close()


            }
        } catch (e: Exception) {
            Log.e(TAG, StringDecoder.decode("", ""), e)
        } finally {
            // Closes whatever streams were opened before a failure. An IOException from closing is
            // logged, not thrown.
            try {
                inputStream?.close()
                outputStream?.close()
            } catch (e: IOException) {
                Log.e(TAG, StringDecoder.decode("", ""), e)
            }
        }
    }
}
