/*
 * Renders a list of EventDataInfo entries as schedule cards in a RecyclerView and opens
 * EventDetailsActivity when a card is tapped. setEvents replaces the whole backing list and
 * triggers a full rebind, after which onBindViewHolder hands each entry to MyHolder.bind. bind
 * uses the entry's eventType to pick an icon, background colours and the date field to count
 * toward. It then fills in the title and remark, plus a coloured day count computed by
 * DateUtils.daysBetween from the current time.
 */
package com.peltenia.ptphoto.ui.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.hjq.shape.layout.ShapeConstraintLayout
import com.peltenia.ptphoto.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.data.model.bean.EventDataInfo
import com.peltenia.ptphoto.ui.activity.EventDetailsActivity
import com.peltenia.ptphoto.utils.DateUtils

class HqwnlScheduleAdapter : RecyclerView.Adapter<HqwnlScheduleAdapter.MyHolder>() {
    /**
     * Backing list owned by the adapter and changed only through setEvents, which copies the
     * caller's elements into it rather than keeping the caller's list.
     */
    private val events = mutableListOf<EventDataInfo>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(LayoutInflater.from(parent.context).inflate(com.xzy.gjcxfwzs.R.layout.layout_recycle_item_schedule_hqwnl, parent, false))
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) =
        holder.bind(events[position])

    override fun getItemCount() = events.size

    /**
     * Clears, then refills, so the rows match the argument exactly, and notifyDataSetChanged
     * rebinds every row. A null argument throws at events!! after the old entries are already
     * cleared, leaving the list empty.
     */
    fun setEvents(events: List<EventDataInfo>?) {
        this.events.clear()
        this.events.addAll(events!!)
        notifyDataSetChanged()
    }

    inner class MyHolder(private val myView: View) : RecyclerView.ViewHolder(myView) {
        @SuppressLint("SetTextI18n")
        fun bind(dataInfo: EventDataInfo) {
            // Every branch sets both the icon and the background, so a recycled holder does not
            // keep the previous item's look. Any eventType matching neither string falls through
            // to else.
            when (dataInfo.eventType) {
                StringDecoder.decode("", "") -> {
                    myView.findViewById<ImageView>(R.id.iv_schedule_type)
                        ?.setImageResource(com.xzy.gjcxfwzs.R.drawable.ic_hqwnl_schedule_item_type2)
                    // The solid and stroke colours go into the ShapeConstraintLayout's drawable
                    // builder and are applied by intoBackground. Color.parseColor throws
                    // IllegalArgumentException for a string it cannot parse.
                    myView.findViewById<ShapeConstraintLayout>(R.id.cl_background)
                        .shapeDrawableBuilder.setSolidColor(
                            android.graphics.Color
                                .parseColor(StringDecoder.decode("", ""))
                        ).setStrokeColor(
                            android.graphics.Color
                                .parseColor(StringDecoder.decode("", ""))
                        ).intoBackground()
                }

                StringDecoder.decode("", "") -> {
                    myView.findViewById<ImageView>(R.id.iv_schedule_type)
                        ?.setImageResource(com.xzy.gjcxfwzs.R.drawable.ic_hqwnl_schedule_item_type3)
                    myView.findViewById<ShapeConstraintLayout>(R.id.cl_background)
                        .shapeDrawableBuilder.setSolidColor(
                            android.graphics.Color.parseColor(StringDecoder.decode("", ""))
                        ).setStrokeColor(
                            android.graphics.Color.parseColor(StringDecoder.decode("", ""))
                        ).intoBackground()
                }

                else -> {
                    myView.findViewById<ImageView>(R.id.iv_schedule_type)
                        ?.setImageResource(com.xzy.gjcxfwzs.R.drawable.ic_hqwnl_schedule_item_type1)
                    myView.findViewById<ShapeConstraintLayout>(R.id.cl_background)
                        .shapeDrawableBuilder.setSolidColor(
                            android.graphics.Color.parseColor(StringDecoder.decode("", ""))
                        ).setStrokeColor(
                            android.graphics.Color.parseColor(StringDecoder.decode("", ""))
                        ).intoBackground()
                }
            }
            // The same two eventType tests as above choose the date. The first match uses
            // birthday, the second uses jnDay, and anything else uses endTime.
            val date = when (dataInfo.eventType) {
                StringDecoder.decode("", "") -> dataInfo.birthday
                StringDecoder.decode("", "") -> dataInfo.jnDay
                else -> dataInfo.endTime
            }
            myView.findViewById<TextView>(R.id.tv_title_home).text = dataInfo.title
            myView.findViewById<TextView>(R.id.tv_remark).text = dataInfo.remark
            // Counts days between now and the chosen date string. Now is rendered as a string by
            // DateUtils.currentTime with a pattern, and the date is read with the pattern passed
            // alongside it, so the date field must be in that format.
            val countdownDay = DateUtils.daysBetween(
                DateUtils.currentTime(StringDecoder.decode("", "")),
                date,
                StringDecoder.decode("", "")
            )
            // SpanUtils builds the text as a fixed prefix followed by the day count.
            // setForegroundColor applies only to the span appended just before it, which is the
            // number.
            SpanUtils.with(myView.findViewById(R.id.tv_countdown))
                .append(StringDecoder.decode("", ""))
                .append(countdownDay.toString() + "")
                .setForegroundColor(android.graphics.Color.parseColor(StringDecoder.decode("", "")))
                .create()
            // Reassigned on each bind, replacing the listener left by whichever item this holder
            // showed before.
            myView.setOnClickListener { openDetails(itemView) }
        }

        private fun openDetails(view: View) {
            val intent =
                Intent(
                    YoYoApplication.riskPunishRecords().applicationContext,
                    EventDetailsActivity::class.java
                )
            // Needed because the activity is started from the application context rather than an
            // Activity. Without this flag startActivity throws AndroidRuntimeException.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
            YoYoApplication.riskPunishRecords().applicationContext.startActivity(intent)
        }
    }
}
