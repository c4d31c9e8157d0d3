/*
 * Routes clicks on the sitemap screen's views to the hosting fragment. A when block matches the
 * clicked view against views from the binding, and each branch calls back into the host for
 * permission requests, locating, tab switching or map resizing. The search, refresh and location
 * branches first check location permission. When it is missing they request it and return, so no
 * analytics event is recorded on that path. Clicks on views not listed match no branch and are
 * ignored.
 */
package com.peltenia.ptphoto.ui.fragment

import android.view.View
import androidx.collection.arrayMapOf
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.databinding.FragmentSitemapNew4Binding
import com.peltenia.ptphoto.ui.activity.BusLineSearchDestinationActivity
import com.peltenia.ptphoto.utils.AnalyticsUtil

internal class SitemapClickHandler(private val binding: FragmentSitemapNew4Binding, private val host: SitemapNew4Fragment) : (View) -> Unit {
    override fun invoke(v: View) {
        when (v) {
            binding.tvRequestPermission -> {
                host.requestLocationPermission()
                // Visibility is read right after the permission request call, and it decides which
                // of two analytics events is recorded.
                if (host.mViewBind.flRequestPermission.visibility == View.VISIBLE) {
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
            binding.clSearch -> {
                // A null context means the fragment is detached, so the handler returns before
                // checking permission or recording anything.
                val context = host.context ?: return
                // 未打开定位权限，直接弹窗
                if (!host.hasLocationPermission()) {
                    host.requestLocationPermission()
                    return
                }
                // The search screen is started first, and the event is recorded only after it
                // starts.
                BusLineSearchDestinationActivity.start(context)
                AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""),
                    arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    )
                )
            }
            binding.tvRefreshLocation -> {
                if (!host.hasLocationPermission()) {
                    host.requestLocationPermission()
                    return
                }
            }
            binding.ivRefresh -> {
                if (!host.hasLocationPermission()) {
                    host.requestLocationPermission()
                    return
                } else {
                    // Locating starts only when permission is already granted, and the analytics
                    // event below is recorded only on that path.
                    host.startLocating()
                }
                AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""),
                    arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    )
                )
            }
            binding.ivSetRatio -> {
                // The pending-refresh flag also tracks the map's expanded state. If it is false,
                // the click sets it to true, shows the fold icon and calls setMapHeightOf(true).
                // The next click reverses each step.
                host.setPendingRefresh(!host.isPendingRefresh())
                if (host.isPendingRefresh()) {
                    binding.ivSetRatio.setImageResource(R.drawable.ic_bus_line_map_fold)
                } else {
                    binding.ivSetRatio.setImageResource(R.drawable.ic_bus_line_map_spread)
                }
                // This is called after the icon update, with the newly toggled value.
                host.setMapHeightOf(host.isPendingRefresh())
            }
            binding.flRequestPermission -> {
                // Tapping the permission banner only hides the tip and records an event. It does
                // not request permission.
                host.hideTipView()
                AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""),
                    arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    )
                )
            }
            binding.tvLocation -> {
                if (!host.hasLocationPermission()) {
                    host.requestLocationPermission()
                    return
                }
            }
            binding.tvNearby -> {
                // The nearby tab is index 0 and the bus line history tab is index 1.
                host.setTabIndex(0)
            }
            binding.tvBusLineHistory -> {
                host.setTabIndex(1)
            }
        }
    }
}
