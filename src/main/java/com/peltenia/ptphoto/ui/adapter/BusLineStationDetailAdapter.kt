/*
 * A RecyclerView adapter that lists the stations of a Baidu map bus line result, one title per
 * row. A row whose title exactly equals selectedName gets a distinct colour, fake-bold text and a
 * visible p. Every other row gets the opposite settings. setStations copies new data into the
 * adapter's own list and redraws all rows.
 */
package com.peltenia.ptphoto.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.search.busline.BusLineResult
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.databinding.ItemRecycleBusLineRouteDetailBinding
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class BusLineStationDetailAdapter(
    private val context: Context,
    private val selectedName: String,
    private var stations: MutableList<BusLineResult.BusStation>? = ArrayList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null argument is ignored and the current rows stay. Otherwise the contents are copied, so
     * later changes to the caller's list are not shown.
     */
    fun setStations(stations: MutableList<BusLineResult.BusStation>?) {
        if (stations != null) {
            this.stations?.clear()
            this.stations?.addAll(stations)
            notifyDataSetChanged()
        }
    }

    /**
     * Reports zero rows when the list is null.
     */
    override fun getItemCount(): Int {
        return stations?.size ?: 0
    }

    inner class RouteDetailHolder(val binding: ItemRecycleBusLineRouteDetailBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RouteDetailHolder(
            ItemRecycleBusLineRouteDetailBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = stations?.get(position) ?: return
        val holder = holder as RouteDetailHolder
        val stationName = item.title
        holder.binding.r.text = stationName
        // The match is exact and case-sensitive. Both branches set the colour, the weight and p's
        // visibility, because a recycled holder keeps whatever the last bind left.
        if (selectedName == stationName) {
            holder.binding.r.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            val tv = holder.binding.r.paint
            // Fake bold makes the existing typeface look bold without loading a bold font.
            tv.isFakeBoldText = true
            holder.binding.p.visible()
        } else {
            holder.binding.r.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            val tv = holder.binding.r.paint
            tv.isFakeBoldText = false
            holder.binding.p.gone()
        }
    }
}
