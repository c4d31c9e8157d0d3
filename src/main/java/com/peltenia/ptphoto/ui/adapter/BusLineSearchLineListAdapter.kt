/*
 * Lists transit route options, one MassTransitRouteLine per row, and draws each route as a chain
 * of step views. On each bind the step container is emptied, then every step of every segment is
 * turned into a view by BusLineHelper according to its vehicle type. While doing this, the bind
 * adds up bus stop counts and walking distance and records the first bus departure station, then
 * writes these totals into the summary texts. setData and clear replace the backing list, and row
 * taps go to the current listener.
 */
package com.peltenia.ptphoto.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.search.route.MassTransitRouteLine
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.databinding.ItemRecycleSearchBusLineListBinding
import com.peltenia.ptphoto.utils.BusLineHelper

class BusLineSearchLineListAdapter constructor(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        @JvmField
        val placeholder = StringDecoder.decode("", "")
    }

    private var listener: OnItemClickListener? = null
    /**
     * Holds the routes shown, copied in by setData; clear empties it and refreshes, which leaves
     * the list with no rows.
     */
    private var items = ArrayList<MassTransitRouteLine>()
    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun setData(list: List<MassTransitRouteLine>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (items.isNotEmpty()) {
            holder as BusLineSearchLineHolder
            val massTransitRouteLine = items[position]
            val price = massTransitRouteLine.price
            val newSteps = massTransitRouteLine.newSteps
            val arriveTime = massTransitRouteLine.arriveTime
            val duration = massTransitRouteLine.duration
            // These totals start at zero on every bind, so values from a previously bound route
            // never leak into this row.
            var stopNum = 0
            var walkDistance = 0
            // Removing old children is required because a recycled holder would otherwise keep the
            // previous route's step views and append the new ones after them.
            holder.binding.flStepContent.removeAllViews()
            holder.binding.tvDuration.text =
                BusLineHelper.formatDuration(duration).toString()
            var station = ""
            // newSteps is a list of segments, each a list of steps. When it is null no step views
            // are drawn, the stop count stays 0 and the station text stays empty.
            newSteps?.forEachIndexed { index, massTransitRouteLine ->
                massTransitRouteLine.forEachIndexed { i, s ->
                    val startPosi = s.wayPoints
                    val vehileType = s.vehileType
                    val duration = s.duration
                    val distance = s.distance
                    // Last step of the last segment
                    val isLast =
                        (i == massTransitRouteLine.size - 1) && (index == newSteps.size - 1)
                    val root = holder.binding.flStepContent
                    when (vehileType) {
                        MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_BUS -> {
                            val busInfo = s.busInfo
                            // Only the first bus step that supplies a departure station sets it; a
                            // null station leaves it empty so a later bus step can still fill it.
                            if (station.isEmpty())
                                station = busInfo.departureStation ?: ""
                            // Stops are summed over all bus legs, so legs of 5 and 3 stops give 8.
                            stopNum += busInfo.stopNum
                            BusLineHelper
                                .createBusView(context, busInfo, root, isLast)
                        }

                        MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_COACH -> {
                            val coachInfo = s.coachInfo
                            BusLineHelper
                                .createCoachView(context, coachInfo, root, isLast)
                        }

                        MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_PLANE -> {
                            val planeInfo = s.planeInfo
                            BusLineHelper
                                .createAirplaneView(context, planeInfo, root, isLast)
                        }

                        MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_WALK -> {
                            // Only walk steps add to the walking total; walks of 300 and 450 give
                            // 750 for formatDistance below.
                            walkDistance += distance
                            BusLineHelper
                                .createWalkView(context, duration, root, isLast)
                        }

                        // Only train steps reach this branch; vehicle types not listed here add no
                        // view and no totals.
                        MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_TRAIN,
                            -> {
                            val trainInfo = s.trainInfo
                            BusLineHelper
                                .createTrainOrHsrView(context, trainInfo, root, isLast)
                        }
                        else -> {

                        }
                    }
                }
            }
            // This text uses the summed distance of all walk steps, not just one of them.
            holder.binding.tvWalk.text = StringDecoder.decode("", "") + BusLineHelper
                .formatDistance(walkDistance)
            try {
                // The summary text joins the total bus stop count with the first bus departure
                // station found above.
                holder.binding.tvStationNum.text =
                    stopNum.toString() + StringDecoder.decode("", "") + station + StringDecoder.decode("", "")
                // The tap handler captures this bind's position and route. The listener is looked
                // up only when the tap happens.
                holder.binding.shapeRoot?.setOnClickListener {
                    listener?.onItemClick(position, massTransitRouteLine, holder)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Rows are inflated with the adapter's own context rather than the parent's, and they are
        // not attached to the parent here.
        val mBinding = ItemRecycleSearchBusLineListBinding.inflate(LayoutInflater.from(context), parent, false)
        return BusLineSearchLineHolder(mBinding)
    }

    interface OnItemClickListener {
        fun onItemClick(
            position: Int,
            massTransitRouteLine: MassTransitRouteLine,
            holder: BusLineSearchLineHolder
        )
    }

    /**
     * An inner class, so each holder keeps a reference to the adapter and exposes the row binding
     * to click listeners.
     */
    inner class BusLineSearchLineHolder(val binding: ItemRecycleSearchBusLineListBinding) :
        RecyclerView.ViewHolder(binding.root)
}
