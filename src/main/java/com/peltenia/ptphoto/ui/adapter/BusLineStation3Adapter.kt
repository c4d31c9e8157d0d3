/*
 * Lists bus stations in a RecyclerView, and each row nests a two-column grid of that station's bus
 * lines, which the view model parses from the station's POI address. setStations replaces the
 * backing list in one step. onBindViewHolder builds a fresh BusLineStationBusLineNew3Adapter on
 * every bind and gives it either all lines or the first four, depending on the bean's isSpreed
 * flag. Row taps go to an optional ItemActionListener, while the expand controls flip isSpreed and
 * rebind only that row. Line taps inside the nested grid are passed outward with the station's
 * PoiInfo attached.
 */
package com.peltenia.ptphoto.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.search.core.PoiInfo
import com.blankj.utilcode.util.LogUtils
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.BusLineStationBean
import com.peltenia.ptphoto.databinding.ItemRecycleBusLineStationList3Binding
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * The stations list passed in here is cleared and refilled in place by setStations, so a caller
 * holding the same list sees its contents replaced.
 */
class BusLineStation3Adapter(
    private val context: Context,
    private val stations: MutableList<BusLineStationBean> = mutableListOf(),
    private val viewModel: BusLineSearchRecordViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until setListener is called, and every callback is invoked through ?., so taps made
     * before then are dropped.
     */
    private var listener: ItemActionListener? = null

    /**
     * A null argument leaves the current rows untouched, while an empty list clears them. The
     * whole list is redrawn because no diff is computed.
     */
    fun setStations(stations: List<BusLineStationBean>?) {
        stations?.let {
            this.stations.clear()
            this.stations.addAll(it)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRecycleBusLineStationList3Binding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return StationHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val stationBean = stations[position]
        holder as StationHolder
        val stationName = stationBean.poiInfo.name
        // Lines are parsed again on every bind, because nothing caches them on the bean.
        val lines = viewModel.parseBusLines(stationBean.poiInfo.address)
        // Folded stations show only the first four lines
        val groupedList = lines.take(4).toMutableList()
        LogUtils.i(StringDecoder.decode("", "") + groupedList.size)
        val adapter = BusLineStationBusLineNew3Adapter(
            context, stationName, when (stationBean.isSpreed) {
                true -> lines
                else -> groupedList
            }
        )
        val recyclerview = holder.binding.r
        recyclerview.setItemViewCacheSize(10)
        // Span 2 puts the lines in pairs, so 5 lines fill three grid rows and the last row is half
        // empty.
        recyclerview.layoutManager = GridLayoutManager(recyclerview.context, 2)
        adapter.setListener(
            object : BusLineStationBusLineNew3Adapter.OnLineClickListener {
                override fun onLineClick(
                    lineIndex: Int,
                    lineName: String,
                    holder: BusLineStationBusLineNew3Adapter.StationBusLineHolder
                ) {
                    listener?.onBusLineClick(
                        lineIndex, stationBean.poiInfo, lineName, holder
                    )
                }
            })
        recyclerview.adapter = adapter
        holder.binding.u.text = stationName
        // At exactly four lines the folded and spread lists are identical, so q is hidden and the
        // row cannot be toggled.
        if (lines.size > 4) {
            holder.binding.q.visible()
            if (stationBean.isSpreed == true) {
                holder.binding.s.text = StringDecoder.decode("", "")
                holder.binding.p.setImageResource(R.drawable.ic_bus_line_bus_line_fold)
            } else {
                holder.binding.s.text = StringDecoder.decode("", "")
                holder.binding.p.setImageResource(R.drawable.ic_bus_line_bus_line_spread)
            }
        } else {
            holder.binding.q.gone()
        }

        // Shows the full line total, not how many lines are currently displayed.
        holder.binding.t.text = "${lines.size}${StringDecoder.decode("", "")}"
        setOnclickNoRepeat(
            holder.binding.o,
            holder.binding.q,
            holder.binding.p
        ) { view ->
            when (view) {
                holder.binding.o -> {
                    listener?.onStationClick(position, stationBean, holder)
                }
                holder.binding.q -> {
                    // A null isSpreed stays null after ?.not(), and the earlier when treats null
                    // as folded. notifyItemChanged rebinds this row only, which reruns the line
                    // selection above.
                    stationBean.isSpreed = stationBean.isSpreed?.not()
                    notifyItemChanged(position)
                    AnalyticsUtil.trackEventWithParams(
                        StringDecoder.decode("", ""), arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        )
                    )
                }
                holder.binding.p -> {
                    // Does the same toggle and rebind as q, so either control expands or folds the
                    // row.
                    stationBean.isSpreed = stationBean.isSpreed?.not()
                    notifyItemChanged(position)
                    AnalyticsUtil.trackEventWithParams(
                        StringDecoder.decode("", ""), arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        )
                    )
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return stations.size
    }

    /**
     * Both callbacks also pass the tapped holder, which gives the receiver access to that row's
     * views.
     */
    interface ItemActionListener {
        fun onStationClick(
            position: Int, bean: BusLineStationBean, holder: StationHolder
        )

        fun onBusLineClick(
            lineIndex: Int,
            poiInfo: PoiInfo,
            lineName: String,
            holder: BusLineStationBusLineNew3Adapter.StationBusLineHolder
        )
    }

    fun getListener(): ItemActionListener? {
        return listener
    }

    /**
     * Replaces any earlier listener, because only one is held.
     */
    fun setListener(listener: ItemActionListener) {
        this@BusLineStation3Adapter.listener = listener
    }

    /**
     * Declared inner, so each holder keeps a reference to this adapter.
     */
    inner class StationHolder(val binding: ItemRecycleBusLineStationList3Binding) :
        RecyclerView.ViewHolder(binding.root)


}
