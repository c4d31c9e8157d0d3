/*
 * Routes each click on the home screen to its action by matching the clicked view against binding
 * fields in one when block. Most branches that open another screen first check location
 * permission; without it, they only request permission and return. Map controls go through the
 * fragment's traffic, expansion and map-type setters. The home and company shortcuts read a saved
 * address as JSON from KeyValueStore, then either open route details or open the address picker.
 * Many branches also send an analytics event with two parameters.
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
import com.peltenia.ptphoto.databinding.FragmentRouteNavigation2Binding
import com.peltenia.ptphoto.ui.activity.BusLineDestinationDetailActivity
import com.peltenia.ptphoto.ui.activity.BusLineSearchDestination3Activity
import com.peltenia.ptphoto.ui.activity.BusLineSelectAddressActivity
import com.peltenia.ptphoto.utils.AnalyticsUtil
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction

/**
 * 首页点击事件监听
 */
class RouteNavigationHome2ClickListener(private val binding: FragmentRouteNavigation2Binding, private val fragment: RouteNavigationHome2Fragment) : (View) -> Unit {
    /**
     * View does not override equals, so matching is by identity. A view not listed in any branch
     * does nothing.
     */
    override fun invoke(view: View) {
        when (view) {
            binding.ivRefresh -> {
                // With permission, isFirstLocate is raised before updates restart. Without it, the
                // button only asks for permission.
                if (fragment.hasLocationPermission()) {
                    fragment.isFirstLocate = true
                    fragment.requestLocationUpdates()
                } else {
                    fragment.requestLocationPermission()
                }
            }

            binding.tvRequestPermission -> {
                fragment.requestLocationPermission()
                // The banner's visibility is read after the permission request starts, and it
                // decides which of the two events is sent.
                if (fragment.mViewBind.flRequestPermission.visibility == View.VISIBLE) {
                    //banner 显示的是 没有获取到定位权限
                    AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    ))
                } else {
                    AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    ))
                }
            }
            //搜索框点击事件
            binding.clSearch -> {
                // With no host activity the whole branch is skipped. Because let is inline, the
                // return inside it exits invoke, not just the lambda.
                fragment.activity?.let {
                    if (!fragment.hasLocationPermission()) {
                        fragment.requestLocationPermission()
                        return
                    }
                    BusLineSearchDestination3Activity.start(it)
                    AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    ))
                }
            }

            binding.ivSpread -> {
                // The flag is toggled first and then read back twice, so the icon and the map
                // height both follow the new value.
                fragment.setTrafficOn(!fragment.isTrafficOn()) // 更新 isTrafficOn 的值
                // 根据 isTrafficOn 的值来选择对应的图片资源
                val drawableRes = if (fragment.isTrafficOn()) {
                    R.drawable.ic_bus_line_map_fold
                } else {
                    R.drawable.ic_bus_line_map_spread
                }
                // 设置 ivSpread 的图片资源
                binding.ivSpread.setImageResource(drawableRes)
                fragment.adjustMapHeight(fragment.isTrafficOn())
            }

            binding.tvMapTypeShow -> {
                // Only flips the expanded flag; setExpanded decides what changes on screen.
                fragment.setExpanded(!fragment.isExpanded())
            }

            binding.flRequestPermission -> {
                // The banner is hidden and then the event is sent, even if permission is still
                // missing.
                fragment.hideBanner()
                AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                ))
            }
            //设置家点击事件
            binding.clSetHome -> {
                if (!fragment.hasLocationPermission()) {
                    fragment.requestLocationPermission()
                    return
                }
                // The home address counts as set only if the stored JSON parses to an object whose
                // key is non-empty.
                val json = KeyValueStore.getStringOr(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                val homeInfo = GsonUtils.fromJson(json, SuggestionResult.SuggestionInfo::class.java)
                // Elvis binds tighter than >, so this reads as (homeInfo?.key?.length ?: 0) > 0. A
                // null object or a null key gives false.
                val hasHome = homeInfo?.key?.length ?: 0 > 0
                //如果用户设置了家的地址 直接拉起路线规划详情页以及根据地址  查询路线
                if (homeInfo != null && hasHome) {
                    fragment.context?.let {
                        BusLineDestinationDetailActivity.launch(it, homeInfo)
                    }
                    AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    ))
                } else {
                    fragment.context?.let {
                        // The home branches always pass 1 to BusLineSelectAddressActivity; the
                        // company branches pass 2.
                        BusLineSelectAddressActivity.start(it, 1)
                    }
                    AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    ))
                }
            }

            //设置公司点击事件
            binding.clSetCompany -> {
                if (!fragment.hasLocationPermission()) {
                    fragment.requestLocationPermission()
                    return
                }
                // Same flow as the home branch, but with its own stored JSON, type 2 and its own
                // events.
                val json = KeyValueStore.getStringOr(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                val companyInfo = GsonUtils.fromJson(json, SuggestionResult.SuggestionInfo::class.java)
                val hasCompany = companyInfo?.key?.length ?: 0 > 0
                //如果用户设置了公司的地址 直接拉起路线规划详情页以及根据地址  查询路线
                if (companyInfo != null && hasCompany) {
                    fragment.context?.let {
                        BusLineDestinationDetailActivity.launch(it, companyInfo)
                    }
                    AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    ))
                } else {
                    fragment.context?.let {
                        BusLineSelectAddressActivity.start(it, 2)
                    }
                    AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    ))
                }
            }
            //家，切换按钮点击事件
            binding.tvHomeChange -> {
                // The change button skips the saved-address check and always opens the picker,
                // even when an address is already stored.
                if (!fragment.hasLocationPermission()) {
                    fragment.requestLocationPermission()
                    return
                }
                fragment.context?.let {
                    BusLineSelectAddressActivity.start(it, 1)
                }
                AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                ))
            }
            //公司，切换按钮点击事件
            binding.tvCompanyChange -> {
                if (!fragment.hasLocationPermission()) {
                    fragment.requestLocationPermission()
                    return
                }
                fragment.context?.let {
                    BusLineSelectAddressActivity.start(it, 2)
                }
                AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                ))
            }

            // The satellite card and its button share this branch.
            binding.clSatellite, binding.ivSatelliteButton -> {
                if (!fragment.hasLocationPermission()) {
                    fragment.requestLocationPermission()
                    return
                }
                // The fragment reuses its held selectAddressDialog, swapping in a new
                // AddressSelectCallback on every click. The dialog is shown only when the
                // activity's fragment manager exists, but the event below is sent either way.
                fragment.activity?.supportFragmentManager?.let {
                    fragment.selectAddressDialog
                        .setListener(AddressSelectCallback(fragment))
                        .showSafely(it, StringDecoder.decode("", ""))
                }
                // 点击事件埋点
                AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                ))
            }

            // The map buttons pass 0, 1, 3 and 4 to setMapType2 for normal, satellite, heart and
            // overlook.
            binding.ivMapNormal -> {
                fragment.setMapType2(0)
            }

            binding.ivMapSatellite -> {
                fragment.setMapType2(1)
            }

            binding.ivMapHeart -> {
                fragment.setMapType2(3)
            }

            binding.ivMap3dEarth -> {
                // The 3D earth button does not change the map type. It navigates to the web
                // fragment with two string arguments in a Bundle.
                fragment.nav().navigateAction(R.id.action_to_webFragment2, Bundle().apply {
                    putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                })
            }

            binding.ivMap3dOverlook -> {
                fragment.setMapType2(4)
            }
        }
    }
}
