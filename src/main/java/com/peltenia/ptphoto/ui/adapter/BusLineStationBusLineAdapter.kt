/*
 * Shows bus lines with their names and a collect icon and caption chosen by each line's isCollect
 * flag. onCreateViewHolder inflates a row binding into a StationBusLineHolder, onBindViewHolder
 * fills it from the list at that position, and taps on the row's collect area go to the listener
 * from setOnLineClickListener with the position, line name and holder so the caller can restyle
 * that row.
 */
package com.peltenia.ptphoto.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.BusLineBean
import com.peltenia.ptphoto.databinding.ItemRecycleBusLineListBinding

class BusLineStationBusLineAdapter(
    private val context: Context,
    private val lines: MutableList<BusLineBean>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until setOnLineClickListener is called, and taps made before then are dropped by
     * the safe call.
     */
    private var listener: OnLineClickListener? = null

    /**
     * Returns the adapter's own list, so changes made to it change the rows. When the list is
     * null, each call returns a new empty list and anything written to it is lost.
     */
    fun getLines(): MutableList<BusLineBean> {
        return lines ?: mutableListOf()
    }

    fun setOnLineClickListener(listener: OnLineClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return lines?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = lines?.get(position)
        bean?.let {
            val stationBusLineHolder = holder as StationBusLineHolder
            stationBusLineHolder.binding.tvLineName.text = it.lineName
            if (it.isCollect) {
                stationBusLineHolder.binding.ivCollect.setImageResource(R.drawable.ic_collect)
            } else {
                stationBusLineHolder.binding.ivCollect.setImageResource(R.drawable.ic_uncollect)
            }
            stationBusLineHolder.binding.tvCollect.text = if (it.isCollect) StringDecoder.decode("",
                "") else StringDecoder.decode("", "")
            stationBusLineHolder.binding.layoutCollect.setOnClickListener {
                listener?.onLineClick(position, bean.lineName, stationBusLineHolder)
            }
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = ItemRecycleBusLineListBinding.inflate(inflater, group, false)
        return StationBusLineHolder(binding)
    }

    inner class StationBusLineHolder(val binding: ItemRecycleBusLineListBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnLineClickListener {
        fun onLineClick(position: Int, lineName: String, holder: StationBusLineHolder)
    }
}
