/*
 * Shows one chosen destination on a Baidu map and offers actions on it. The destination arrives as
 * a SuggestionInfo extra, which supplies the title, the marker position and the uid used for the
 * detail search. setupMap starts location updates, and the first fix stores the user's coordinates
 * and then requests the POI detail. The detail result fills the name, distance and phone views and
 * sets detailInfo, which the route, call and re-centre clicks read. When the setAddress extra is
 * true, the screen can instead save the suggestion and close.
 */
package com.peltenia.ptphoto.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.collection.arrayMapOf
import com.baidu.location.BDLocation
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiDetailInfo
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.utils.DistanceUtil
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.data.model.bean.EcpmBean
import com.peltenia.ptphoto.databinding.ActivityBusLineDestinationDetailBinding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.utils.AdConfigManager
import com.peltenia.ptphoto.utils.AdHelper
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.utils.BusLineHelper
import com.peltenia.ptphoto.viewmodel.state.BusLineLocationViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchPoiViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.util.toJson
import me.hgj.jetpackmvvm.ext.view.gone

class BusLineDestinationDetailActivity: BaseActivity1<BusLineSearchPoiViewModel, ActivityBusLineDestinationDetailBinding>() {

    /**
     * Set only by showPoiInfo when a POI result carries the same uid as the suggestion.
     */
    var poiInfo: PoiInfo? = null
    /**
     * Null until the first detail result arrives; the route, call and re-centre clicks depend on
     * it being set.
     */
    var detailInfo: PoiDetailInfo? = null
    /**
     * Written by onLocationUpdate and read by showPoiDetail as the start point of the distance
     * calculation.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    private var accuracy = 0.0f
    /**
     * Separate view model for location fixes, apart from the POI search model mViewModel;
     * onDestroy releases both.
     */
    private val locationViewModel: BusLineLocationViewModel by viewModels()
    private var locationMode = MyLocationConfiguration.LocationMode.NORMAL
    /**
     * Built when the activity is constructed and reused for the destination marker in onMapLoaded.
     */
    private val markerIcon: BitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_local1)

    /**
     * Falls back to an empty SuggestionInfo when the extra is missing, so key, uid and pt can then
     * be null.
     */
    private val suggestionInfo: SuggestionResult.SuggestionInfo by lazy {
        intent.getParcelableExtra(StringDecoder.decode("", "")) ?: SuggestionResult.SuggestionInfo()
    }


    /**
     * Read once from the extra that launch writes; it defaults to false.
     */
    private val setAddressFlag by lazy {
        intent.getBooleanExtra(StringDecoder.decode("", ""), false)
    }

    /**
     * Uses the normal map type when the caller passed none.
     */
    private val mapType: Int by lazy {
        intent.getIntExtra(StringDecoder.decode("", ""), BaiduMap.MAP_TYPE_NORMAL)
    }


    /**
     * Connects each LiveData to its handler; the handlers push their results into the map and the
     * text views.
     */
    override fun createObserver() {
        mViewModel.suggestionResultLiveData.observe(this) { resp ->
            onSuggestionResult(resp)
        }

        mViewModel.poiResultLiveData.observe(this) { resp ->
            onPoiResult(mViewModel, this, resp)
        }
        mViewModel.poiDetailResultLiveData.observe(this) { resp ->
            onPoiDetailResult(this, resp)
        }

        // Every fix goes through onLocationUpdate, and the first one starts the detail search.
        locationViewModel.locationLiveData.observe(this) { loc ->
            onLocationUpdate(this, locationViewModel, loc)
        }
        locationViewModel.locationDataLiveData.observe(this) { data ->
            applyLocationData(this, data)
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {

        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        // Sets the title and the intent's map type before the map is configured.
        applyMapSettings()
        setupClicks()
        setupMap()
        // Exactly one of p and q stays visible, chosen by the setAddress extra.
        if (isSetAddress()) {
            mViewBind.p.visibility= View.GONE
            mViewBind.q.visibility= View.VISIBLE
        } else {
            mViewBind.q.visibility= View.GONE
            mViewBind.p.visibility= View.VISIBLE
        }
        // Runs after applyMapSettings, so MapHelper's map type replaces the one taken from the
        // intent.
        mViewBind.I.map.setMapType(MapHelper.instance.getMapType())
        if (MapHelper.instance.isNaviSupported()) {
            mViewBind.I.gone()
            mViewBind.y.gone()
        }
        AdHelper.showAd(this, 209, null)
        // The banner width comes from loadAd, not from the container.
        loadAd(mViewBind.o, 260)
        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", "")
            )
        )

    }

    /**
     * Needs the suggestion's uid; the result comes back through poiDetailResultLiveData.
     */
    private fun requestPoiDetail() {
        mViewModel.searchPoiDetail2(suggestionInfo.uid)
        LogUtils.d(TAG, StringDecoder.decode("", ""))
    }

    private fun applyMapSettings() {
        mViewBind.H.text = suggestionInfo.key
        mViewBind.I.map.mapType = mapType
    }

    /**
     * Each branch matches the clicked view by identity (===) against the bound views.
     */
    private fun setupClicks() {
        setOnclickNoRepeat(
            mViewBind.r,
            mViewBind.s,
            mViewBind.p,
            mViewBind.D,
            mViewBind.H,
            mViewBind.C,
            mViewBind.x,
            mViewBind.q,
        ) { v ->
            when {
                v === mViewBind.s || v === mViewBind.r -> {
                    AdHelper.showAd(this, 210, null)
                    finish()
                }
                // Opens the destination search and finishes this screen, so going back does not
                // return here.
                v === mViewBind.H || v === mViewBind.x -> {
                    BusLineSearchDestinationActivity.start(this)
                    AdHelper.showAd(this, 210, null)
                    finish()
                    AnalyticsUtil.trackEventWithParams(
                        StringDecoder.decode("", ""), arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode(
                                "",
                                ""
                            ) to StringDecoder.decode("", "")
                        )
                    )
                }
                // Does nothing but log while the detail search has not answered. The analytics
                // event is sent in both cases.
                v === mViewBind.p -> {
                    if(detailInfo !=null){
                        // Copies only name, address, uid and location into a new PoiInfo for the
                        // line search.
                        val info = PoiInfo().apply {
                            name = detailInfo?.name
                            address = detailInfo?.address
                            uid = detailInfo?.uid
                            location = detailInfo?.location
                        }

                        BusLineSearchLineActivity.start(endPoi = info)
                    } else {
                        LogUtils.d(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                    }
                    AnalyticsUtil.trackEventWithParams(
                        StringDecoder.decode("", ""), arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode(
                                "",
                                ""
                            ) to StringDecoder.decode("", "")
                        )
                    )


                }
                // Builds the URI from a decoded prefix followed by the detail's telephone. D is
                // shown only when that phone is non-empty.
                v === mViewBind.D -> {
                    startActivity(
                        Intent(
                            StringDecoder.decode(
                                "",
                                ""
                            ), Uri.parse(
                                StringDecoder.decode(
                                    "",
                                    ""
                                ) + detailInfo?.telephone
                            )
                        )
                    )
                }
                // Re-centres the map on the detail location with the same flat tilt and zoom 18
                // that onMapLoaded uses. C becomes visible only after the map has loaded.
                v === mViewBind.C -> {
                    mViewBind.I.map.animateMapStatus(
                        MapStatusUpdateFactory.newMapStatus(
                            MapStatus.Builder().overlook(0f).target(detailInfo?.location).zoom(18.0f).build()
                        )
                    )
                }
                // Stores the suggestion as JSON only in set-address mode. In the other mode q is
                // hidden and the click does nothing.
                v === mViewBind.q -> {
                    if (isSetAddress()) {
                        KeyValueStore.putString(StringDecoder.decode("", ""),suggestionInfo.toJson())
                        ToastUtils.showShort(StringDecoder.decode("", ""))
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Any exception during map setup is printed and swallowed, so the screen still opens without
     * the location overlay.
     */
    private fun setupMap() {
        try {
            val destination = suggestionInfo.pt
            // The location overlay follows locationMode, animates, and keeps the marker unrotated.
            val customConfig = MyLocationConfiguration.Builder(locationMode, true)
                .setAnimation(true)
                .setMarkerRotation(false)
                .build()
            val mapView = mViewBind.I

            mapView.map.isMyLocationEnabled = true
            // The marker, camera move and location configuration wait for the map-loaded callback.
            mapView.map.setOnMapLoadedCallback { onMapLoaded(mapView, customConfig, destination, this) }
            MapHelper.instance.applyCustomStyle(mapView)
            // Requests a fix and starts updates; results arrive through locationLiveData.
            locationViewModel.requestLocation()
            locationViewModel.startLocationUpdates()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    private fun onSuggestionResult(resp: SuggestionResult?) {
        // Suggestion results are not used on this screen.
    }

    /**
     * Looks for a POI whose uid equals the suggestion's uid. It shows that POI and makes w
     * visible, and hides w when there is no match or the result is null.
     */
    private fun onPoiResult(
        model: BusLineSearchPoiViewModel,
        activity: BusLineDestinationDetailActivity,
        resp: PoiResult?
    ) {
        LogUtils.d(TAG, StringDecoder.decode("", "")+resp?.toJson())
        val targetPoi = resp?.allPoi?.firstOrNull { it.uid == activity.suggestionInfo.uid }
        LogUtils.d(TAG, StringDecoder.decode("", "")+targetPoi?.toJson())
        targetPoi?.let {
            activity.showPoiInfo(targetPoi)
            activity.mViewBind.w.visibility = View.VISIBLE
        } ?: run {
            activity.mViewBind.w.visibility = View.GONE
            LogUtils.d(TAG, StringDecoder.decode("", ""))
        }

    }

    /**
     * Logs the result as JSON and passes it straight to showPoiDetail.
     */
    private fun onPoiDetailResult(
        activity: BusLineDestinationDetailActivity,
        resp: PoiDetailSearchResult?
    ) {
        LogUtils.d(TAG, StringDecoder.decode("", "")+resp?.toJson())

        activity.showPoiDetail(resp)
    }

    private fun onLocationUpdate(
        activity: BusLineDestinationDetailActivity,
        model: BusLineLocationViewModel,
        location: BDLocation
    ) {
        // Double.MIN_VALUE in a coordinate means the fix has no value, so MapHelper's stored
        // coordinate is used instead. Latitude and longitude are checked separately.
        activity.latitude = if (location.latitude != Double.MIN_VALUE) location.latitude else {
            MapHelper.instance.latitude
        }
        activity.longitude = if (location.longitude != Double.MIN_VALUE) location.longitude else MapHelper.instance.longitude
        activity.accuracy = location.radius
        // Accuracy and direction come from the fix itself, even when a coordinate fell back to
        // MapHelper.
        val locData = MyLocationData.Builder()
            .accuracy(location.radius)
            .direction(location.direction)
            .latitude(activity.latitude)
            .longitude(activity.longitude)
            .build()
        activity.mViewBind.I.map.setMyLocationData(locData)

        // The coordinates are stored above before the detail search starts, so showPoiDetail
        // measures from this fix and not from 0,0.
        if (activity.isFirstLocation) {
            activity.isFirstLocation = false
            activity.requestPoiDetail()
        }
        // Location is stopped after every update it handles.
        model.stopLocation()
    }

    /**
     * Pushes prepared location data to the map as it is.
     */
    private fun applyLocationData(activity: BusLineDestinationDetailActivity, data: MyLocationData) {
        activity.mViewBind.I.map.setMyLocationData(data)
    }

    /**
     * Runs once the map has loaded. It applies the location configuration, adds one clickable
     * marker at the suggestion's point, animates there flat at zoom 18, and then shows C.
     */
    private fun onMapLoaded(
        mapView: MapView,
        config: MyLocationConfiguration,
        destination: LatLng?,
        activity: BusLineDestinationDetailActivity
    ) {
        mapView.map.setMyLocationConfiguration(config)

        val markerOptions = MarkerOptions()
            .clickable(true)
            .position(destination)
            .icon(activity.markerIcon)
        mapView.map.addOverlay(markerOptions)

        val mapStatus = MapStatus.Builder()
            .overlook(0f)
            .target(destination)
            .zoom(18.0f)
            .build()
        mapView.map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus))
        activity.mViewBind.C.visibility = View.VISIBLE
    }

    /**
     * Distances above 1000 are divided by 1000.0 before formatting, so 2500 becomes 2.5. A value
     * of 1000 or less is printed raw, so exactly 1000 stays "1000".
     */
    private fun showPoiInfo(s: PoiInfo) {
        poiInfo = s
        val name = s.name
        // A null address becomes an empty string, so the label never contains "null".
        val address = s.address ?: ""
        val phone: CharSequence? = s.phoneNum
        val separator = StringDecoder.decode("", "")
        val detail = s.poiDetailInfo
        val favoriteNum = detail.favoriteNum
        val dist = detail.distance
        mViewBind.B.setText(name)
        if (dist > 1000) {
            mViewBind.A.text =
                StringDecoder.decode("", "") +String.format(StringDecoder.decode("", ""),dist / 1000.0f)  + separator + address

        } else {
            mViewBind.A.text = StringDecoder.decode("", "") +dist + separator + address
        }
        // The call button D is shown only for a non-empty phone number.
        if (phone != null && phone.length > 0) {
            mViewBind.D.visibility = View.VISIBLE
        } else {
            mViewBind.D.visibility = View.GONE
        }
    }

    /**
     * Uses only the first entry of the detail list. A null or empty result hides w and leaves
     * detailInfo as it was.
     */
    private fun showPoiDetail(s: PoiDetailSearchResult?) {
        s?.poiDetailInfoList?.takeIf { it.isNotEmpty() }?.let {
            detailInfo = it[0]
            val phone = detailInfo?.telephone
            val name = detailInfo?.name
            val address = detailInfo?.address

            val myPos = LatLng(latitude, longitude)
            mViewBind.B.text = name
            mViewBind.A.text = address
            val thisPos = detailInfo?.location
            // The straight-line distance is truncated to an Int, so 1234.7 becomes 1234 before
            // BusLineHelper formats it.
            val dist = DistanceUtil.getDistance(myPos, thisPos).toInt()
            // Replaces the address-only text set just above with the distance prefix followed by
            // the address.
            mViewBind.A.text = StringDecoder.decode("", "") + BusLineHelper.formatDistance(dist, StringDecoder.decode("", "")) + " " + address
            if (phone != null && phone.isNotEmpty()) {
                mViewBind.D.visibility = View.VISIBLE
            } else {
                mViewBind.D.visibility = View.GONE
            }
            mViewBind.w.visibility = View.VISIBLE
        } ?: run {
            mViewBind.w.visibility = View.GONE
        }
    }

    /**
     * Wraps the lazy extra; both initView and the q click read it.
     */
    private fun isSetAddress() : Boolean{
        return setAddressFlag
    }

    /**
     * Asks AdConfigManager for the slot's configuration. Without one it only logs and leaves the
     * container's visibility as it was.
     */
    private fun loadAd(adContainer: ViewGroup?, adFormatId: Int) {
        val adConfigBean = AdConfigManager.getInstance().getAdConfigForLocation(adFormatId)
        // The banner width is the screen width minus 10dp.
        val width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(10f)
        if (adConfigBean == null) {
            LogUtils.i(StringDecoder.decode("",""))
        } else {
            adContainer?.visibility=View.VISIBLE
            AdHelper.loadBannerAd(this, adContainer, adConfigBean, width, true, object : AdHelper.AdLoadListener{
                override fun onLoaded() {
                }

                // On a load error the container is hidden, so no empty space remains.
                override fun onError(error: String) {
                    LogUtils.i(StringDecoder.decode("",""),error)
                    adContainer?.visibility = View.GONE
                }

            }, object : AdHelper.AdEventListener {
                override fun onEcpmReady(ecpmBean: EcpmBean?) {
                }

                override fun onLoaded(ecpmBean: EcpmBean?, isPreload: Boolean) {
                    LogUtils.i(StringDecoder.decode("",""),isPreload)
                    adContainer?.visibility = View.GONE
                }

                override fun onError(error: String?) {

                    LogUtils.i(StringDecoder.decode("",""),error)
                    adContainer?.visibility = View.GONE
                }

                override fun onDismissed() {
                }

                override fun onClick() {
                }
            } )
        }
    }

    /**
     * Turns off the location layer, destroys the map view, then releases the search and location
     * view models.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewBind.I.map.isMyLocationEnabled = false
        mViewBind.I.onDestroy()
        mViewModel.destroySearches()
        locationViewModel.destroy()
    }

    /**
     * Forwards pause to the map view before the activity's own onPause.
     */
    override fun onPause() {
        LogUtils.d(TAG, StringDecoder.decode("", ""))
        mViewBind.I.onPause()
        super.onPause()
    }

    /**
     * Resumes the map view before the activity's own onResume.
     */
    override fun onResume() {
        mViewBind.I.onResume()
        super.onResume()
    }

    // The POI detail is requested only once, on the first location fix.
    private var isFirstLocation = true

    companion object {
        @JvmField
        val TAG = StringDecoder.decode("", "")

        private val SECONDARY_TAG = StringDecoder.decode("", "")

        /**
         * Writes the three extras that the lazy properties read back. setAddress and type default
         * to false and the normal map type.
         */
        fun launch(context: Context, info: SuggestionResult.SuggestionInfo?, setAddress: Boolean = false, type:Int = BaiduMap.MAP_TYPE_NORMAL){
            val intent = Intent(context, BusLineDestinationDetailActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), info)
            intent.putExtra(StringDecoder.decode("", ""), setAddress)
            intent.putExtra(StringDecoder.decode("", ""), type)
            // NEW_TASK lets a Context that is not an Activity start this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
