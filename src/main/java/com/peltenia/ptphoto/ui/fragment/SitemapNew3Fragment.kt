/*
 * Shows a map centred on the user, with nearby stations as labelled markers, and the same stations
 * in a list whose arrival info is redrawn on a timer. Location fixes from locationViewModel move
 * the location dot, centre and zoom the camera on the first fix, and start a nearby search whose
 * result replaces both the markers and the list. Without location permission, the map is animated
 * at the default coordinates, a search runs there and a guide overlay is shown, while actions
 * needing location open a permission prompt instead. Map view lifecycle calls follow the
 * fragment's own, and the search, map and location resources are released on teardown.
 */
package com.peltenia.ptphoto.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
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
import com.baidu.mapapi.search.sug.SuggestionResult
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.hyy.highlightpro.util.dp
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.getAppViewModel
import com.peltenia.ptphoto.app.util.AnimationUtil
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.data.model.bean.BusLineStationBean
import com.peltenia.ptphoto.databinding.FragmentSitemapNew3Binding
import com.peltenia.ptphoto.ui.activity.BusLineBusRouteDetailActivity
import com.peltenia.ptphoto.ui.activity.BusLineCollectListActivity
import com.peltenia.ptphoto.ui.activity.BusLineDestinationDetailActivity
import com.peltenia.ptphoto.ui.activity.BusLineSearchDestinationActivity
import com.peltenia.ptphoto.ui.activity.BusLineStationDetailActivity
import com.peltenia.ptphoto.ui.adapter.BusLineStationAdapter
import com.peltenia.ptphoto.ui.adapter.BusLineStationBusLineNewAdapter
import com.peltenia.ptphoto.ui.widget.dialog.LocationPermissionTipsDialog
import com.peltenia.ptphoto.ui.widget.dialog.PagLoadingDialog
import com.peltenia.ptphoto.ui.widget.dialog.PermissionDescriptionDialog
import com.peltenia.ptphoto.ui.widget.dialog.StationBusLineDialog
import com.peltenia.ptphoto.utils.AdHelper
import com.peltenia.ptphoto.utils.BusLineHelper
import com.peltenia.ptphoto.utils.delayAnimateMapStatus
import com.peltenia.ptphoto.viewmodel.state.BusLineLocationViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.hjq.permissions.XXPermissions
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.isFragmentAlive

/**
 * 附近站点（地图 + 站点列表），收藏与反馈入口
 */
