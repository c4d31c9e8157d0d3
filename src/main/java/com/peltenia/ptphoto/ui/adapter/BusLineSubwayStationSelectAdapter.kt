/*
 * A RecyclerView adapter for picking a subway station, keeping its own never-null list.
 * setStations replaces that list's contents and redraws every row. Each bound row puts the station
 * name on p, and a tap on o reports the position, station and holder to an optional listener.
 */
package com.peltenia.ptphoto.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peltenia.ptphoto.data.model.bean.SubwayStationBean
import com.peltenia.ptphoto.databinding.ItemRecycleSelectStationBinding

class BusLineSubwayStationSelectAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val stations = ArrayList<SubwayStationBean>()

    private var listener: OnStationSelectListener? = null

    fun setListener(listener: OnStationSelectListener) {
        this.listener = listener
    }

    /**
     * The entries are copied, so the caller's list is not kept. notifyDataSetChanged rebinds all
     * rows.
     */
    fun setStations(stations: ArrayList<SubwayStationBean>) {
        this.stations.clear()
        this.stations.addAll(stations)
        notifyDataSetChanged()
    }

    override fun getItemCount() = stations.size

    inner class MyHolder(val binding: ItemRecycleSelectStationBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnStationSelectListener {
        fun onStationClick(position: Int, station: SubwayStationBean, holder: MyHolder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyHolder(ItemRecycleSelectStationBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The check skips binding entirely when the list is empty.
        if (stations.size > 0) {
            val holder = holder as MyHolder
            val station: SubwayStationBean = stations[position]
            // Any exception while setting text or the click handler is printed and the bind
            // carries on, so the row may stay partly filled.
            try {
                holder.binding.p?.text = station.name
                holder.binding.o?.setOnClickListener {
                    // Position and station are fixed when the row is bound. The tap does nothing
                    // while no listener is set.
                    listener?.onStationClick(position, station, holder)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
