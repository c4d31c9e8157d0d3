/*
 * Handles taps on the route-navigation home screen by matching the clicked view against views in
 * the binding and dispatching to the fragment. The refresh and search taps check location
 * permission first and fall back to showing the permission request. Search opens the destination
 * search activity. The map buttons either change the map type or open a web fragment. Several
 * branches also log an analytics event with two parameters.
 */
package com.peltenia.ptphoto.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.collection.arrayMapOf
import androidx.core.view.isVisible
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.databinding.FragmentRouteNavigation6Binding
import com.peltenia.ptphoto.ui.activity.BusLineSearchDestination3Activity
import com.peltenia.ptphoto.utils.AnalyticsUtil
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction

internal class RouteNavigationHome6FragmentInitOnClickListener(private val binding: FragmentRouteNavigation6Binding, private val fragment: RouteNavigationHome6Fragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // Matching uses equality against each bound view in turn, so a view not listed here falls
        // through and nothing happens.
        when(it) {
            binding.refreshImage -> {
                if (fragment.hasLocationPermission()) {
                    // With permission, the firstLocate flag is set to true before the location
                    // request is made; without permission, only the permission prompt is shown.
                    fragment.firstLocate = true
                    fragment.requestLocation()
                } else {
                    fragment.showPermissionRequest()
                }
            }
            binding.requestPermissionContainer -> {
                fragment.showPermissionRequest()
                // The tracked event depends on whether the permission frame is currently shown
                if (fragment.mViewBind.requestPermissionFrame.isVisible) {
                    AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        , StringDecoder.decode("", "") to StringDecoder.decode("", "")))
                } else {
                    AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        , StringDecoder.decode("", "") to StringDecoder.decode("", "")))
                }
            }
            binding.searchLayout -> {
                // activity is null when the fragment is not attached to an activity; the tap is
                // then ignored entirely, with no permission check.
                val activity = fragment.activity
                if (activity != null) {
                    if (!fragment.hasLocationPermission()) {
                        fragment.showPermissionRequest()
                        // Returning here leaves invoke, so neither the activity start nor the
                        // search event happens while permission is missing.
                        return
                    }
                    BusLineSearchDestination3Activity.start(activity)
                    // The event is logged only after the activity start call, so it counts
                    // searches that got past both the attachment check and the permission check.
                    AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        , StringDecoder.decode("", "") to StringDecoder.decode("", "")))
                }
            }
            binding.mapTypeShowText -> {
                // Acts as a toggle: reads the current tips flag and writes its negation.
                fragment.setShowTips(!fragment.isShowTips())
            }
            binding.requestPermissionFrame -> {
                // Hides the tips first, then records the tap as an event.
                fragment.hidePermissionTips()
                AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    , StringDecoder.decode("", "") to StringDecoder.decode("", "")))
            }
            binding.mapNormalImage -> {
                // The normal, satellite, heart and overlook buttons each pass their own fixed code
                // to setMapType3.
                fragment.setMapType3(0)
            }
            binding.mapSatelliteImage -> {
                fragment.setMapType3(1)
            }
            binding.mapHeartImage -> {
                fragment.setMapType3(3)
            }
            binding.map3dEarthImage -> {
                // The 3D earth button does not change the map type; it navigates through the
                // Navigation action to the web fragment, passing two string arguments in a Bundle.
                fragment.nav().navigateAction(R.id.action_to_webFragment2, Bundle().apply {
                    putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                })
            }
            binding.map3dOverlookImage -> {
                fragment.setMapType3(4)
            }
        }
    }
}