class SitemapNew3Fragment : BaseFragment1<BaseViewModel, FragmentSitemapNew3Binding>() {
    private val searchRecordViewModel: BusLineSearchRecordViewModel by viewModels()
    private val locationViewModel: BusLineLocationViewModel by viewModels()
    // 地图是否展开
    private var mapSpread = false
    /**
     * Default centre, used for any search made before the first fix; each accepted fix overwrites
     * both coordinates.
     */
    private var latitude = 39.915446
    private var longitude = 116.403869
    /**
     * True until the first accepted fix, so the camera jumps to the user once and later fixes only
     * move the location dot.
     */
    private var firstLocate = true
    /**
     * Stations from the last successful search; the marker click listener looks a station up here
     * by title.
     */
    private val poiList = mutableListOf<PoiInfo>()
    /**
     * Created once and shared by every station marker.
     */
    private val markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_local1)
    private val busLineDialog by lazy { StationBusLineDialog() }
    private val stationAdapter by lazy {
        // Falls back to the application context if the fragment has none when the adapter is first
        // used.
        BusLineStationAdapter(context ?: YoYoApplication.getAppContext(), viewModel = searchRecordViewModel)
    }
    private val loadingDialog by lazy {
        PagLoadingDialog(activity, R.layout.custom_center_toast_bus_line_loading, Toast.LENGTH_SHORT)
    }
    private var permissionDialog: PermissionDescriptionDialog? = null

    /**
     * Lazily created on first use. Only the plain POI result callback does anything; the detail
     * and indoor callbacks are ignored.
     */
    private val mPoiSearch by lazy {
        PoiSearch.newInstance().apply {
            setOnGetPoiSearchResultListener(object : OnGetPoiSearchResultListener {
                override fun onGetPoiResult(result: PoiResult?) = onNearbyResult(result)
                override fun onGetPoiDetailResult(result: PoiDetailResult?) {}
                override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {}
                override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {}
            })
        }
    }

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is started. An empty result, as when the request is cancelled, or any
     * denial counts as refused.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { pms ->
            permissionDialog?.dismiss()
            if (pms.isNotEmpty() && pms.all { it.value }) {
                mViewBind.tvRequestPermission.visibility = View.GONE
                hideTip()
                startLocating()
            } else {
                ToastUtils.showShort(StringDecoder.decode("", ""))
            }
        }

    /**
     * Map and list are set up first because both branches below rely on the map and on the search
     * result reaching the adapter.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initMap()
        initStationList()
        initOnclickListener()
        if (hasLocationPermission()) {
            hideTip()
            startLocating()
            mViewBind.tvRequestPermission.visibility = View.GONE
        } else {
            mViewBind.tvRequestPermission.visibility = View.VISIBLE
            delayAnimateMapStatus(mViewBind.vMapView.map)
            searchNearbyPoi()
            showLocationGuide()
        }
    }

    override fun createObserver() {
        // Every location update goes through onLocation, which may ignore it; the separate
        // location data stream sets the map's dot directly.
        locationViewModel.locationLiveData.observe(this) { onLocation(it) }
        locationViewModel.locationDataLiveData.observe(this) { mViewBind.vMapView.map.setMyLocationData(it) }
        getAppViewModel().getRefreshEvent().observeInFragment(this) { stationAdapter.notifyDataSetChanged() }
    }

    override fun lazyLoadData() {
        AdHelper.showAd(activity, 62, null)
    }

    override fun onResume() {
        // The map view is resumed before super here and paused before super in onPause, keeping it
        // in step with the fragment.
        mViewBind.vMapView.onResume()
        super.onResume()
        // Checked again on each resume, so permission granted in system settings starts locating
        // on return.
        if (hasLocationPermission()) {
            hideTip()
            startLocating()
        }
    }

    override fun onPause() {
        mViewBind.vMapView.onPause()
        super.onPause()
        // Locating stops while paused and restarts from onResume when permission is held.
        locationViewModel.stopLocation()
    }

    override fun onDestroy() {
        try {
            // A failure while releasing the search is only logged, so super.onDestroy still runs.
            mPoiSearch.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        try {
            // The location layer is turned off before the map view is destroyed; any exception in
            // this teardown is logged so super.onDestroyView still runs.
            mViewBind.vMapView.map.isMyLocationEnabled = false
            mViewBind.vMapView.onDestroy()
            BusLineHelper.clearArrivals()
            locationViewModel.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroyView()
    }

    override fun dismissLoading() {
        // Releases the dialog rather than hiding it. searchNearbyPoi calls this before show, so a
        // dialog left open by an earlier search is closed first.
        loadingDialog.release()
    }

    private fun initMap() {
        // Privacy consent is set on the location client before any location work in this fragment
        // starts.
        LocationClient.setAgreePrivacy(true)
        locationViewModel.startLocationUpdates()
        val map = mViewBind.vMapView.map
        map.isMyLocationEnabled = true
        // Follow mode and a flat overlook are applied only once the map has loaded.
        map.setOnMapLoadedCallback {
            map.setMyLocationConfiguration(
                MyLocationConfiguration.Builder(MyLocationConfiguration.LocationMode.FOLLOWING, true)
                    .setAnimation(true).setMarkerRotation(false).build()
            )
            map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().overlook(0f).build()))
        }
        mViewBind.vMapView.showZoomControls(false)
    }

    private fun initStationList() {
        val recyclerView = mViewBind.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = stationAdapter
        stationAdapter.setListener(object : BusLineStationAdapter.OnStationActionListener {
            override fun onBusLineClick(
                position: Int, station: PoiInfo, busLine: String, holder: BusLineStationBusLineNewAdapter.StationBusLineHolder
            ) {
                // The line is passed as a PoiInfo holding only its name, together with the station
                // it was tapped under.
                BusLineBusRouteDetailActivity.start(recyclerView.context, PoiInfo().apply { name = busLine }, station)
            }

            override fun onRouteClick(position: Int, station: BusLineStationBean, holder: BusLineStationAdapter.StationHolder) {
                // Returning the prompt call ends the callback after the prompt, without opening
                // the destination screen.
                if (!hasLocationPermission()) return showRequestPermissionDialog()
                // The station is copied field by field into the SuggestionInfo type that
                // BusLineDestinationDetailActivity.launch takes.
                val info = SuggestionResult.SuggestionInfo().apply {
                    pt = station.poiInfo.location
                    key = station.poiInfo.name
                    city = station.poiInfo.city
                    uid = station.poiInfo.uid
                }
                BusLineDestinationDetailActivity.launch(recyclerView.context, info)
            }

            override fun onNavigateClick(position: Int, station: BusLineStationBean, holder: BusLineStationAdapter.StationHolder) {
                if (!hasLocationPermission()) return showRequestPermissionDialog()
                BusLineStationDetailActivity.start(recyclerView.context, station.poiInfo)
            }
        })
        // 定时刷新到站信息
        BusLineHelper.registerListener(recyclerView.javaClass.hashCode(), object : BusLineHelper.TickListener {
            override fun onTick() {
                stationAdapter.notifyDataSetChanged()
            }
        })
    }

    private fun initOnclickListener() = mViewBind.run {
        setOnclickNoRepeat(
            clBottom, clSearch, ivRefresh, ivSetRatio, flRequestPermission, tvRequestPermission,
            tvRefreshLocation, tvLocation, tvSearchButton, ivFeedback, tvCollect
        ) { v ->
            when (v) {
                clBottom -> showRequestPermissionDialog()
                clSearch -> if (hasLocationPermission()) BusLineSearchDestinationActivity.start(requireContext()) else showRequestPermissionDialog()
                tvRequestPermission -> if (!hasLocationPermission()) showRequestPermissionDialog()
                tvRefreshLocation -> if (hasLocationPermission()) startLocating() else showRequestPermissionDialog()
                ivRefresh -> searchNearbyPoi()
                // The map starts folded and flips on each click. Example: on a 2000 px tall screen
                // the container becomes 1000 px spread and 800 px folded.
                ivSetRatio -> {
                    mapSpread = !mapSpread
                    ivSetRatio.setImageResource(if (mapSpread) R.drawable.ic_bus_line_map_fold else R.drawable.ic_bus_line_map_spread)
                    clMapContainer.layoutParams = clMapContainer.layoutParams.apply {
                        height = (ScreenUtils.getScreenHeight() * if (mapSpread) 0.5f else 0.4f).toInt()
                    }
                }
                flRequestPermission -> hideTip()
                // Both open the station detail screen with no extras, and only when location
                // permission is held.
                tvLocation, tvSearchButton -> {
                    if (!hasLocationPermission()) showRequestPermissionDialog()
                    else startActivity(Intent(requireContext(), BusLineStationDetailActivity::class.java))
                }
                ivFeedback -> nav().navigateAction(R.id.action_mainfragment_to_complaintFragment)
                tvCollect -> BusLineCollectListActivity.start()
            }
        }
    }

    private fun onLocation(location: BDLocation?) {
        // Fixes without a district are ignored entirely: no position, search or label update comes
        // from them.
        if (location?.district == null) return
        latitude = location.latitude
        longitude = location.longitude
        val map = mViewBind.vMapView.map
        map.setMyLocationData(
            MyLocationData.Builder().accuracy(location.radius).direction(locationViewModel.direction)
                .latitude(latitude).longitude(longitude).build()
        )
        if (firstLocate) {
            firstLocate = false
            // Zoom 18 on the user's position, done only for the first fix.
            map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().target(LatLng(latitude, longitude)).zoom(18f).build()))
        }
        // Every accepted fix starts a new search at the new position, replacing the markers and
        // the list.
        searchNearbyPoi()
        mViewBind.tvLocation.text = location.district
    }

    private fun searchNearbyPoi() {
        dismissLoading()
        loadingDialog.show()
        // Searches within 800 m, first page, up to 50 results. Because radiusLimit is false,
        // results are not restricted to that radius.
        mPoiSearch.searchNearby(
            PoiNearbySearchOption().keyword(StringDecoder.decode("", "")).location(LatLng(latitude, longitude))
                .radius(800).pageNum(0).pageCapacity(50).radiusLimit(false).scope(2)
        )
    }

    private fun onNearbyResult(result: PoiResult?) {
        // Results arriving after the fragment is gone are dropped, since the map view may already
        // be destroyed.
        if (!isFragmentAlive()) return
        // The loading dialog closes one second after any result, success or failure. The delay
        // runs in lifecycleScope, so it is cancelled if the fragment is destroyed first.
        lifecycleScope.launch {
            delay(1000)
            dismissLoading()
        }
        val map = mViewBind.vMapView.map
        // On failure, existing markers are kept only for AMBIGUOUS_KEYWORD; a null result or any
        // other error clears the map. Either way, poiList and the list keep the previous stations.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            if (result?.error != SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) map.clear()
            ToastUtils.showShort(StringDecoder.decode("", ""))
            return
        }
        map.clear()
        poiList.clear()
        poiList.addAll(result.allPoi)
        // Each station gets a marker and an arrival-info load.
        poiList.forEach { addMarker(it); BusLineHelper.loadArrivalsForPoi(it) }
        stationAdapter.setStations(poiList.map { BusLineStationBean(it) })
        // Set again after every successful search. The lookup is by title, so of two stations with
        // the same name the first wins. The listener returns true whether or not a station
        // matched.
        map.setOnMarkerClickListener { marker ->
            val poi = poiList.firstOrNull { it.name == marker?.title } ?: return@setOnMarkerClickListener true
            // The shared dialog is shown only if it is not already added, so rapid clicks cannot
            // show it twice; its bus lines are parsed from the station's address.
            if (!busLineDialog.isAdded) activity?.supportFragmentManager?.let {
                busLineDialog.setTitle(poi.name).setBusLines(searchRecordViewModel.parseBusLines(poi.address))
                    .setConfirmCallback { context?.let { c -> BusLineSearchDestinationActivity.start(c) } }
                    .showSafely(it, poi.name)
            }
            true
        }
    }

    // 站点标记及名称气泡
    private fun addMarker(poi: PoiInfo) {
        // The cast holds because MarkerOptions produce a Marker overlay.
        val marker = mViewBind.vMapView.map.addOverlay(
            MarkerOptions().position(poi.location).icon(markerIcon).zIndex(9).clickable(true)
        ) as Marker
        // The title is the station name, which the marker click listener matches against poiList.
        marker.title = poi.name
        val label = LabelUI().apply {
            setText(poi.name)
            setGravity(UIGravity.CENTER)
            setPadding(10.dp, 4.dp, 10.dp, 6.dp)
            // Text colour comes from the theme colour resource, with a size of 10 dp converted to
            // pixels.
            setTextStyle(TextStyle().apply { setTextColor(resources.getColor(R.color.theme_color)); setTextSize(10.dp) })
        }
        val layout = FrameLayout().apply {
            setGravity(Gravity.CENTER)
            setBackground(BitmapDescriptorFactory.fromResource(R.drawable.ic_home_bus_station_bg))
            addView(label)
        }
        marker.addRichView(RichView().apply { setView(layout) })
    }

    private fun startLocating() {
        // Exceptions from the location request are logged rather than thrown.
        try {
            locationViewModel.requestLocation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Gates every location action in this fragment and is asked with two permission names;
     * XXPermissions reports granted only when all of them are granted.
     */
    private fun hasLocationPermission() = XXPermissions.isGranted(
        requireContext(), StringDecoder.decode("", ""), StringDecoder.decode("", "")
    )

    // 定位权限引导
    private fun showLocationGuide() {
        mViewBind.flRequestPermission.visibility = View.VISIBLE
        AnimationUtil.startPulse(mViewBind.ivGuide)
        AdHelper.showAd(activity, 226, null)
    }

    private fun hideTip() {
        // Does anything only while the overlay is visible, so the repeated calls from onResume and
        // the permission callback stop the pulse and show the ad once per hide.
        if (mViewBind.flRequestPermission.visibility == View.VISIBLE) {
            mViewBind.flRequestPermission.visibility = View.GONE
            AnimationUtil.stopAnimation(mViewBind.ivGuide)
            AdHelper.showAd(activity, 227, null)
        }
    }

    private fun showRequestPermissionDialog() {
        // Reads two stored flags. When the first is false and the second is not true, the second
        // is stored as true and the app's system settings page opens instead of the tips dialog.
        if (!KeyValueStore.getBoolean(StringDecoder.decode("", ""), true) &&
            !KeyValueStore.getBoolean(StringDecoder.decode("", ""), false)
        ) {
            KeyValueStore.putBoolean(StringDecoder.decode("", ""), true)
            AppUtils.launchAppDetailsSettings()
            return
        }
        LocationPermissionTipsDialog(requireContext()) {
            // Choice 1 shows the description dialog and launches the request, and
            // permissionLauncher's callback dismisses that dialog. Any other choice shows a short
            // toast.
            if (it == 1) {
                permissionDialog = PermissionDescriptionDialog(requireContext(), arrayListOf(1)).apply { show() }
                permissionLauncher.launch(arrayOf(StringDecoder.decode("", ""), StringDecoder.decode("", "")))
            } else {
                ToastUtils.showShort(StringDecoder.decode("", ""))
            }
        }.show()
    }
}
