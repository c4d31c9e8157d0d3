/*
 * A singleton function that builds a Baidu map BitmapDescriptor from the app's to-there marker
 * drawable resource each time it is invoked.
 */
package com.peltenia.ptphoto.ui.fragment

import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory

internal object RouteNavigationHome9FragmentToThereMarkerBitmapProvider : () -> BitmapDescriptor {
	override fun invoke(): BitmapDescriptor {
		return BitmapDescriptorFactory.fromResource(com.xzy.gjcxfwzs.R.drawable.ic_map_to_there_marker)
	}
}
