/*
 * Lists saved track records, one row each, showing the names of each record's first and last via
 * point, and passes row clicks to the single listener the activity sets. replaceItems swaps in the
 * whole list and redraws every row.
 */
package com.peltenia.ptphoto.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peltenia.ptphoto.data.model.bean.TrackRecordBean
import com.peltenia.ptphoto.databinding.ItemRecycleNavRecordBinding
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

/** Saved tracks: first and last point of each. */
@SuppressLint("NotifyDataSetChanged")
class TrackRecordAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds its own list filled by addAll, so changes to the list handed to replaceItems show only
     * after replaceItems is called again.
     */
    private val items = mutableListOf<TrackRecordBean>()
    private var listener: ItemClickListener? = null

    fun setListener(listener: ItemClickListener) {
        this.listener = listener
    }

    fun replaceItems(items: List<TrackRecordBean>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position]
        holder as RecordHolder
        // An empty via list leaves both texts null; with a single via point, the first and last
        // name are the same.
        holder.binding.s.text = data.viaPoiList.firstOrNull()?.name
        holder.binding.r.text = data.viaPoiList.lastOrNull()?.name
        // The lambda captures this bind's position and record, which stay in step because
        // replaceItems redraws all rows. The listener is read at click time, so one set after
        // binding still receives clicks.
        holder.binding.o.clickNoRepeat { listener?.onItemClick(position, data, holder) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        RecordHolder(ItemRecycleNavRecordBinding.inflate(LayoutInflater.from(context), parent, false))

    inner class RecordHolder(val binding: ItemRecycleNavRecordBinding) : RecyclerView.ViewHolder(binding.root)

    interface ItemClickListener {
        fun onItemClick(position: Int, bean: TrackRecordBean, holder: RecordHolder)
    }
}
