/*
 * Handles events from one station's nested line list. A route click goes to the station adapter's
 * listener together with this station's PoiInfo. A collect click flips the line's isCollect flag,
 * toggles the line name in the shared view model, redraws that row and logs an analytics event.
 */
package com.peltenia.ptphoto.ui.adapter

import androidx.collection.arrayMapOf
import com.baidu.mapapi.search.core.PoiInfo
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.utils.AnalyticsUtil

class StationLineListener(
    private val adapter: BusLineStationBusLineNewAdapter,
    private val stationAdapter: BusLineStationAdapter,
    private val poiInfo: PoiInfo
) :
    BusLineStationBusLineNewAdapter.OnBusLineActionListener {



    override fun onRouteClick(
        position: Int,
        name: String,
        holder: BusLineStationBusLineNewAdapter.StationBusLineHolder
    ) {
        // The listener is read when the click happens, so one set after binding still receives it;
        // with none set, the click is dropped.
        stationAdapter.listener?.onBusLineClick(
            position,
            poiInfo,
            name,
            holder
        )
    }

    override fun onCollectClick(
        position: Int,
        name: String,
        holder: BusLineStationBusLineNewAdapter.StationBusLineHolder
    ) {

        // Toggles the favourite state of the tapped line
        adapter.getLines()[position].isCollect =
            !adapter.getLines()[position].isCollect
        // The view model receives only the line name; the flag on the line object was already
        // flipped just above.
        stationAdapter.viewModel.toggleSearchKeyword(name)
        adapter.notifyItemChanged(position)
        AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""), StringDecoder.decode("", "") to StringDecoder.decode("", "")))
    }
}
