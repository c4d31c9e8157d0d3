/*
 * Shows a list of route plan summaries, one row per plan, each displaying a count, a distance, a
 * duration and a 1-based ordinal label, styled as either selected or unselected. setData replaces
 * the adapter's own list and redraws every row. setSelectedPosition rewrites the isSelect flag on
 * every bean before redrawing. onBindViewHolder reads those flags and bean fields to fill and
 * color each row. A tap on a row's shape root is forwarded, with its position, bean and holder, to
 * whatever listener is registered at that moment; with none registered, taps do nothing.
 */
package com.peltenia.ptphoto.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.BusLinePlanAboutBean
import com.peltenia.ptphoto.databinding.ItemRecycleBusLinePlanAboutListBinding
import com.peltenia.ptphoto.utils.BusLineHelper
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

class BusLinePlanLineAboutListAdapter constructor(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        @JvmField
        val placeholder = StringDecoder.decode("", "")
    }

    private var listener: OnItemClickListener? = null
    /**
     * The adapter owns this list: setData copies the given elements into it, so later adds or
     * removes on the caller's list do not reach the adapter until setData is called again.
     */
    private var items = ArrayList<BusLinePlanAboutBean>()
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun setData(list: List<BusLinePlanAboutBean>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * With a position in 0 until size exactly one bean ends selected; an out-of-range value such
     * as -1 clears every selection. The beans themselves are mutated, so the flag is also visible
     * to anyone else holding them.
     */
    fun setSelectedPosition(position: Int) {
        items.forEachIndexed { index, bean ->
            if (index == position)
                bean.isSelect = true
            else bean.isSelect = false
        }
        // A full refresh is used because both the newly selected row and the previously selected
        // row must be restyled.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (items.isNotEmpty()) {
            holder as BusLinePlanLineAboutHolder
            val bean = items[position]
            val duration = bean.duration
            val num = bean.lightNum
            val isSelect = bean.isSelect
            val distance = bean.distance
            val binding = holder.binding
            // The divider line shows only for a positive lightNum, so 0 hides it and 3 shows it
            // alongside the text "3".
            binding.line.visibleOrGone(num > 0)
            binding.llStationDesc.text = num.toString()
            binding.llGo.text = BusLineHelper.formatDistance(distance).toString()
            binding.llLineDesc.text = BusLineHelper.formatDuration(duration).toString()
            // The label counts from one: the row at position 0 gets the suffix 1, and position 4
            // gets 5.
            binding.tvDuration.text = StringDecoder.decode("", "") + (position + 1)

            // Each branch sets the background, every text color and the icon, so a recycled holder
            // never keeps colors from the row it showed before.
            if (isSelect) {
                binding.shapeRoot.shapeDrawableBuilder.setSolidColor(context.resources.getColor(R.color.bus_line_brief_select_bg_color))
                    .setStrokeColor(context.resources.getColor(R.color.bus_line_brief_select_stroke_color)).setStrokeWidth(1).intoBackground()
                binding.tvDuration.setTextColor(context.resources.getColor(R.color.bus_line_brief_select_text_color))
                binding.llGo.setTextColor(context.resources.getColor(R.color.bus_line_brief_select_text_color))
                binding.llLineDesc.setTextColor(context.resources.getColor(R.color.bus_line_brief_select_text_color))
                binding.llStationDesc.setTextColor(context.resources.getColor(R.color.bus_line_brief_select_text_color))
                binding.flStepContent.setImageResource(R.drawable.ic_bus_line_light_select)
            } else {
                binding.shapeRoot.shapeDrawableBuilder.setSolidColor(context.resources.getColor(R.color.bus_line_brief_unselect_bg_color))
                    .setStrokeColor(context.resources.getColor(R.color.bus_line_brief_unselect_stroke_color)).setStrokeWidth(1).intoBackground()
                binding.tvDuration.setTextColor(context.resources.getColor(R.color.bus_line_brief_unselect_text_color2))
                binding.llGo.setTextColor(context.resources.getColor(R.color.bus_line_brief_unselect_text_color2))
                binding.llLineDesc.setTextColor(context.resources.getColor(R.color.bus_line_brief_unselect_text_color))
                binding.llStationDesc.setTextColor(context.resources.getColor(R.color.bus_line_brief_unselect_text_color2))
                binding.flStepContent.setImageResource(R.drawable.ic_bus_line_light_unselect)
            }
            try {
                // The lambda captures the position and bean at bind time; since setData and
                // setSelectedPosition rebind every row, the captured position matches the current
                // list. The listener itself is read when the tap happens, so a listener set after
                // binding still receives it.
                binding.shapeRoot?.setOnClickListener {
                    listener?.onItemClick(position, bean, holder)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mBinding = ItemRecycleBusLinePlanAboutListBinding.inflate(LayoutInflater.from(context), parent, false)
        return BusLinePlanLineAboutHolder(mBinding)
    }

    interface OnItemClickListener {
        fun onItemClick(
            position: Int,
            bean: BusLinePlanAboutBean,
            holder: BusLinePlanLineAboutHolder
        )
    }

    /**
     * Being an inner class, each holder keeps a reference to its adapter as well as the row
     * binding.
     */
    inner class BusLinePlanLineAboutHolder(val binding: ItemRecycleBusLinePlanAboutListBinding) :
        RecyclerView.ViewHolder(binding.root)
}
