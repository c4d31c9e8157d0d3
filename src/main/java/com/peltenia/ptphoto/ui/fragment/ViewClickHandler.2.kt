package com.peltenia.ptphoto.ui.fragment

import android.view.View
import androidx.collection.arrayMapOf
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.databinding.FragmentSitemapNew5Binding
import com.peltenia.ptphoto.ui.activity.BusLineSearchDestination2Activity
import com.peltenia.ptphoto.utils.AnalyticsUtil

internal class ViewClickHandler(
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
