/*
 * Binds station rows, each a PoiInfo wrapped in BusLineStationBean, that fold open or closed. Each
 * bind parses the station's address through the view model into bus lines. The row then shows the
 * first line's name, the line count and the distance from MapHelper's current position, and gets a
 * fresh nested BusLineStationBusLineNewAdapter for those lines. Nested line events reach this
 * adapter's listener through a StationLineListener. Navigate and route taps call the listener
 * directly, while the fold control flips isSpreed and rebinds only that row.
 */
package com.peltenia.ptphoto.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.utils.DistanceUtil
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.BusLineStationBean
import com.peltenia.ptphoto.databinding.ItemRecycleBusLineStationListBinding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.utils.BusLineHelper
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * setStations clears and refills this list in place, so a list passed to the constructor is itself
 * changed by later calls.
 */
class BusLineStationAdapter(
    private val context: Context,
    private var stations: MutableList<BusLineStationBean> = mutableListOf(),
    val viewModel: BusLineSearchRecordViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * StationLineListener reads this when a nested line is clicked, so it may be set at any time
     * before the click; while it is null, those taps do nothing.
     */
    var listener: OnStationActionListener? = null
        private set

    fun setListener(listener: OnStationActionListener) {
        this.listener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setStations(it: List<BusLineStationBean>?) {
        it?.let {
            this.stations.clear()
            this.stations.addAll(it)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return stations.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates StationHolder, so this cast holds.
        val holder = holder as StationHolder
        val station = stations[position]
        val stationPoi = station.poiInfo
        val stationName = stationPoi.name
        holder.binding.w.text = stationName
        // Expanded stations show the line list, collapsed ones only the summary
        if (station.isSpreed == true) {
            holder.binding.q.gone()
            holder.binding.s.visible()
            holder.binding.p.setImageResource(R.drawable.ic_bus_line_bus_line_fold)
        } else {
            holder.binding.q.visible()
            holder.binding.s.gone()
            holder.binding.p.setImageResource(R.drawable.ic_bus_line_bus_line_spread)
        }
        // Lines are parsed again from the POI address on every bind. An empty result leaves the
        // first-line text null and the count at 0.
        val buses = viewModel.parseBusLines(stationPoi.address)
        holder.binding.t.text = buses.firstOrNull()?.lineName
        // A new layout manager and nested adapter are built on each bind, so rebinding a row after
        // a fold toggle rebuilds its line list.
        holder.binding.s.apply {
            setItemViewCacheSize(10)
            layoutManager = LinearLayoutManager(context)
            val stationBusLineNewAdapter =
                BusLineStationBusLineNewAdapter(context, stationName, buses)
            // Ties the nested adapter back to this adapter and this station's PoiInfo, so nested
            // clicks can report their station.
            stationBusLineNewAdapter.setListener(
                StationLineListener(
                    stationBusLineNewAdapter,
                    this@BusLineStationAdapter,
                    stationPoi
                )
            )
            adapter = stationBusLineNewAdapter
        }
        val currentLatLng = LatLng(
            MapHelper.instance.latitude,
            MapHelper.instance.longitude
        )
        // The distance is truncated to whole metres before formatting; for example, 1234.9 becomes
        // 1234.
        val distance = DistanceUtil.getDistance(
            stationPoi.location,
            currentLatLng
        ).toInt()
        // The text joins the line count, a decoded string and the formatted distance.
        holder.binding.v.text =
            buses.size.toString() + StringDecoder.decode("", "") + BusLineHelper.formatDistance(
                distance
            )

        // One debounced handler serves three views; the clicked view arrives as it and is matched
        // by identity.
        setOnclickNoRepeat(holder.binding.o, holder.binding.r, holder.binding.p) {
            when (it) {
                holder.binding.o -> {
                    listener?.onNavigateClick(position, station, holder)
                }

                holder.binding.r -> {
                    listener?.onRouteClick(position, station, holder)
                }

                holder.binding.p -> {
                    // When isSpreed is null it stays null after the safe call, so the row keeps
                    // the collapsed branch; true and false swap.
                    station.isSpreed = station.isSpreed?.not()
                    // Rebinding just this row applies the new layout and logs the toggle.
                    notifyItemChanged(position)
                    AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""), StringDecoder.decode("", "") to StringDecoder.decode("", "")))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemRecycleBusLineStationListBinding.inflate(LayoutInflater.from(context), parent, false)
        return StationHolder(binding)
    }

    inner class StationHolder(val binding: ItemRecycleBusLineStationListBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }


    /**
     * onBusLineClick is only called through StationLineListener; the other two are called from the
     * row's own click handler.
     */
    interface OnStationActionListener {
        fun onBusLineClick(
            position: Int,
            station: PoiInfo,
            stationLine: String,
            holder: BusLineStationBusLineNewAdapter.StationBusLineHolder
        )

        fun onRouteClick(position: Int, station: BusLineStationBean, holder: StationHolder)

        fun onNavigateClick(position: Int, station: BusLineStationBean, holder: StationHolder)
    }

}
