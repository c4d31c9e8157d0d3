/*
 * Lists the detail steps of a bus route plan in a RecyclerView. Callers append steps with addItems
 * or empty the list with clear, and each call redraws the whole list. onBindViewHolder fills each
 * row's distance, title and icon, and sends row taps to the single registered OnItemClickListener.
 */
package com.peltenia.ptphoto.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.BusLinePlanDetailBean
import com.peltenia.ptphoto.databinding.ItemRecycleBusLinePlanDetailListBinding
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class BusLinePlanLinDetailListAdapter(private val context: Context, private val mode: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        val TAG = StringDecoder.decode("", "")
    }

    /**
     * Backing list; addItems only appends to it, so callers must call clear first to show a
     * different plan.
     */
    private val items = ArrayList<BusLinePlanDetailBean>()
    /**
     * Only one listener is kept, so setting a new one replaces the previous one.
     */
    private var listener: OnItemClickListener? = null

    fun addItems(data: List<BusLinePlanDetailBean>?) {
        // A null list is ignored and causes no refresh.
        if (data != null) {
            items.addAll(data)
            notifyDataSetChanged()
        }
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, item: BusLinePlanDetailBean?, holder: BusLinePlanLineDetailHolder?)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (items.size > 0) {
            // The cast holds because onCreateViewHolder only ever creates this holder type.
            val defaultHolder = holder as BusLinePlanLineDetailHolder
            val item = items[position]
            val distanceDesc = item.distanceDesc
            val roadName = item.roadName
            val title = item.title

            defaultHolder.binding.apply {

                // A null or empty distance hides the distance view instead of showing a blank
                // line.
                if (TextUtils.isEmpty(distanceDesc)) {
                    this.distanceText.gone()
                } else {
                    this.distanceText.visible()
                    this.distanceText.text = distanceDesc.toString()
                }
                this.titleText.text = title.toString()

                // pick the start/end icon from the distance text
                if (distanceDesc == StringDecoder.decode("", "")) {
                    this.iconImage.setImageResource(R.drawable.ic_bus_line_plan_start)
                } else if (distanceDesc == StringDecoder.decode("", "")) {
                    this.iconImage.setImageResource(R.drawable.ic_bus_line_end)
                } else {
                    this.iconImage.setImageResource(0)
                }
            }



            try {
                // The listener receives the position and item as they were when the row was bound;
                // the full refreshes in addItems and clear rebind every row, which keeps them
                // current.
                defaultHolder.binding.rootLayout?.setOnClickListener {
                    listener?.onItemClick(position, item, defaultHolder)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated against the parent without attaching it, because RecyclerView attaches item
        // views itself.
        val binding = ItemRecycleBusLinePlanDetailListBinding.inflate(LayoutInflater.from(context),parent,false)
        return BusLinePlanLineDetailHolder(binding)
    }

    // view holder for a line plan detail item
    inner class BusLinePlanLineDetailHolder(val binding: ItemRecycleBusLinePlanDetailListBinding) : RecyclerView.ViewHolder(binding.root)
}
