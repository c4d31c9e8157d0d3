/*
 * Lists plain line-name strings, one row per entry, and reports taps on a row to the listener set
 * through setOnItemClickListener. onCreateViewHolder inflates each row binding into a
 * StationBusLineHolder, which onBindViewHolder fills with the name at that position, and a null
 * list yields zero rows.
 */
package com.peltenia.ptphoto.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peltenia.ptphoto.databinding.ItemRecycleBusLineListCollectBinding

class BusLineStationBusLineCollectAdapter(
    private val context: Context,
    private val names: MutableList<String>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listener: OnLineClickListener? = null

    fun setOnItemClickListener(listener: OnLineClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return names?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val name = names?.get(position)
        name?.let {
            val stationBusLineHolder = holder as StationBusLineHolder
            stationBusLineHolder.binding.tvLineName.text = it
            // Registered again on each bind, replacing a recycled row's earlier listener, and
            // passes the position and name this row was bound with. If no listener is set, the tap
            // does nothing.
            stationBusLineHolder.binding.layoutItem.setOnClickListener { v ->
                listener?.onLineClick(position, name, stationBusLineHolder)
            }
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val binding = ItemRecycleBusLineListCollectBinding.inflate(inflater, group, false)
        return StationBusLineHolder(binding)
    }

    inner class StationBusLineHolder(val binding: ItemRecycleBusLineListCollectBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnLineClickListener {
        fun onLineClick(position: Int, lineName: String, holder: StationBusLineHolder)
    }
}
