/*
 * Routes clicks from the route-navigation screen to actions on RouteNavigationHome9Fragment,
 * picking the branch by comparing the clicked view with fields of the binding. Most branches
 * either change the fragment's map state or open another screen, and several also log an analytics
 * event. That map state covers map mode, the map type panel, marker mode, route plan mode and the
 * placed start and end markers. Search screens and the saved home and company shortcuts open only
 * after hasLocationPermission() passes; otherwise showLocationPermissionTips() is called and the
 * click ends there. Marker and route objects live on the fragment as startMarker, endMarker and
 * routeLine, so the revoke and delete branches here edit state the fragment also holds.
 */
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

/**
 * Branches compare against `binding`, but text and map edits go through fragment.mViewBind, so the
 * listener only behaves as expected when both refer to the same inflated layout.
 */
internal class RouteNavigationHome9FragmentClickListener(
    private val binding: FragmentRouteNavigation9Binding,
    private val fragment: RouteNavigationHome9Fragment
) : (View) -> Unit {
    /**
     * View does not override equals, so each test is an identity check; the first matching branch
     * runs, and a view matching none is ignored.
     */
    override fun invoke(view: View) {
        if (view == binding.refreshImage) {
            if (fragment.hasLocationPermission()) {
                // The flag is set before startLocation is called, so the location request that
                // follows already sees it.
                fragment.firstLocate = true
                fragment.startLocation()
            } else {
                fragment.showLocationPermissionTips()
            }
        } else if (view == binding.tvRequestPermission) {
            fragment.showLocationPermissionTips()
            // Visibility is read after showLocationPermissionTips has run, so which of the two
            // events is logged depends on the layout state that call leaves behind.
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
            // When the fragment is detached, context is null and the whole branch is skipped,
            // including the permission check and analytics.
            fragment.context?.let { context ->
                if (!fragment.hasLocationPermission()) {
                    fragment.showLocationPermissionTips()
                    // Because let is inline, this return leaves invoke itself, so neither the
                    // activity start nor the event below happens.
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
            // Each click flips the map type panel between expanded and collapsed.
            fragment.setMapTypeExpanded(!fragment.isMapTypeExpanded())
        } else if (view == binding.requestPermissionLayout) {
            fragment.hideNavTipView()
            AnalyticsUtil.trackEventWithParams(
                StringDecoder.decode("", ""),
                arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
        } else if (view == binding.mapNormalImage) {
            // Mode codes used here are 0, 1, 3 and 4; the 3D earth button navigates instead of
            // calling setMapMode.
            fragment.setMapMode(0)
        } else if (view == binding.mapSatelliteImage) {
            fragment.setMapMode(1)
        } else if (view == binding.mapHeartImage) {
            fragment.setMapMode(3)
        } else if (view == binding.map3dEarthImage) {
            // Opens the web fragment through the navigation action, passing two string arguments
            // in the Bundle.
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
            fragment.setMapMode(4)
        } else if (view == binding.setHomeImage) {
            if (!fragment.hasLocationPermission()) {
                fragment.showLocationPermissionTips()
                return
            }
            // The saved home is stored as JSON and parsed into a nullable SuggestionInfo.
            val home: SuggestionResult.SuggestionInfo? = GsonUtils.fromJson(
                KeyValueStore.getStringOr(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
                SuggestionResult.SuggestionInfo::class.java
            )
            // If home is null, home?.key is null and isNullOrEmpty() is true, so a missing or
            // keyless home goes to address selection instead of the detail screen.
            if (!home?.key.isNullOrEmpty()) {
                fragment.context?.let { BusLineDestinationDetailActivity.launch(it, home) }
            } else {
                // Selector type 1 is the home slot and 2 the company slot, matching homeChangeText
                // and companyChangeText below.
                fragment.context?.let { BusLineSelectAddressActivity.start(it, 1) }
            }
        } else if (view == binding.setCompanyImage) {
            if (!fragment.hasLocationPermission()) {
                fragment.showLocationPermissionTips()
                return
            }
            val company: SuggestionResult.SuggestionInfo? = GsonUtils.fromJson(
                KeyValueStore.getStringOr(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
                SuggestionResult.SuggestionInfo::class.java
            )
            // Same test as the home branch, written as `== true`: a null company or null/empty key
            // falls through to the selector with type 2.
            if (company?.key?.isNotEmpty() == true) {
                fragment.context?.let { BusLineDestinationDetailActivity.launch(it, company) }
            } else {
                fragment.context?.let { BusLineSelectAddressActivity.start(it, 2) }
            }
        } else if (view == binding.homeChangeText) {
            // The change links skip both the permission check and the stored-value lookup, and
            // always open the selector.
            fragment.context?.let { BusLineSelectAddressActivity.start(it, 1) }
        } else if (view == binding.companyChangeText) {
            fragment.context?.let { BusLineSelectAddressActivity.start(it, 2) }
        } else if (view == binding.searchType1Image) {
            fragment.context?.let { context ->
                if (!fragment.hasLocationPermission()) {
                    fragment.showLocationPermissionTips()
                    return
                }
                // All three quick-search buttons open the same search screen, differing only in
                // the preset searchText.
                BusLineSearchDestinationActivity.start(
                    context, searchText = StringDecoder.decode("", "")
                )
            }
        } else if (view == binding.searchType2Image) {
            fragment.context?.let { context ->
                if (!fragment.hasLocationPermission()) {
                    fragment.showLocationPermissionTips()
                    return
                }
                BusLineSearchDestinationActivity.start(
                    context, searchText = StringDecoder.decode("", "")
                )
            }
        } else if (view == binding.searchType3Image) {
            fragment.context?.let { context ->
                if (!fragment.hasLocationPermission()) {
                    fragment.showLocationPermissionTips()
                    return
                }
                BusLineSearchDestinationActivity.start(
                    context, searchText = StringDecoder.decode("", "")
                )
            }
        } else if (view == binding.mapMeasureDistancesImage) {
            // Marker mode is always switched off before route plan mode is toggled, so route
            // planning starts without marker placement active.
            fragment.setMarkerMode(false)
            fragment.setRoutePlanMode(!fragment.isRoutePlanMode())
        } else if (view == binding.revokeImage) {
            fragment.mViewBind.addressText.text = StringDecoder.decode("", "")
            // Revoke undoes one step: the end marker is removed if present, otherwise the start
            // marker. For example, with both placed, the first click removes the end and the
            // second removes the start.
            fragment.routeLine?.remove()
            if (fragment.endMarker != null) {
                fragment.endMarker?.remove()
                fragment.endMarker = null
            } else if (fragment.startMarker != null) {
                fragment.startMarker?.remove()
                fragment.startMarker = null
            }
        } else if (view == binding.deleteImage) {
            fragment.mViewBind.addressText.text = StringDecoder.decode("", "")
            if (fragment.startMarker != null) {
                fragment.startMarker?.remove()
                fragment.startMarker = null
            }
            if (fragment.endMarker != null) {
                fragment.endMarker?.remove()
                fragment.endMarker = null
            }
            // After both marker references are cleared, clear() removes whatever overlays are
            // still on the map.
            fragment.mViewBind.mapView.map.clear()
        } else if (view == binding.backImage) {
            // Back only leaves route plan mode; markers and the route line are left as they are.
            fragment.setRoutePlanMode(false)
        } else if (view == binding.mapMarkerImage) {
            fragment.setMarkerMode(!fragment.isMarkerMode())
        } else if (view == binding.mapTrackImage) {
            // This start call takes no context, unlike the other activity launches here.
            BusLineTrackGenerateActivity.start()
        }
    }
}
