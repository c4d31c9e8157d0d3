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

internal class ViewClickHandler(
    private val binding: FragmentRouteNavigation8Binding,
    private val fragment: RouteNavigationHome8Fragment
) : ((View) -> Unit) {
    override fun invoke(v: View) {
        if (v === binding.refreshImage) {
            if (fragment.isLocationGranted()) {
                fragment.setFirstLocation(true)
                fragment.startLocationFor()
            } else {
                fragment.requestLocationFor()
            }
        } else if (v === binding.requestPermissionContainer) {
            fragment.requestLocationFor()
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
            fragment.activity?.let {
                if (fragment.isLocationGranted()) {
                    BusLineSearchDestination3Activity.start(it)
                    AnalyticsUtil.trackEventWithParams(
                        StringDecoder.decode("", ""),
                        arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        )
                    )
                } else {
                    fragment.requestLocationFor()
                }
            }
        } else if (v === binding.mapTypeShowImage) {
            fragment.isPanelExpanded = !fragment.isPanelExpanded
        } else if (v === binding.requestPermissionFrame) {
            fragment.closeLocationPanel()
            AnalyticsUtil.trackEventWithParams(
                StringDecoder.decode("", ""),
                arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
        } else if (v === binding.mapNormalImage) {
            fragment.setMapType(0)
        } else if (v === binding.mapSatelliteImage) {
            fragment.setMapType(1)
        } else if (v === binding.mapHeartImage) {
            fragment.setMapType(3)
        } else if (v === binding.map3dOverlookImage) {
            fragment.setMapType(4)
        } else if (v === binding.revokeImage) {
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
            fragment.areaPoints.removeLast()
            fragment.markers.removeLast().remove()
            fragment.redrawArea()
            fragment.refreshArea()
        } else if (v === binding.areaDeleteImage) {
            fragment.mViewBind.measureAreaText.text = StringDecoder.decode("", "")
            fragment.areaPoints.clear()
            fragment.markers.clear()
            fragment.mViewBind.mapView.map.clear()
        } else if (v === binding.areaBackImage) {
            fragment.setMeasureAreaMode(false)
        }
    }
}

internal class SitemapNew5ViewClickHandler(
    private val binding: FragmentSitemapNew5Binding,
    private val fragment: SitemapNew5Fragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (view) {
            binding.tvRequestPermission -> {
                fragment.requestLocationPermission()
                if ((fragment.mViewBind as FragmentSitemapNew5Binding).requestPermissionLayout.visibility == View.VISIBLE) {
                    AnalyticsUtil.onEvent(
                        StringDecoder.decode("", ""),
                        arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        )
                    )
                } else {
                    AnalyticsUtil.onEvent(
                        StringDecoder.decode("", ""),
                        arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        )
                    )
                }
            }
            binding.clSearch -> fragment.context?.also { context ->
                if (!fragment.checkLocationPermission()) {
                    fragment.requestLocationPermission()
                    return
                }
                BusLineSearchDestination2Activity.start(context)
                AnalyticsUtil.onEvent(
                    StringDecoder.decode("", ""),
                    arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    )
                )
            }
            binding.tvRefreshLocation -> {
                if (!fragment.checkLocationPermission()) {
                    fragment.requestLocationPermission()
                }
            }
            binding.ivRefresh -> {
                if (fragment.checkLocationPermission()) {
                    fragment.requestLocationPermission()
                    return
                }
                fragment.startLocation()
                AnalyticsUtil.onEvent(
                    StringDecoder.decode("", ""),
                    arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    )
                )
            }
            binding.setRatioImage -> {
                fragment.isBusy = !fragment.isBusy
                if (fragment.isBusy) {
                    binding.setRatioImage.setImageResource(R.drawable.ic_bus_line_map_fold)
                } else {
                    binding.setRatioImage.setImageResource(R.drawable.ic_bus_line_map_spread)
                }
                fragment.setMapHeight(fragment.isBusy)
            }
            binding.requestPermissionLayout -> {
                fragment.hideLocationTip()
                AnalyticsUtil.onEvent(
                    StringDecoder.decode("", ""),
                    arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    )
                )
            }
            binding.locationText -> if (!fragment.checkLocationPermission()) {
                fragment.requestLocationPermission()
            }
        }
    }
}
