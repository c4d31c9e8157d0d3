/*
 * Shows navigation records as rows with start and end place names and forwards taps to a
 * RecordListener. replaceRecords swaps the contents of the records list in place and rebinds
 * everything. onBindViewHolder fills each RecordHolder from records and wires two click targets,
 * one to onItemClick and one to onActionClick. Taps do nothing until setRecordListener has
 * supplied a listener.
 */
package com.peltenia.ptphoto.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peltenia.ptphoto.data.model.bean.NavRecordBean
import com.peltenia.ptphoto.databinding.ItemRecycleNavRecordBinding
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

@SuppressLint("NotifyDataSetChanged")
class NavRecordAdapter(private val context: Context, records: MutableList<NavRecordBean> = mutableListOf()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Readable from outside but assignable only here. replaceRecords mutates this same list
     * object, so a list passed to the constructor is the one that gets cleared and refilled.
     */
    var records: MutableList<NavRecordBean> = records
        private set

    var listener: RecordListener? = null
        private set

    fun setRecordListener(listener: RecordListener) {
        this.listener = listener
    }

    fun replaceRecords(records: List<NavRecordBean>) {
        this.records.clear()
        this.records.addAll(records)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return records.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = records[position]
        // onCreateViewHolder only ever creates RecordHolder, so this cast holds for every holder.
        holder as RecordHolder
        // The start point's name goes into s and the end point's name into r.
        holder.binding.s.text = data.startPoi.name
        holder.binding.r.text = data.endPoi.name

        // Both handlers are set through clickNoRepeat and pass the position and record captured at
        // bind time. A null listener makes the tap a no-op.
        holder.binding.o.clickNoRepeat {
            listener?.onItemClick(position, data, holder)
        }
        holder.binding.q.clickNoRepeat {
            listener?.onActionClick(position, data, holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RecordHolder(
            ItemRecycleNavRecordBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }


    inner class RecordHolder(val binding: ItemRecycleNavRecordBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface RecordListener {
        fun onItemClick(position: Int, data: NavRecordBean, holder: RecordHolder)
        fun onActionClick(position: Int, data: NavRecordBean, holder: RecordHolder)
    }
}
