/*
 * Handles clicks on the route-navigation home screen by matching the clicked view against the
 * binding's views, plus the fragment's trackImageView, and then changing state on the fragment.
 * Most actions that need the map first check location permission, and without it they only request
 * permission. Each of the three mode buttons sets the other two flags false before toggling its
 * own, so turning a mode on through these buttons turns the others off. The distance and area
 * tools change the fragment's markers, pointList and markerList directly, then ask the fragment to
 * redraw.
 */
package com.peltenia.ptphoto.ui.fragment

import android.view.View
import androidx.collection.arrayMapOf
import androidx.core.view.isVisible
import com.baidu.mapapi.search.sug.SuggestionResult
import com.blankj.utilcode.util.GsonUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.databinding.FragmentRouteNavigation10Binding
import com.peltenia.ptphoto.ui.activity.BusLineDestinationDetailActivity
import com.peltenia.ptphoto.ui.activity.BusLineSearchDestinationActivity
import com.peltenia.ptphoto.ui.activity.BusLineSelectAddressActivity
import com.peltenia.ptphoto.ui.activity.BusLineTrackGenerateActivity
import com.peltenia.ptphoto.utils.AnalyticsUtil

/**
 * This is a (View) -> Unit function, so one instance can be passed wherever a click handler of
 * that type is expected. It keeps the binding for matching views and the fragment for reading and
 * changing state.
 */
