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

internal class RouteNavigationHome10ClickListener(
    private val binding: FragmentRouteNavigation10Binding,
    private val fragment: RouteNavigationHome10Fragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (view) {
            binding.refreshLocationText, binding.refreshImage -> {
                if (fragment.isLocationPermissionGranted()) {
                    fragment.setFirstLocate(true)
                    fragment.stopLocatingFrom()
                } else fragment.triggerLocationPermission()
            }
            binding.requestPermissionPanel -> {
                fragment.triggerLocationPermission()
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
            binding.searchLayout -> {
                fragment.context?.run {
                    when {
                        fragment.isLocationPermissionGranted() -> {
                            BusLineSearchDestinationActivity.start(this)
                            AnalyticsUtil.trackEventWithParams(
                                StringDecoder.decode("", ""),
                                arrayMapOf(
                                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                                )
                            )
                        }
                        else -> fragment.triggerLocationPermission()
                    }
                }
            }
            binding.mapTypeShowImage -> {
                fragment.setMapTypeExpanded(!fragment.isMapTypeExpanded())
            }
            binding.requestPermissionLayout -> {
                fragment.dismissLocationGuide()
                AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""),
                    arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    )
                )
            }

            binding.mapNormalImage -> fragment.setMapMode(0)
            binding.mapSatelliteImage -> fragment.setMapMode(1)
            binding.mapHeartImage -> fragment.setMapMode(3)
            binding.map3dOverlookImage -> fragment.setMapMode(4)

            binding.setHomeLayout, binding.setHomeImage -> {
                when {
                    fragment.isLocationPermissionGranted() -> {
                        val homeBean =
                            GsonUtils.fromJson(
                                KeyValueStore.getStringOr(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
                                SuggestionResult.SuggestionInfo::class.java
                            )
                        when {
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
                    else -> fragment.triggerLocationPermission()
                }
            }

            binding.setCompanyLayout, binding.setCompanyImage -> {
                when {
                    fragment.isLocationPermissionGranted() -> {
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
                    else -> fragment.triggerLocationPermission()
                }
            }

            binding.homeChangeText -> {
                fragment.context?.run {
                    BusLineSelectAddressActivity.start(this, 1)
                }
            }
            binding.companyChangeText -> {
                fragment.context?.run {
                    BusLineSelectAddressActivity.start(this, 2)
                }
            }

            binding.measureDistancePanel -> {
                fragment.setRouteMode(false)
                fragment.setMeasureMode(false)
                fragment.setNearbyMode(!fragment.isNearbyMode())
            }
            binding.revokeImage -> {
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
            binding.deleteImage -> {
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
            binding.measureDistanceBackPanel, binding.backImage -> {
                fragment.setNearbyMode(false)
            }

            binding.markerPanel -> {
                fragment.setMeasureMode(false)
                fragment.setNearbyMode(false)
                fragment.setRouteMode(!fragment.isRouteMode())
            }
            binding.markerBackPanel -> {
                fragment.setRouteMode(false)
            }
            fragment.trackImageView -> {
                BusLineTrackGenerateActivity.start()
            }

            binding.measureAreaPanel -> {
                fragment.setRouteMode(false)
                fragment.setNearbyMode(false)
                fragment.setMeasureMode(!fragment.isMeasureMode())
            }
            binding.areaRevokeImage -> {
                fragment.pointList.removeLast()
                fragment.markerList.removeLast().remove()
                fragment.redrawPolygon()
                fragment.refreshAreaText()
            }
            binding.areaDeleteImage -> {
                fragment.mViewBind.measureAreaText.text = StringDecoder.decode("", "")
                fragment.pointList.clear()
                fragment.markerList.clear()
                fragment.mViewBind.mapView.map.clear()
            }
            binding.measureAreaBackPanel, binding.areaBackImage -> {
                fragment.setMeasureMode(false)
            }
        }
    }
}
