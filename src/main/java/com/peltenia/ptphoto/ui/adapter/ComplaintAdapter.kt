/*
 * Shows complaint tags as toggleable chips. The adapter works directly on the caller's list and
 * writes isChecked into those beans, so the caller learns the selection by reading its own list.
 * Each tap flips one tag, redraws that row and then tells the listener the position. Other tags
 * are never cleared, so several can be checked at once.
 */
package com.peltenia.ptphoto.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.ComplaintTagBean
import com.peltenia.ptphoto.databinding.ItemComplaintViewBinding

/**
 * The list is not copied, so the number of items is whatever the caller's list holds.
 */
class ComplaintAdapter(private val tags: List<ComplaintTagBean>):
    RecyclerView.Adapter<ComplaintAdapter.ViewHolder>() {

    interface OnComplaintTagClickListener {
        fun onTagClick(position: Int)
    }

    private var listener: OnComplaintTagClickListener? = null

    fun setListener(listener: OnComplaintTagClickListener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemComplaintViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
    override fun getItemCount(): Int {
        return tags.size
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = tags[position]
        // Fill, stroke and text colour are set in both branches on every bind, because recycled
        // holders would otherwise keep the previous row's style.
        if (bean.isChecked) {
            holder.binding.tvTag.shapeDrawableBuilder?.setSolidColor(Color.parseColor(StringDecoder.decode("", "")))?.intoBackground()
            holder.binding.tvTag.shapeDrawableBuilder?.setStrokeColor(Color.parseColor(StringDecoder.decode("", "")))?.intoBackground()
            holder.binding.tvTag.setTextColor(holder.itemView.resources.getColor(R.color.color_734EDC))
        } else {
            holder.binding.tvTag.shapeDrawableBuilder?.setSolidColor(Color.parseColor(StringDecoder.decode("", "")))?.intoBackground()
            holder.binding.tvTag.shapeDrawableBuilder?.setStrokeColor(Color.parseColor(StringDecoder.decode("", "")))?.intoBackground()
            holder.binding.tvTag.setTextColor(holder.itemView.resources.getColor(R.color.secondColorGray6))
        }
        holder.binding.tvTag.text = bean.name

        // The flag changes before notifyItemChanged so the rebind draws the new style. The
        // listener runs last, so it sees the updated state.
        holder.binding.root.setOnClickListener {
            if (tags[position].isChecked) {
                bean.isChecked = false
                this.notifyItemChanged(position)
            } else {
                bean.isChecked = true
                this.notifyItemChanged(position)
            }
            listener?.onTagClick(position)
        }

    }

    /**
     * Holds the generated binding so onBindViewHolder can reach the tag view directly.
     */
    inner class ViewHolder(val binding: ItemComplaintViewBinding) : RecyclerView.ViewHolder(binding.root)
}
