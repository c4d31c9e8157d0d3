/*
 * Builds the click-marker map icon from its drawable resource, calling BitmapDescriptorFactory on
 * every invocation.
 */
package com.peltenia.ptphoto.ui.fragment

import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.xzy.gjcxfwzs.R

internal val ClickMarkerBitmap: () -> BitmapDescriptor =
    { BitmapDescriptorFactory.fromResource(R.drawable.ic_map_click_marker) }
