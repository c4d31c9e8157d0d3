/*
 * A RecyclerView adapter that lists bus lines for one city, holding the caller's nullable list by
 * reference. Each bound row shows the line name and a collect icon picked from the item's
 * isCollect flag. If BusLineHelper has an arrival record for this city and line, the row also gets
 * a status text, a colour and a looping Lottie animation, all chosen by the arrival time. Taps on
 * the two clickable views go to an optional listener, along with the position, line name and
 * holder.
 */
package com.peltenia.ptphoto.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.BusLineArriveBean
import com.peltenia.ptphoto.data.model.bean.BusLineBean
import com.peltenia.ptphoto.databinding.ItemRecycleBusLineListNewBinding
import com.peltenia.ptphoto.utils.BusLineHelper
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class BusLineStationBusLineNewAdapter(
    private val context: Context,
    private val city: String,
    private var lines: MutableList<BusLineBean>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setListener is called, and every click is dropped while it is null.
     */
    private var listener: OnBusLineActionListener? = null

    /**
     * When lines is null this builds a new empty ArrayList on each call, so adding to the result
     * does not add rows to the adapter.
     */
    fun getLines() = lines ?: arrayListOf()

    fun getListener() = listener

    fun setListener(listener: OnBusLineActionListener) {
        this.listener = listener
    }

    /**
     * A null list reports zero rows, so onBindViewHolder is not reached in that case.
     */
    override fun getItemCount() = lines?.size ?: 0

    /**
     * Inner, so each holder keeps a reference to its adapter; listeners receive it to update the
     * row.
     */
    inner class StationBusLineHolder(val binding: ItemRecycleBusLineListNewBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnBusLineActionListener {
        fun onRouteClick(position: Int, lineName: String, holder: StationBusLineHolder)
        fun onCollectClick(position: Int, lineName: String, holder: StationBusLineHolder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StationBusLineHolder(
            ItemRecycleBusLineListNewBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        )
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = lines?.get(position) ?: return
        // This cast holds because onCreateViewHolder builds only StationBusLineHolder, whatever
        // the viewType.
        val holder = holder as StationBusLineHolder
        val lineName = item.lineName
        holder.binding.u.text = lineName
        // Both branches set the image, because a recycled holder may still show the previous
        // item's icon.
        if (item.isCollect)
            holder.binding.q.setImageResource(R.drawable.ic_collect)
        else
            holder.binding.q.setImageResource(R.drawable.ic_uncollect)
        val arrive: BusLineArriveBean? = BusLineHelper.getArrival(city, lineName)
        if (arrive != null) {
            // An arrival time of 0 picks the arrived animation and 1 picks the arriving one. Any
            // other value, for example 3, builds the text "3" plus a decoded separator plus
            // stationNum, and uses the not-arrive animation.
            val lottieAnimationRes = when (arrive.time) {
                0 -> {
                    holder.binding.v.text = StringDecoder.decode("", "")
                    holder.binding.v.setTextColor(
                        Color.parseColor(
                            StringDecoder.decode("", "")
                        )
                    )
                    R.raw.animation_bus_line_arrived
                }
                1 -> {
                    holder.binding.v.text = StringDecoder.decode("", "")
                    holder.binding.v.setTextColor(
                        Color.parseColor(
                            StringDecoder.decode("", "")
                        )
                    )
                    R.raw.animation_bus_line_arriving
                }
                else -> {
                    holder.binding.v.text = StringBuilder()
                        .append(arrive.time)
                        .append(StringDecoder.decode("", ""))
                        .append(arrive.stationNum)
                        .append("")
                    holder.binding.v.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                    R.raw.animation_bus_line_not_arrive
                }
            }
            // The animation is set again and restarted on each bind and repeats without end.
            holder.binding.r.run {
                setAnimation(lottieAnimationRes)
                repeatCount = LottieDrawable.INFINITE
                playAnimation()
            }

            // Builds a second text from decoded pieces around the same time and stationNum values.
            holder.binding.t.text =
                StringBuilder().append(StringDecoder.decode("", ""))
                    .append(arrive.time)
                    .append(StringDecoder.decode("", ""))
                    .append(arrive.stationNum)
                    .append("")
        }
        holder.binding.apply {
            // One handler serves both p and q, given a 1000 ms interval, and tells them apart by
            // identity. Position and item are captured at bind time.
            setOnclickNoRepeat(p, q, interval = 1000L) { view ->
                if (view == q) {
                    listener?.onCollectClick(position, item.lineName, holder)
                } else if (view == p) {
                    listener?.onRouteClick(position, item.lineName, holder)
                }
            }
        }

    }
}
