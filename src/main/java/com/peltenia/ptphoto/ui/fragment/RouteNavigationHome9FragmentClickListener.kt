package com.peltenia.ptphoto.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.collection.arrayMapOf
import com.baidu.mapapi.search.sug.SuggestionResult
import com.blankj.utilcode.util.GsonUtils
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.databinding.FragmentRouteNavigation9Binding
import com.peltenia.ptphoto.ui.activity.BusLineDestinationDetailActivity
import com.peltenia.ptphoto.ui.activity.BusLineSearchDestinationActivity
import com.peltenia.ptphoto.ui.activity.BusLineSelectAddressActivity
import com.peltenia.ptphoto.ui.activity.BusLineTrackGenerateActivity
import com.peltenia.ptphoto.utils.AnalyticsUtil
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction

internal class RouteNavigationHome9FragmentClickListener(
    private val binding: FragmentRouteNavigation9Binding,
    private val fragment: RouteNavigationHome9Fragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (view == binding.refreshImage) {
            if (fragment.isLoggedIn()) {
                fragment.tripModeEnabled = true
                fragment.startNavigating()
            } else {
                fragment.requireLogin()
            }
        } else if (view == binding.tvRequestPermission) {
            fragment.requireLogin()
            if (fragment.mViewBind.requestPermissionLayout.visibility == View.VISIBLE) {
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
        } else if (view == binding.searchLayout) {
            fragment.context?.let { context ->
                if (!fragment.isLoggedIn()) {
                    fragment.requireLogin()
                    return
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
        } else if (view == binding.mapTypeShowImage) {
            fragment.isMapTypeShowing = !fragment.isMapTypeShowing
        } else if (view == binding.requestPermissionLayout) {
            fragment.dismissPermissionRequest()
            AnalyticsUtil.trackEventWithParams(
                StringDecoder.decode("", ""),
                arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
        } else if (view == binding.mapNormalImage) {
            fragment.currentMapType = 0
        } else if (view == binding.mapSatelliteImage) {
            fragment.currentMapType = 1
        } else if (view == binding.mapHeartImage) {
            fragment.currentMapType = 3
        } else if (view == binding.map3dEarthImage) {
            fragment.nav().navigateAction(
                R.id.action_to_webFragment2,
                Bundle().apply {
                    putString(
                        StringDecoder.decode("", ""), StringDecoder.decode("", "")
                    )
                    putString(
                        StringDecoder.decode("", ""), StringDecoder.decode("", "")
                    )
                }
            )
        } else if (view == binding.map3dOverlookImage) {
            fragment.currentMapType = 4
        } else if (view == binding.setHomeImage) {
            if (!fragment.isLoggedIn()) {
                fragment.requireLogin()
                return
            }
            val home: SuggestionResult.SuggestionInfo? = GsonUtils.fromJson(
                KeyValueStore.getStringOr(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
                SuggestionResult.SuggestionInfo::class.java
            )
            if (!home?.key.isNullOrEmpty()) {
                fragment.context?.let { BusLineDestinationDetailActivity.launch(it, home) }
            } else {
                fragment.context?.let { BusLineSelectAddressActivity.start(it, 1) }
            }
        } else if (view == binding.setCompanyImage) {
            if (!fragment.isLoggedIn()) {
                fragment.requireLogin()
                return
            }
            val company: SuggestionResult.SuggestionInfo? = GsonUtils.fromJson(
                KeyValueStore.getStringOr(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
                SuggestionResult.SuggestionInfo::class.java
            )
            if (company?.key?.isNotEmpty() == true) {
                fragment.context?.let { BusLineDestinationDetailActivity.launch(it, company) }
            } else {
                fragment.context?.let { BusLineSelectAddressActivity.start(it, 2) }
            }
        } else if (view == binding.homeChangeText) {
            fragment.context?.let { BusLineSelectAddressActivity.start(it, 1) }
        } else if (view == binding.companyChangeText) {
            fragment.context?.let { BusLineSelectAddressActivity.start(it, 2) }
        } else if (view == binding.searchType1Image) {
            fragment.context?.let { context ->
                if (!fragment.isLoggedIn()) {
                    fragment.requireLogin()
                    return
                }
                BusLineSearchDestinationActivity.start(
                    context, searchType = StringDecoder.decode("", "")
                )
            }
        } else if (view == binding.searchType2Image) {
            fragment.context?.let { context ->
                if (!fragment.isLoggedIn()) {
                    fragment.requireLogin()
                    return
                }
                BusLineSearchDestinationActivity.start(
                    context, searchType = StringDecoder.decode("", "")
                )
            }
        } else if (view == binding.searchType3Image) {
            fragment.context?.let { context ->
                if (!fragment.isLoggedIn()) {
                    fragment.requireLogin()
                    return
                }
                BusLineSearchDestinationActivity.start(
                    context, searchType = StringDecoder.decode("", "")
                )
            }
        } else if (view == binding.mapMeasureDistancesImage) {
            fragment.isMarkerMode = false
            fragment.isMeasureMode = !fragment.isMeasureMode
        } else if (view == binding.revokeImage) {
            fragment.mViewBind.addressText.text = StringDecoder.decode("", "")
            fragment.getGuideOverlay()?.remove()
            if (fragment.getMarkerOverlay() != null) {
                fragment.getMarkerOverlay()?.remove()
                fragment.setMarkerOverlay(null)
            } else if (fragment.getSearchOverlay() != null) {
                fragment.getSearchOverlay()?.remove()
                fragment.setSearchOverlay(null)
            }
        } else if (view == binding.deleteImage) {
            fragment.mViewBind.addressText.text = StringDecoder.decode("", "")
            if (fragment.getSearchOverlay() != null) {
                fragment.getSearchOverlay()?.remove()
                fragment.setSearchOverlay(null)
            }
            if (fragment.getMarkerOverlay() != null) {
                fragment.getMarkerOverlay()?.remove()
                fragment.setMarkerOverlay(null)
            }
            fragment.mViewBind.mapView.map.clear()
        } else if (view == binding.backImage) {
            fragment.isMeasureMode = false
        } else if (view == binding.mapMarkerImage) {
            fragment.isMarkerMode = !fragment.isMarkerMode
        } else if (view == binding.mapTrackImage) {
            BusLineTrackGenerateActivity.start()
        }
    }
}
