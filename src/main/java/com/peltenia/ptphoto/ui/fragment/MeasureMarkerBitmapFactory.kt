/*
 * Supplies the distance-measure marker icon as a Baidu BitmapDescriptor built from a drawable
 * resource on each call.
 */
package com.peltenia.ptphoto.ui.fragment

import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.xzy.gjcxfwzs.R

private object MeasureMarkerBitmapFactory : () -> BitmapDescriptor {
    override fun invoke(): BitmapDescriptor {
        return BitmapDescriptorFactory.fromResource(R.drawable.ic_nav_map_measure_icon)
    }
}
