/*
 * Lists bus stations as rows that can expand to show a nested list of the bus lines parsed from
 * each station's PoiInfo address. replaceData fills the adapter's own list. onBindViewHolder reads
 * the isSpreed flag on each BusLineStationBean to pick the collapsed or expanded layout and builds
 * a fresh BusLineStationBusLine1Adapter for the nested list. A toggle click flips that flag on the
 * bean and rebinds the row, so expansion state lives in the data and survives view recycling.
 * Station clicks and nested line clicks are passed up through the optional
 * OnStationActionListener.
 */
package com.peltenia.ptphoto.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.search.core.PoiInfo
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.BusLineStationBean
import com.peltenia.ptphoto.databinding.ItemRecycleBusLineStationList1Binding
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * The list passed in is mutated in place by replaceData and toggles. In this class the view model
 * is used only to turn a station's address into bus lines.
 */
class BusLineStation1Adapter(
    private val context: Context,
    private var data: MutableList<BusLineStationBean> = ArrayList(),
    private val viewModel: BusLineSearchRecordViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * While this is null, every station and line click is dropped.
     */
    var listener: OnStationActionListener? = null

    @SuppressLint("NotifyDataSetChanged")
    fun replaceData(data: MutableList<BusLineStationBean>?) {
        // A null argument leaves the current rows untouched. Otherwise the elements are copied
        // into the adapter's own list, so the caller's list reference is not kept.
        data?.let { list ->
            this.data.clear()
            this.data.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        ItemRecycleBusLineStationList1Binding.inflate(LayoutInflater.from(context), parent, false).run {
            return StationHolder(this)
        }
    }

    override fun onBindViewHolder(hold: RecyclerView.ViewHolder, position: Int) {
        val station = data[position]
        val binding = (hold as StationHolder).binding
        station.poiInfo.apply {
            binding.v.text = name
            // Only an explicit true expands the row; false and null both render collapsed.
            if (station.isSpreed == true) {
                binding.q.gone()
                binding.s.visible()
                binding.p.setImageResource(R.drawable.ic_bus_line_bus_line_fold)
            } else {
                binding.q.visible()
                binding.s.gone()
                binding.p.setImageResource(R.drawable.ic_bus_line_bus_line_spread)
            }
            // The address is parsed again on every bind, including the rebind that follows each
            // toggle.
            val lines = viewModel.parseBusLines(address)
            // With no parsed lines, firstOrNull gives null and t is cleared.
            binding.t.text = lines.firstOrNull()?.lineName
            val rv = binding.s
            rv.setItemViewCacheSize(10)
            rv.layoutManager = LinearLayoutManager(rv.context)
            // A new nested adapter is attached on each bind, so a recycled holder never keeps
            // another station's lines.
            val adapter = BusLineStationBusLine1Adapter(rv.context, name, lines)
            adapter.setListener(object : BusLineStationBusLine1Adapter.OnLineClickListener {
                override fun onLineClick(line: Int, name: String, hold: BusLineStationBusLine1Adapter.StationBusLineHolder) {
                    // Adds this row's PoiInfo to the nested line index and name before passing
                    // them up.
                    listener?.onLineItemClick(line, station.poiInfo, name, hold)
                }
            })
            rv.adapter = adapter

            binding.run {
                setOnclickNoRepeat(
                    *arrayOf(
                        o,
                        p
                    )
                ) {
                    when (it) {
                        binding.o -> {
                            // position is the value captured when this row was last bound.
                            listener?.onStationClick(position, station, hold)
                        }
                        binding.p-> {
                            // ?.not() swaps true and false, but a null flag stays null, so that
                            // row keeps rendering collapsed.
                            station.isSpreed = station.isSpreed?.not()
                            // The rebind applies the new flag: it swaps the visibility of q and s,
                            // changes p's image and rebuilds the nested list.
                            notifyItemChanged(position)

                            // The toggle is logged after the rebind is requested; the event name
                            // and parameters come from StringDecoder.
                            AnalyticsUtil.trackEventWithParams(
                                StringDecoder.decode("", ""),
                                arrayMapOf(
                                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    inner class StationHolder(val binding: ItemRecycleBusLineStationList1Binding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Both callbacks receive the holder, so the handler can work with the row's views directly.
     */
    interface OnStationActionListener {
        fun onLineItemClick(line: Int, poiInfo: PoiInfo, name: String, hold: BusLineStationBusLine1Adapter.StationBusLineHolder)
        fun onStationClick(
            position: Int,
            bean: BusLineStationBean, hold: BusLineStation1Adapter.StationHolder
        )
    }
}