internal class RouteNavigationHome10ClickListener(
    private val binding: FragmentRouteNavigation10Binding,
    private val fragment: RouteNavigationHome10Fragment
) : (View) -> Unit {
    /**
     * Branches are checked in order and only the first match runs; a view that matches no branch
     * is ignored.
     */
    override fun invoke(view: View) {
        when (view) {
            // The text and the icon both refresh the location. Without permission, the click only
            // requests permission.
            binding.refreshLocationText, binding.refreshImage -> {
                if (fragment.hasLocationPermission()) {
                    fragment.firstLocate = true
                    fragment.stopLocating()
                } else fragment.checkLocationPermission()
            }
            // The permission request runs first, and only then does the visibility of
            // requestPermissionLayout choose which analytics event is recorded.
            binding.tvRequestPermission -> {
                fragment.checkLocationPermission()
                if (fragment.mViewBind.requestPermissionLayout.isVisible) {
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
            // Nothing happens while no context is attached. The analytics event is recorded only
            // after the search activity has been started.
            binding.searchLayout -> {
                fragment.context?.run {
                    when {
                        fragment.hasLocationPermission() -> {
                            BusLineSearchDestinationActivity.start(this)
                            AnalyticsUtil.trackEventWithParams(
                                StringDecoder.decode("", ""),
                                arrayMapOf(
                                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                                )
                            )
                        }
                        else -> fragment.checkLocationPermission()
                    }
                }
            }
            // Each tap flips isMapTypeExpanded, so two taps bring it back to its starting value.
            binding.mapTypeShowImage -> {
                fragment.isMapTypeExpanded = !fragment.isMapTypeExpanded
            }
            // Tapping the guide banner hides it and records an analytics event.
            binding.requestPermissionLayout -> {
                fragment.hideLocationGuide()
                AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""),
                    arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    )
                )
            }

            // Each map type button passes a fixed code to setMapMode: 0, 1, 3 and 4 for normal,
            // satellite, heat and tilted. No button here passes 2.
            binding.normalMapButton -> fragment.setMapMode(0)
            binding.satelliteMapButton -> fragment.setMapMode(1)
            binding.heatMapButton -> fragment.setMapMode(3)
            binding.tiltedMapButton -> fragment.setMapMode(4)

            // The saved home entry is read from KeyValueStore as JSON and parsed into a
            // SuggestionInfo. A bean with a non-empty key opens its detail page. A null bean, a
            // null key or an empty key opens address selection with code 1.
            binding.clSetHome, binding.ivSetHome -> {
                when {
                    fragment.hasLocationPermission() -> {
                        val homeBean =
                            GsonUtils.fromJson(
                                KeyValueStore.getStringOr(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
                                SuggestionResult.SuggestionInfo::class.java
                            )
                        when {
                            // The ?: false makes a null bean or a null key count as not set.
                            homeBean?.key?.isNotEmpty() ?: false -> {
                                fragment.context?.run {
                                    BusLineDestinationDetailActivity.launch(this, homeBean)
                                }
                            }
                            else -> {
                                fragment.context?.run {
                                    BusLineSelectAddressActivity.start(this, 1)
                                }
                            }
                        }

                    }
                    else -> fragment.checkLocationPermission()
                }
            }

            // Same flow as the home entry, but for the company entry with selection code 2. Here
            // == true does the job of ?: false above.
            binding.clSetCompany, binding.ivSetCompany -> {
                when {
                    fragment.hasLocationPermission() -> {
                        val companyBean =
                            GsonUtils.fromJson(
                                KeyValueStore.getStringOr(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
                                SuggestionResult.SuggestionInfo::class.java
                            )
                        if (companyBean?.key?.isNotEmpty() == true) {
                            fragment.context?.run {
                                BusLineDestinationDetailActivity.launch(this, companyBean)
                            }
                        } else {
                            fragment.context?.run {
                                BusLineSelectAddressActivity.start(this, 2)
                            }
                        }
                    }
                    else -> fragment.checkLocationPermission()
                }
            }

            // The change links skip both the saved-entry check and the permission check. They go
            // straight to selection, with 1 for home and 2 for company.
            binding.tvHomeChange -> {
                fragment.context?.run {
                    BusLineSelectAddressActivity.start(this, 1)
                }
            }
            binding.tvCompanyChange -> {
                fragment.context?.run {
                    BusLineSelectAddressActivity.start(this, 2)
                }
            }

            // For example, with route mode on, one tap leaves only isNearbyMode true, and a second
            // tap turns it off again.
            binding.llMeasureDistance -> {
                fragment.isRouteMode = false
                fragment.isMeasureMode = false
                fragment.isNearbyMode = !fragment.isNearbyMode
            }
            // Undo removes the route overlay and then only the newest marker: the end marker if it
            // is set, otherwise the start marker. After both markers are placed, two taps clear
            // both.
            binding.ivRevoke -> {
                fragment.mViewBind.measureDistanceText.text = StringDecoder.decode("", "")
                fragment.routeOverlay?.remove()
                if (fragment.endMarker != null) {
                    fragment.endMarker?.remove()
                    fragment.endMarker = null
                } else if (fragment.startMarker != null) {
                    fragment.startMarker?.remove()
                    fragment.startMarker = null
                }
            }
            // Delete removes both markers and nulls their references, then clears the map itself.
            binding.ivDelete -> {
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
            }
            // Back only turns isNearbyMode off; the markers and the distance text are left as they
            // are.
            binding.measureDistanceBackPanel, binding.ivBack -> {
                fragment.isNearbyMode = false
            }

            // Route mode clears the measure and nearby flags before toggling its own.
            binding.llMarker -> {
                fragment.isMeasureMode = false
                fragment.isNearbyMode = false
                fragment.isRouteMode = !fragment.isRouteMode
            }
            binding.llMarkerBack -> {
                fragment.isRouteMode = false
            }
            // trackImageView belongs to the fragment rather than the binding, and track generation
            // starts without a context argument.
            fragment.trackImageView -> {
                BusLineTrackGenerateActivity.start()
            }

            // Area mode clears the route and nearby flags before toggling its own flag.
            binding.llMeasureArea -> {
                fragment.isRouteMode = false
                fragment.isNearbyMode = false
                fragment.isMeasureMode = !fragment.isMeasureMode
            }
            // Undo removes the last entry from both lists in step, then redraws the polygon and
            // recomputes the area text. When the lists are empty, removeLastOrNull returns null
            // and nothing is removed.
            binding.ivAreaRevoke -> {
                fragment.pointList.removeLastOrNull()
                fragment.markerList.removeLastOrNull()?.remove()
                fragment.drawPolygon()
                fragment.updateAreaText()
            }
            // Clearing markerList does not remove its markers one by one; they disappear from the
            // map only through the map clear that follows.
            binding.ivAreaDelete -> {
                fragment.mViewBind.measureAreaText.text = StringDecoder.decode("", "")
                fragment.pointList.clear()
                fragment.markerList.clear()
                fragment.mViewBind.mapView.map.clear()
            }
            // Leaving area mode only clears the flag; the points and markers stay.
            binding.measureAreaBackPanel, binding.ivAreaBack -> {
                fragment.isMeasureMode = false
            }
        }
    }
}
