package com.peltenia.ptphoto.ui.fragment

import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.xzy.gjcxfwzs.R

/**
 * Builds the click-marker [BitmapDescriptor]; used as the fragment's lazy initializer.
 */
internal object ClickMarkerBitmap : () -> BitmapDescriptor {
    override fun invoke(): BitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_click_marker)
}
