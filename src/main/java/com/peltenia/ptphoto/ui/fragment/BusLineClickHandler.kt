/*
 * Routes clicks from the bus line screen's views to actions on the owning fragment, and logs
 * analytics events for some of them. The single invoke method compares the clicked view by
 * identity against views in the binding and runs only the first matching branch. Clicks on any
 * other view are ignored. The location actions follow one pattern: without permission, the
 * fragment is asked to request it, and the action and its event are skipped.
 */
package com.peltenia.ptphoto.ui.fragment

import android.view.View
import androidx.collection.arrayMapOf
import androidx.core.view.isVisible
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.databinding.FragmentSitemapNew6Binding
import com.peltenia.ptphoto.ui.activity.BusLineSearchDestinationActivity
import com.peltenia.ptphoto.utils.AnalyticsUtil

/**
 * Holds the binding whose views identify the click targets, and the fragment that carries out
 * every resulting action.
 */
internal class BusLineClickHandler(
    private val binding: FragmentSitemapNew6Binding,
    private val fragment: SitemapNew6Fragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        when {
            view == binding.tvRequestPermission -> {
                fragment.requestLocationPermission()
                // The permission prompt's visibility is checked after the request call, through
                // the fragment's own binding, and it decides which of two events is logged.
                if (fragment.mViewBind.flRequestPermission.isVisible) {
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

            view == binding.clSearch -> {
                // A fragment without a context drops the click before any permission check or
                // logging.
                val context = fragment.context ?: return
                // Without permission, the search screen is not opened and no event is logged; only
                // the permission request runs.
                if (!fragment.hasLocationPermission()) {
                    fragment.requestLocationPermission()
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

            view == binding.tvRefreshLocation -> {
                // If permission is already granted, this click does nothing.
                if (!fragment.hasLocationPermission()) fragment.requestLocationPermission()
            }

            view == binding.ivRefresh -> {
                // The location update and its event happen only when permission is already held.
                if (!fragment.hasLocationPermission()) {
                    fragment.requestLocationPermission()
                    return
                }
                fragment.requestLocationUpdate()
                AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""),
                    arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    )
                )
            }

            view == binding.ivSetRatio -> {
                //设置地图的显示占比
                fragment.setCardShown(!fragment.isCardShown())
                if (fragment.isCardShown()) {
                    binding.ivSetRatio.setImageResource(R.drawable.ic_bus_line_map_fold)
                } else {
                    binding.ivSetRatio.setImageResource(R.drawable.ic_bus_line_map_spread)
                }
                fragment.resizeMapHeight(fragment.isCardShown())
            }

            view == binding.flRequestPermission -> {
                // Dismisses the prompt without requesting permission, then logs an event.
                fragment.hideLocationPrompt()
                AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""),
                    arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    )
                )
            }

            view == binding.tvLocation -> {
                if (!fragment.hasLocationPermission()) fragment.requestLocationPermission()
            }

            view == binding.tvNearby -> {
                // The nearby view maps to tab index 0, and the history view to index 1.
                fragment.setTabIndex(0)
            }

            view == binding.tvBusLineHistory -> {
                fragment.setTabIndex(1)
            }
        }
    }
}
