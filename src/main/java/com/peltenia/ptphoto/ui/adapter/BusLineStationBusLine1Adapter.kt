/*
 * Binds the bus lines at one station to rows that show the line name. When BusLineHelper has an
 * arrival record for this station and line, the row also gets a status text, a colour and a
 * looping Lottie animation chosen from the record's time. A null line list yields no rows. Row
 * taps are debounced and passed to the optional listener with the position and the line name.
 */
package com.peltenia.ptphoto.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.BusLineBean
import com.peltenia.ptphoto.databinding.ItemRecycleBusLineList1Binding
import com.peltenia.ptphoto.utils.BusLineHelper
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class BusLineStationBusLine1Adapter(
    private val context: Context,
    private val stationName: String,
    private var lines: List<BusLineBean>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: OnLineClickListener? = null
        private set

    fun setListener(listener: OnLineClickListener) {
        this.listener = listener
    }


    /**
     * A null list counts as zero rows, so onBindViewHolder is never reached for it.
     */
    override fun getItemCount(): Int {
        return lines?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val line = lines?.get(position)
        line?.let {
            holder as StationBusLineHolder
            val lineName = line.lineName
            holder.binding.t.text = lineName

            // The lookup is keyed by station name and line name. With no record, the status views
            // and the animation are not touched in this bind.
            val realTimeInfo = BusLineHelper.getArrival(stationName, lineName)
            realTimeInfo?.let { info ->
                val anim: Int
                // time 0: arrived, 1: arriving, otherwise still on the way
                when (info.time) {
                    // Time 0 and time 1 each use their own fixed text and colour and hide s.
                    0 -> {
                        anim = R.raw.animation_bus_line_arrived
                        holder.binding.u.text = StringDecoder.decode("", "")
                        holder.binding.u.setTextColor(context.resources.getColor(R.color.bus_line_arrived_color))
                        holder.binding.s.visibility = View.GONE
                    }
                    1 -> {
                        anim = R.raw.animation_bus_line_arriving
                        holder.binding.u.text = StringDecoder.decode("", "")
                        holder.binding.u.setTextColor(context.resources.getColor(R.color.bus_line_arriving_color))
                        holder.binding.s.visibility = View.GONE
                    }
                    else -> {
                        // Worked case: with time 5 and stationNum 3, u shows 3, and s becomes
                        // visible showing 5 followed by a decoded suffix.
                        anim = R.raw.animation_bus_line_not_arrive
                        holder.binding.u.text = info.stationNum.toString()
                        holder.binding.u.setTextColor(context.resources.getColor(R.color.bus_line_not_arrive_color))
                        holder.binding.s.visibility = View.VISIBLE
                        holder.binding.s.text = (info.time.toString() + StringDecoder.decode("", ""))
                    }
                }
                // Every branch above assigns anim, so it is always set here. The animation repeats
                // without end until a later bind replaces it.
                holder.binding.q.apply {
                    setAnimation(
                        anim
                    )
                    repeatCount = LottieDrawable.INFINITE
                    playAnimation()
                }
            }


            // The handler captures the position and line from this bind, so a tap reports the
            // values the row was last bound with.
            setOnclickNoRepeat(holder.binding.p) {
                listener?.onLineClick(
                    position,
                    line.lineName,
                    holder
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemRecycleBusLineList1Binding.inflate(LayoutInflater.from(context), parent, false)
        return StationBusLineHolder(binding)
    }

    inner class StationBusLineHolder(val binding: ItemRecycleBusLineList1Binding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * The holder is passed too, so the caller can reach the tapped row's views.
     */
    interface OnLineClickListener {
        fun onLineClick(position: Int, line: String, holder: StationBusLineHolder)
    }

}
