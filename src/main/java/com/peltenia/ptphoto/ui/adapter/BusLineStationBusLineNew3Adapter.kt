/*
 * Lists bus lines at one station with each line's arrival state there, using the same fields and
 * rules as BusLineStationBusLineNew2Adapter but binding into the ItemRecycleBusLineListNew3Binding
 * row layout. This class never changes the list it was given, and getItemCount reads its size, or
 * 0 when it is null. onBindViewHolder asks BusLineHelper.getArrival for the station and line. From
 * the result it chooses a status text, a colour, the time label and a looping animation, and it
 * forwards row taps to the listener from setListener.
 */
package com.peltenia.ptphoto.ui.adapter

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.BusLineArriveBean
import com.peltenia.ptphoto.data.model.bean.BusLineBean
import com.peltenia.ptphoto.databinding.ItemRecycleBusLineListNew3Binding
import com.peltenia.ptphoto.utils.BusLineHelper
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class BusLineStationBusLineNew3Adapter(
    private val context: Context,
    private val stationName: String,
    private val lines: MutableList<BusLineBean>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until setListener is called. Row taps read it through getListener at tap time, so a
     * listener set after binding is still used by rows already on screen.
     */
    private var listener: OnLineClickListener? = null

    fun getListener(): OnLineClickListener? {
        return listener
    }

    fun setListener(listener: OnLineClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return lines?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows are read by position from the list passed to the constructor. A null list gives 0
        // rows, so the null branch of this lookup does not run.
        val bean = lines?.get(position)
        bean?.let {
            val busLineHolder = holder as StationBusLineHolder
            val lineName = it.lineName
            busLineHolder.binding.tvLineName.text = lineName
            val lineArriveBean: BusLineArriveBean? =
                BusLineHelper.getArrival(stationName, lineName)
            // Without arrival data, the status, time and animation views keep whatever they showed
            // before this bind.
            if (lineArriveBean != null) {
                val anim: Int
                // 0 and 1 mean arrived and arriving and hide the time label. Other values show
                // stationNum as the status and time plus a decoded suffix; for example, time 7 and
                // stationNum 2 give 2 and 7 with the suffix.
                when (lineArriveBean.time) {
                    0 -> {
                        anim = R.raw.animation_bus_line_arrived
                        busLineHolder.binding.tvStatus.text =
                            StringDecoder.decode("", "")
                        busLineHolder.binding.tvStatus.setTextColor(
                            context.resources.getColor(
                                R.color.bus_line_arrived_color
                            )
                        )
                        busLineHolder.binding.tvTime.visibility = View.GONE
                    }
                    1 -> {
                        anim = R.raw.animation_bus_line_arriving
                        busLineHolder.binding.tvStatus.text =
                            StringDecoder.decode("", "")
                        busLineHolder.binding.tvStatus.setTextColor(
                            context.resources.getColor(
                                R.color.bus_line_arriving_color
                            )
                        )
                        busLineHolder.binding.tvTime.visibility = View.GONE
                    }
                    else -> {
                        anim = R.raw.animation_bus_line_not_arrive
                        busLineHolder.binding.tvStatus.text =
                            lineArriveBean.stationNum.toString() + ""
                        busLineHolder.binding.tvStatus.setTextColor(
                            context.resources.getColor(
                                R.color.bus_line_not_arrive_color
                            )
                        )
                        busLineHolder.binding.tvTime.visibility = View.VISIBLE
                        busLineHolder.binding.tvTime.text = lineArriveBean.time
                            .toString() + StringDecoder.decode(
                            "",
                            ""
                        )
                    }
                }
                val view = busLineHolder.binding.lottieArrive
                view.setAnimation(anim)
                view.repeatCount = ValueAnimator.INFINITE
                view.playAnimation()
            }
            // The lambda uses the position and line name captured at this bind. Because each bind
            // registers it again, a recycled row reports the item it currently shows.
            setOnclickNoRepeat(busLineHolder.binding.layoutItem) {
                getListener()?.onLineClick(position, bean.lineName, busLineHolder)
            }
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = ItemRecycleBusLineListNew3Binding.inflate(inflater, group, false)
        return StationBusLineHolder(binding)
    }

    inner class StationBusLineHolder(val binding: ItemRecycleBusLineListNew3Binding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnLineClickListener {
        fun onLineClick(position: Int, lineName: String, holder: StationBusLineHolder)
    }
}
