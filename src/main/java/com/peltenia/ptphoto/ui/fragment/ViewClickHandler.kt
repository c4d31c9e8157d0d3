/*
 * Handles view clicks for two map fragments. Each handler is given a binding and its fragment,
 * matches the clicked view against the binding's views, and calls back into the fragment. The
 * fragment then checks location permission, changes the map mode or type, or edits measurement
 * markers. Most branches also report an analytics event. The handlers hold no state of their own;
 * all state they change, such as markers, point lists and flags, lives on the fragment.
 */
package com.peltenia.ptphoto.ui.fragment

import android.view.View
import androidx.collection.arrayMapOf
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.databinding.FragmentRouteNavigation8Binding
import com.peltenia.ptphoto.ui.activity.BusLineSearchDestination3Activity
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.databinding.FragmentSitemapNew5Binding
import com.peltenia.ptphoto.ui.activity.BusLineSearchDestination2Activity

/**
 * Matches the clicked view by reference (===) against the binding's views and takes the first
 * match. Clicks on any other view do nothing.
 */
internal class ViewClickHandler(
    private val binding: FragmentRouteNavigation8Binding,
    private val fragment: RouteNavigationHome8Fragment
) : ((View) -> Unit) {
    override fun invoke(v: View) {
        if (v === binding.refreshImage) {
            // Setting firstLocation before startLocation marks the fix that follows as a first
            // location. Without permission, the tips flow runs instead.
            if (fragment.hasLocationPermission()) {
                fragment.firstLocation = true
                fragment.startLocation()
            } else {
                fragment.requestLocationPermissionTips()
            }
        } else if (v === binding.requestPermissionContainer) {
            // The visibility check runs after the tips call, so the event reported depends on
            // whether requestPermissionFrame is still shown once that call returns.
            fragment.requestLocationPermissionTips()
            if (fragment.mViewBind.requestPermissionFrame.visibility == View.VISIBLE) {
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
        } else if (v === binding.searchLayout) {
            // If the fragment has no activity, the click does nothing, and no permission request
            // is made either.
            fragment.activity?.let {
                if (fragment.hasLocationPermission()) {
                    BusLineSearchDestination3Activity.start(it)
                    AnalyticsUtil.trackEventWithParams(
                        StringDecoder.decode("", ""),
                        arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        )
                    )
                } else {
                    fragment.requestLocationPermissionTips()
                }
            }
        } else if (v === binding.mapTypeShowImage) {
            // Flips the panel state: if it is expanded the panel collapses, and if it is collapsed
            // it expands.
            fragment.setPanelExpanded(!fragment.isPanelExpanded())
        } else if (v === binding.requestPermissionFrame) {
            fragment.hideLocationPanel()
            AnalyticsUtil.trackEventWithParams(
                StringDecoder.decode("", ""),
                arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
        } else if (v === binding.mapNormalImage) {
            // Each map-type image passes its own fixed code to setMapType4. The codes used here
            // are 0, 1, 3 and 4.
            fragment.setMapType4(0)
        } else if (v === binding.mapSatelliteImage) {
            fragment.setMapType4(1)
        } else if (v === binding.mapHeartImage) {
            fragment.setMapType4(3)
        } else if (v === binding.map3dOverlookImage) {
            fragment.setMapType4(4)
        } else if (v === binding.revokeImage) {
            // Undo in distance mode clears the text and the route overlay, then removes one marker
            // only: the end marker if it exists, otherwise the start marker. With both markers
            // placed, the first click removes the end marker and the second removes the start
            // marker.
            fragment.mViewBind.measureDistanceText.text = StringDecoder.decode("", "")
            fragment.routeOverlay?.remove()
            if (fragment.endMarker != null) {
                fragment.endMarker?.remove()
                fragment.endMarker = null
            } else if (fragment.startMarker != null) {
                fragment.startMarker?.remove()
                fragment.startMarker = null
            }
        } else if (v === binding.deleteImage) {
            // Unlike undo, delete removes both markers and then clears the whole map, so every
            // other overlay drawn on it is removed as well.
            fragment.mViewBind.measureDistanceText.text = StringDecoder.decode("", "")
            if (fragment.startMarker != null) {
                fragment.startMarker?.remove()
                fragment.startMarker = null
            }
            if (fragment.endMarker != null) {
                fragment.endMarker?.remove()
                fragment.endMarker = null
            }
            fragment.mViewBind.mapView.map.clear()
        } else if (v === binding.backImage) {
            fragment.setOverlookMode(false)
        } else if (v === binding.areaRevokeImage) {
            // Drops the last area point and its marker. removeLastOrNull returns null on an empty
            // list, so the safe call skips the removal. For example, three points become two, and
            // the polygon and label are then redrawn from the shorter list.
            fragment.areaPoints.removeLastOrNull()
            fragment.markers.removeLastOrNull()?.remove()
            fragment.drawAreaPolygon()
            fragment.updateAreaLabel()
        } else if (v === binding.areaDeleteImage) {
            // Markers are dropped from the list without being removed one by one, because
            // map.clear() wipes them from the map along with the polygon.
            fragment.mViewBind.measureAreaText.text = StringDecoder.decode("", "")
            fragment.areaPoints.clear()
            fragment.markers.clear()
            fragment.mViewBind.mapView.map.clear()
        } else if (v === binding.areaBackImage) {
            fragment.setMeasureAreaMode(false)
        }
    }
}

/**
 * The same click routing for SitemapNew5Fragment. Here when(view) compares with equals, which for
 * views is identity unless overridden.
 */
internal class SitemapNew5ViewClickHandler(
    private val binding: FragmentSitemapNew5Binding,
    private val fragment: SitemapNew5Fragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (view) {
            // The request runs first, and the analytics event is then chosen by whether
            // requestPermissionLayout is visible afterwards.
            binding.tvRequestPermission -> {
                fragment.requestLocationPermission()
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
            }
            // If context is null, nothing happens. The return inside also exits invoke, so a click
            // without permission only requests it and reports nothing.
            binding.clSearch -> fragment.context?.also { context ->
                if (!fragment.hasLocationPermission()) {
                    fragment.requestLocationPermission()
                    return
                }
                BusLineSearchDestination2Activity.launch(context)
                AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""),
                    arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    )
                )
            }
            // Refresh text only asks for permission. When permission is already held, the click
            // has no effect.
            binding.tvRefreshLocation -> {
                if (!fragment.hasLocationPermission()) {
                    fragment.requestLocationPermission()
                }
            }
            // Location starts and the event is reported only when permission is held. Otherwise
            // the click requests permission and returns.
            binding.ivRefresh -> {
                if (!fragment.hasLocationPermission()) {
                    fragment.requestLocationPermission()
                    return
                }
                fragment.startLocation()
                AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""),
                    arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    )
                )
            }
            binding.setRatioImage -> {
                // Toggles isBusy and shows the icon that matches the new state: true gives the
                // fold icon and false gives the spread icon. The new value is then passed to
                // setMapHeight.
                fragment.isBusy = !fragment.isBusy
                if (fragment.isBusy) {
                    binding.setRatioImage.setImageResource(R.drawable.ic_bus_line_map_fold)
                } else {
                    binding.setRatioImage.setImageResource(R.drawable.ic_bus_line_map_spread)
                }
                fragment.setMapHeight(fragment.isBusy)
            }
            // Hides the location tip before reporting the event.
            binding.requestPermissionLayout -> {
                fragment.hideLocationTip()
                AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""),
                    arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    )
                )
            }
            // With permission already held, tapping the location text does nothing.
            binding.locationText -> if (!fragment.hasLocationPermission()) {
                fragment.requestLocationPermission()
            }
        }
    }
}
