/*
 * Lists bus line search results, given as Baidu map PoiInfo items, and reports row taps to a
 * listener. setPoiInfos replaces the whole list and redraws it. Each bound row splits the POI name
 * with MapHelper into a line name and a direction. A row's click passes its position, its PoiInfo
 * and its holder to whatever listener is set at that moment.
 */
package com.peltenia.ptphoto.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.baidu.mapapi.search.core.PoiInfo
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.ui.holder.SearchBusLineHolder

class SearchBusLineAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Owned by the adapter; setPoiInfos copies the items in, so later changes to the caller's list
     * do not affect the rows.
     */
    private var poiInfos = arrayListOf<PoiInfo>()

    private var listener: SearchBusLineItemListener? = null

    fun setOnItemClickListener(listener: SearchBusLineItemListener) {
        this.listener = listener
    }

    /**
     * A null argument is ignored and the current rows stay. An empty list clears all rows.
     */
    fun setPoiInfos(infos: List<PoiInfo>?) {
        if (infos != null) {
            poiInfos.clear()
            poiInfos.addAll(infos)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return poiInfos.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SearchBusLineHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_search_bus_line, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With an empty list the holder is left unbound.
        if (poiInfos.size > 0) {
            val searchBusLineHolder = holder as SearchBusLineHolder
            val info = poiInfos[position]
            // An exception thrown while splitting the name or setting text is only printed, and
            // the row keeps whatever it showed before.
            try {
                searchBusLineHolder.tvName?.text =
                    MapHelper.instance.extractFirstGroup(info.name).toString()
                searchBusLineHolder.tvDirection?.text =
                    MapHelper.instance.extractSecondGroup(info.name).toString()
                searchBusLineHolder.itemLayout?.setOnClickListener {
                    // The listener field is read when the tap happens, not at bind time, so a
                    // listener set after binding still receives clicks. If no listener is set, a
                    // tap does nothing.
                    listener?.onItemClick(position, info, searchBusLineHolder)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    interface SearchBusLineItemListener {
        fun onItemClick(position: Int, info: PoiInfo, holder: SearchBusLineHolder)
    }
}
