/*
 * Builds the views for transit route plans from the map search SDK's route and step objects, holds
 * the latest driving, biking and walking route lines for other callers, and simulates bus arrival
 * data. Arrival entries are created at random the first time a station and bus pair is looked up,
 * then counted down by one shared periodic ticker, which notifies every registered listener after
 * each pass. The ticker is started by registerListener when none is running, and stopped when the
 * last listener is removed or when clearArrivals runs. The view builders inflate layouts directly
 * into the given parent and fill them from a step's bus, train, coach or plane info, with small
 * dispatchers choosing bus versus subway and train versus high-speed layouts.
 */
package com.peltenia.ptphoto.utils

import android.content.Context
import android.graphics.Color
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.baidu.mapapi.search.core.BusInfo
import com.baidu.mapapi.search.core.CoachInfo
import com.baidu.mapapi.search.core.PlaneInfo
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.core.TrainInfo
import com.baidu.mapapi.search.route.BikingRouteLine
import com.baidu.mapapi.search.route.DrivingRouteLine
import com.baidu.mapapi.search.route.MassTransitRouteLine
import com.baidu.mapapi.search.route.WalkingRouteLine
import com.blankj.utilcode.util.LogUtils
import com.google.android.flexbox.FlexboxLayout
import com.hjq.shape.view.ShapeTextView
import com.hyy.highlightpro.util.dp
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.BusLineArriveBean
import com.peltenia.ptphoto.databinding.LayoutBusLineBriefPlanAirplaneBinding
import com.peltenia.ptphoto.databinding.LayoutBusLineBriefPlanBusBinding
import com.peltenia.ptphoto.databinding.LayoutBusLineBriefPlanCoachBinding
import com.peltenia.ptphoto.databinding.LayoutBusLineBriefPlanHsrBinding
import com.peltenia.ptphoto.databinding.LayoutBusLineBriefPlanTrainBinding
import com.peltenia.ptphoto.databinding.LayoutBusLineBriefPlanWalkBinding
import com.peltenia.ptphoto.databinding.LayoutBusLinePlanBusBinding
import com.peltenia.ptphoto.databinding.LayoutBusLinePlanCoachBinding
import com.peltenia.ptphoto.databinding.LayoutBusLinePlanEndBinding
import com.peltenia.ptphoto.databinding.LayoutBusLinePlanHsrBinding
import com.peltenia.ptphoto.databinding.LayoutBusLinePlanStartBinding
import com.peltenia.ptphoto.databinding.LayoutBusLinePlanSubwayBinding
import com.peltenia.ptphoto.databinding.LayoutBusLinePlanTrainBinding
import com.peltenia.ptphoto.databinding.LayoutBusLinePlanWalkBinding
import io.reactivex.disposables.Disposable
import kotlin.random.Random

object BusLineHelper {
    private val tag = BusLineHelper::class.java.simpleName
    /**
     * Simulated arrivals keyed by stationName + busName concatenated with no separator; filled by
     * generateArrival and rewritten in place by tick.
     */
    private val arrivals = mutableMapOf<String, BusLineArriveBean>()
    /**
     * The three route-line lists are handed out directly by their getters, so callers see and can
     * change this shared state; setRouteLines and clearRouteLines reset them.
     */
    private val drivingRouteLines = arrayListOf<DrivingRouteLine>()
    private val bikingRouteLines = arrayListOf<BikingRouteLine>()
    private val walkingRouteLines = arrayListOf<WalkingRouteLine>()
    /**
     * Non-null only while the periodic countdown is running; disposeTicker sets it back to null so
     * registerListener knows to start a new one.
     */
    private var ticker: Disposable? = null
    /**
     * Listeners keyed by the int the caller passes in; registering again with the same key
     * replaces the earlier listener.
     */
    private val listeners = SparseArray<TickListener>()

    /**
     * Picks one of the given values uniformly; an empty argument list fails require and throws
     * IllegalArgumentException with a decoded message.
     */
    private fun pickRandom(vararg r: Int): Int {
        require(r.isNotEmpty()) { StringDecoder.decode("", "") }
        return r.random(Random)
    }

    /**
     * Runs on every ticker emission: counts each arrival down by one, refills entries that reached
     * zero, then calls onTick on every listener so views can re-read the data.
     */
    private fun tick(l: Long) {
        // Only values for existing keys are reassigned inside the loop, so the map's key set is
        // not structurally changed while iterating.
        val it = arrivals.iterator()
        while (it.hasNext()) {
            val entry = it.next()
            val b = entry.value
            // An entry at zero is replaced by a fresh far-away one (6, 15..18), so each bus loops
            // back to the farthest position after reaching the station.
            if (b.time == 0) {
                arrivals[entry.key] = BusLineArriveBean(6, pickRandom(15, 16, 17, 18))
            } else {
                // Example: time 9 becomes 8, which maps to 4 stations; time 2 becomes 1, which
                // falls to the else branch and gives 0.
                b.time--
                // map the remaining time to the number of stations away
                b.stationNum = when (b.time) {
                    2, 3 -> 1
                    4, 5 -> 2
                    6, 7 -> 3
                    8, 9, 10 -> 4
                    11, 12, 13, 14 -> 5
                    15, 16, 17, 18 -> 6
                    else -> 0
                }
                arrivals[entry.key] = b
            }
        }
        LogUtils.i(tag, StringDecoder.decode("", ""))
        // SparseArray is walked by index, visiting listeners in ascending key order.
        for (i in 0 until listeners.size()) {
            listeners.keyAt(i)
            listeners.valueAt(i).onTick()
        }
    }

    /**
     * Can be called repeatedly; it disposes only a live subscription and always clears the
     * reference.
     */
    private fun disposeTicker() {
        val t = ticker
        if (t != null && !t.isDisposed) {
            t.dispose()
        }
        ticker = null
    }

    /**
     * Stores one random arrival under the concatenated key; every branch writes, so a lookup right
     * after this call finds an entry.
     */
    private fun generateArrival(stationName: String, busName: String) {
        // 15% of calls get (0, 0) and 15% get (1, 1); the other 70% go through the second roll
        // below.
        val i = Random.nextInt(100)
        when{
            i<15 -> arrivals[stationName + busName] = BusLineArriveBean(0, 0)
            i<30 -> arrivals[stationName + busName] = BusLineArriveBean(1, 1)
            else -> {
                // Within that 70%: j 0..4 (5%) gives 6 stations, 5..9 (5%) gives 5, 10..19 (10%)
                // gives 4, 20..34 (15%) gives 3, 35..54 (20%) gives 2, and 55..99 (45%) gives 1,
                // each paired with a time from the range tick maps to that count.
                val j = Random.nextInt(100)
                when{
                    j<5 -> arrivals[stationName + busName] = BusLineArriveBean(6, pickRandom(15, 16, 17, 18))
                    j<10 -> arrivals[stationName + busName] = BusLineArriveBean(5, pickRandom(11, 12, 13, 14))
                    j<20 -> arrivals[stationName + busName] = BusLineArriveBean(4, pickRandom(8, 9, 10))
                    j<35 -> arrivals[stationName + busName] = BusLineArriveBean(3, pickRandom(6, 7))
                    j<55 -> arrivals[stationName + busName] = BusLineArriveBean(2, pickRandom(4, 5))
                    else -> arrivals[stationName + busName] = BusLineArriveBean(1, pickRandom(2, 3))
                }
            }
        }

    }

    /**
     * Inflates the walking step row into parent; with a null step the layout is added but its
     * description text is left as inflated.
     */
    fun createWalkStepView(
        context: Context,
        step: MassTransitRouteLine.TransitStep?,
        parent: ViewGroup
    ): View {
        // attachToParent is true here and in the other inflate calls below, so the returned root
        // already sits in parent; adding it to a view group again would throw because it already
        // has a parent.
        val binding = LayoutBusLinePlanWalkBinding.inflate(
            LayoutInflater.from(context), parent, true
        )
        if (step != null) {
            val duration = step.duration
            val distance = step.distance
            // Text is decoded prefix + formatted distance + decoded joiner + formatted duration,
            // using the default units of both formatters.
            binding.descText.text =
                "${StringDecoder.decode("", "")}${formatDistance(distance)}${StringDecoder.decode("", "")}${formatDuration(duration)}"
        }
        return binding.root
    }

    fun getBikingRouteLines(): ArrayList<BikingRouteLine> {
        return bikingRouteLines
    }

    /**
     * Lazily generates an entry on a miss, so this creates simulated data as a side effect for any
     * new station and bus pair.
     */
    fun getArrival(stationName: String, busName: String): BusLineArriveBean? {
        return arrivals[stationName + busName] ?: run {
            LogUtils.i(tag, StringDecoder.decode("", ""))
            generateArrival(stationName, busName)
            arrivals[stationName + busName]
        }
    }

    fun getDrivingRouteLines(): ArrayList<DrivingRouteLine> {
        return drivingRouteLines
    }

    fun getWalkingRouteLines(): ArrayList<WalkingRouteLine> {
        return walkingRouteLines
    }

    /**
     * Empties the lists in place; references obtained earlier through the getters stay valid but
     * now see empty lists.
     */
    fun clearRouteLines() {
        drivingRouteLines.clear()
        bikingRouteLines.clear()
        walkingRouteLines.clear()
    }

    /**
     * Uses the first '(' and the first ')' in text; returns null if either is missing, if ')'
     * comes before '(', or if the enclosed text does not split into exactly two parts on the
     * decoded separator.
     */
    fun parseBracketPair(text: String): Pair<String, String>? {
        val begin = text.indexOf('(')
        val end = text.indexOf(')')
        if (begin == -1 || end == -1 || begin > end) {
            return null
        }
        // Example: for "ab(cd)" begin is 2 and end is 5, so the substring taken is "cd".
        val sub = text.substring(begin + 1, end)
        val arr = sub.split(StringDecoder.decode("", ""))
        if (arr.size != 2) return null
        return Pair(arr[0], arr[1])
    }

    /**
     * Adds the listener first, then starts the ticker only if none is running, so several screens
     * share one countdown.
     */
    fun registerListener(hashCode: Int, listener: TickListener) {
        listeners.put(hashCode, listener)
        // apply is inline, so this return leaves registerListener itself and skips creating a
        // second subscription.
        ticker?.apply {
            LogUtils.i(tag, StringDecoder.decode("", ""))
            return
        }
        // The countdown starts with initial delay 0, so the first tick happens immediately on
        // subscription.
        ticker = RxTimers.interval(0L, 60L)
            .subscribe { tick(it) }
    }

    /**
     * Replaces all three lists together; a null argument leaves that kind of route empty instead
     * of keeping old entries.
     */
    fun setRouteLines(
        drivingRouteLines: List<DrivingRouteLine>?,
        bikingRouteLines: List<BikingRouteLine>?,
        walkingRouteLines: List<WalkingRouteLine>?
    ) {
        this.drivingRouteLines.clear()
        this.bikingRouteLines.clear()
        this.walkingRouteLines.clear()
        if (drivingRouteLines != null) {
            this.drivingRouteLines.addAll(drivingRouteLines)
        }
        if (bikingRouteLines != null) {
            this.bikingRouteLines.addAll(bikingRouteLines)
        }
        if (walkingRouteLines != null) {
            this.walkingRouteLines.addAll(walkingRouteLines)
        }
    }

    /**
     * Stops the countdown once no listener remains; removing an unknown key with others still
     * registered leaves the ticker running.
     */
    fun removeListener(hashCode: Int) {
        listeners.remove(hashCode)
        if (listeners.size() == 0) {
            disposeTicker()
        }
    }

    /**
     * Stops the countdown before dropping entries; registered listeners stay, but the ticker
     * restarts only when registerListener is called again.
     */
    fun clearArrivals() {
        disposeTicker()
        arrivals.clear()
    }

    /**
     * Values of 1000 or more are divided by 1000f and printed with a float pattern (1500 becomes
     * 1.5), smaller ones are printed as integers; the unit argument only chooses which decoded
     * suffix is appended.
     */
    fun formatDistance(distance: Int, unit: String = StringDecoder.decode("", "")): String {
        val d = if (distance >= 1000) {
            val m = if (unit == StringDecoder.decode("", "")) StringDecoder.decode("", "") else StringDecoder.decode("", "")
            (StringDecoder.decode("", "") + m).format(distance / 1000f)
        } else {
            val m = if (unit == StringDecoder.decode("", "")) StringDecoder.decode("", "") else StringDecoder.decode("", "")
            (StringDecoder.decode("", "") + m).format(distance)
        }
        return d
    }

    /**
     * Seconds are split by size: 5400 gives 1 hour and 30 minutes, 7200 gives 2 hours with the
     * minute part omitted, 150 gives 2 minutes with the leftover seconds dropped, and anything
     * under 60, including negatives, is printed as-is with the seconds suffix.
     */
    fun formatDuration(duration: Int, unit: String = StringDecoder.decode("", "")): String {
        val d = if (duration >= 3600) {
            val h = duration / 3600
            val m = duration % 3600 / 60
            val hUnit = if (unit == StringDecoder.decode("", "")) StringDecoder.decode("", "") else StringDecoder.decode("", "")
            val mUnit = if (unit == StringDecoder.decode("", "")) StringDecoder.decode("", "") else StringDecoder.decode("", "")
            if (m > 0) {
                "${h}${hUnit}${m}${mUnit}"
            } else {
                "${h}${hUnit}"
            }
        } else if (duration >= 60) {
            val m = duration / 60
            val mUnit = if (unit == StringDecoder.decode("", "")) StringDecoder.decode("", "") else StringDecoder.decode("", "")
            "${m}${mUnit}"
        } else {
            val s = if (unit == StringDecoder.decode("", "")) StringDecoder.decode("", "") else StringDecoder.decode("", "")
            "${duration}${s}"
        }
        return d
    }

    /**
     * The brief-plan builders below share one pattern: inflate into parent, show the info name,
     * and hide the trailing arrow when isLast is true; null or false keeps the arrow.
     */
    fun createAirplaneView(
        context: Context,
        info: PlaneInfo,
        parent: ViewGroup,
        isLast: Boolean?
    ): View {
        val binding = LayoutBusLineBriefPlanAirplaneBinding.inflate(
            LayoutInflater.from(context), parent, true
        )
        val planName = info.name
        binding.descText.text = planName
        if (isLast == true) {
            binding.arrowIcon.visibility = View.GONE
        }
        return binding.root
    }

    fun createBusView(
        context: Context,
        info: BusInfo,
        parent: ViewGroup,
        isLast: Boolean?
    ): View {
        val binding = LayoutBusLineBriefPlanBusBinding.inflate(
            LayoutInflater.from(context), parent, true
        )
        val planName = info.name
        binding.descText.text = planName
        if (isLast == true) {
            binding.arrowIcon.visibility = View.GONE
        }
        return binding.root
    }

    fun createCoachView(
        context: Context,
        info: CoachInfo,
        parent: ViewGroup,
        isLast: Boolean?
    ): View {
        val binding = LayoutBusLineBriefPlanCoachBinding.inflate(
            LayoutInflater.from(context), parent, true
        )
        val planName = info.name
        binding.descText.text = planName
        if (isLast == true) {
            binding.arrowIcon.visibility = View.GONE
        }
        return binding.root
    }

    fun createHsrView(
        context: Context,
        info: TrainInfo,
        parent: ViewGroup,
        isLast: Boolean?
    ): View {
        val binding = LayoutBusLineBriefPlanHsrBinding.inflate(
            LayoutInflater.from(context), parent, true
        )
        val planName = info.name
        binding.descText.text = planName
        if (isLast == true) {
            binding.arrowIcon.visibility = View.GONE
        }
        return binding.root
    }

    fun createTrainOrHsrView(
        context: Context,
        info: TrainInfo,
        parent: ViewGroup,
        isLast: Boolean?
    ): View {
        // The name is tested against a decoded regex; a null name gives null, which the == true
        // check sends to the train layout.
        val isHsr = info.name?.contains(Regex(StringDecoder.decode("", "")))
        return if (isHsr == true) {
            createHsrView(context, info, parent, isLast)
        } else {
            createTrainView(context, info, parent, isLast)
        }

    }

    fun createTrainView(
        context: Context,
        info: TrainInfo,
        parent: ViewGroup,
        isLast: Boolean?
    ): View {
        val binding = LayoutBusLineBriefPlanTrainBinding.inflate(
            LayoutInflater.from(context), parent, true
        )
        val planName = info.name
        binding.descText.text = planName
        if (isLast == true) {
            binding.arrowIcon.visibility = View.GONE
        }
        return binding.root
    }

    /**
     * Shows a decoded prefix followed by the value formatted through formatDuration with an
     * explicit decoded unit.
     */
    fun createWalkView(
        context: Context,
        distance: Int,
        parent: ViewGroup,
        isLast: Boolean?
    ): View {
        val binding = LayoutBusLineBriefPlanWalkBinding.inflate(
            LayoutInflater.from(context), parent, true
        )
        binding.descText.text =
            "${StringDecoder.decode("", "")}${formatDuration(distance, StringDecoder.decode("", ""))}"
        if (isLast == true) {
            binding.arrowIcon.visibility = View.GONE
        }
        return binding.root
    }

    /**
     * Splits the POI address on a decoded separator and treats each part as a bus name at this
     * station, generating arrivals for names not yet stored; a null address does nothing.
     */
    fun loadArrivalsForPoi(info: PoiInfo) {
        val stationName = info.name
        val busNames = info.address?.split(StringDecoder.decode("", ""))
        busNames?.forEach { busName ->
            if (arrivals[stationName + busName] != null) {
                LogUtils.i(tag, StringDecoder.decode("", ""))
                return
            } else {
                LogUtils.i(tag, StringDecoder.decode("", "") + busName)
                generateArrival(stationName, busName)
            }
        }
    }

    /**
     * Builds a tag label that is not attached to any parent; its FlexboxLayout params give a 4dp
     * margin on every side, so it is meant to be added to a FlexboxLayout.
     */
    fun createTagView(context: Context, tagName: String): ShapeTextView {
        return ShapeTextView(context).apply {
            text = tagName
            // The textSize property uses setTextSize(float), which treats the value as sp.
            textSize = 18f
            setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            val params = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            with(params) {
                marginEnd = 4.dp
                marginStart = 4.dp
                topMargin = 4.dp
                bottomMargin = 4.dp
            }
            paint.isFakeBoldText = true
            layoutParams = params
        }
    }

    /**
     * Reuses the high-speed rail plan layout, filled from the step's plane info; the direction is
     * the arrival station plus a decoded suffix.
     */
    fun createAirplanePlanView(
        context: Context, step: MassTransitRouteLine.TransitStep, parent: ViewGroup
    ): View {
        val binding = LayoutBusLinePlanHsrBinding.inflate(
            LayoutInflater.from(context), parent, true
        )
        val duration = step.duration
        val info = step.planeInfo
        val trainName = info.name
        val startStationName = info.departureStation
        val endStationName = info.arriveStation
        val direction = endStationName + StringDecoder.decode("", "")
        with(binding) {
            // set stations and line
            this.startStation.text = startStationName
            this.endStation.text = endStationName
            this.lineName.text = trainName
            this.lineDirection.text = direction
            this.duration.text = formatDuration(duration)
        }
        return binding.root
    }

    fun createBusOrSubwayPlanView(
        context: Context, step: MassTransitRouteLine.TransitStep, parent: ViewGroup
    ): View {
        // Steps whose instructions contain the decoded marker get the subway layout; null
        // instructions fall through to the bus layout.
        return if (step.instructions?.contains(StringDecoder.decode("", "")) == true) {
            createSubwayPlanView(context, step, parent)
        } else {
            createBusPlanView(context, step, parent)
        }

    }

    fun createBusPlanView(
        context: Context, step: MassTransitRouteLine.TransitStep, parent: ViewGroup
    ): View {
        val binding = LayoutBusLinePlanBusBinding.inflate(
            LayoutInflater.from(context), parent, true
        )
        val duration = step.duration
        val info = step.busInfo
        val trainName = info.name
        // Bus and subway rows take the stop count from the bus info, while the coach and train
        // rows count it from the step's way points.
        val stopNum = info.stopNum
        val startStationName = info.departureStation
        val endStationName = info.arriveStation
        val direction = info.directText
        with(binding) {
            // set stations and line
            this.startStationText.text = startStationName
            this.endStationText.text = endStationName
            this.lineNameText.text = trainName
            this.lineDirectionText.text = direction
            this.durationText.text =
                "${StringDecoder.decode("", "")}${stopNum}${StringDecoder.decode("", "")}${formatDuration(duration)}"
        }
        return binding.root
    }

    fun createCoachPlanView(
        context: Context, step: MassTransitRouteLine.TransitStep, parent: ViewGroup
    ): View {
        val binding = LayoutBusLinePlanCoachBinding.inflate(
            LayoutInflater.from(context), parent, true
        )
        val duration = step.duration
        val info = step.coachInfo
        val trainName = info.name
        info.providerName
        // Stop count is way points minus one, so 5 way points show 4; null or empty way points
        // give 0.
        val stopNum = step.wayPoints?.takeIf { it.isNotEmpty() }?.size?.minus(1) ?: 0
        val startStationName = info.departureStation
        val endStationName = info.arriveStation
        val direction1 = endStationName + StringDecoder.decode("", "")
        with(binding) {
            // set stations and line
            this.startStation.text = startStationName
            this.endStation.text = endStationName
            this.lineName.text = trainName
            this.lineDirection.text = direction1
            this.duration.text =
                "${StringDecoder.decode("", "")}${stopNum}${StringDecoder.decode("", "")}${formatDuration(duration)}"
        }
        return binding.root
    }

    /**
     * The parameter is written into the end label even though it is named startStationName.
     */
    fun createEndView(
        context: Context, startStationName: String?, parent: ViewGroup
    ): View {
        val binding = LayoutBusLinePlanEndBinding.inflate(
            LayoutInflater.from(context), parent, true
        )
        binding.endText.text = startStationName
        return binding.root
    }

    fun createHsrPlanView(
        context: Context, step: MassTransitRouteLine.TransitStep, parent: ViewGroup
    ): View {
        val binding = LayoutBusLinePlanHsrBinding.inflate(
            LayoutInflater.from(context), parent, true
        )
        val duration = step.duration
        val info = step.trainInfo
        val trainName = info.name
        // A step with only one way point, or none, gives 0 here, and the branch below then shows
        // just the duration.
        val stopNum = step.wayPoints?.takeIf { it.isNotEmpty() }?.size?.minus(1) ?: 0
        val startStationName = info.departureStation
        val endStationName = info.arriveStation
        val direction1 = endStationName + StringDecoder.decode("", "")
        with(binding) {
            // set stations and line
            this.startStation.text = startStationName
            this.endStation.text = endStationName
            this.lineName.text = trainName
            this.lineDirection.text = direction1
            // 没有中间站不显示站数
            if (stopNum == 0) {
                this.duration.text = formatDuration(duration)
            } else {
                this.duration.text =
                    "${StringDecoder.decode("", "")}${stopNum}${StringDecoder.decode("", "")}${formatDuration(duration)}"
            }
        }
        return binding.root
    }

    fun createStartView(
        context: Context, startStationName: String?, parent: ViewGroup
    ): View {
        val binding = LayoutBusLinePlanStartBinding.inflate(
            LayoutInflater.from(context), parent, true
        )
        binding.startText.text = startStationName
        return binding.root
    }

    fun createSubwayPlanView(
        context: Context, step: MassTransitRouteLine.TransitStep, parent: ViewGroup
    ): View {
        val binding = LayoutBusLinePlanSubwayBinding.inflate(
            LayoutInflater.from(context), parent, true
        )
        val duration = step.duration
        val info = step.busInfo
        val trainName = info.name
        val stopNum = info.stopNum
        val startStationName = info.departureStation
        val endStationName = info.arriveStation
        val direction = info.directText
        with(binding) {
            // set stations and line
            this.startStation.text = startStationName
            this.endStation.text = endStationName
            this.lineName.text = trainName
            this.lineDirection.text = direction
            this.duration.text =
                "${StringDecoder.decode("", "")}${stopNum}${StringDecoder.decode("", "")}${formatDuration(duration)}"
        }
        return binding.root
    }

    fun createTrainOrHsrPlanView(
        context: Context, step: MassTransitRouteLine.TransitStep, parent: ViewGroup
    ): View {
        // Safe calls make a missing train info or name count as not high-speed, choosing the
        // ordinary train layout.
        val isHsr = step.trainInfo?.name?.contains(Regex(StringDecoder.decode("", ""))) == true
        return if (isHsr) {
            createHsrPlanView(context, step, parent)
        } else {
            createTrainPlanView(context, step, parent)
        }
    }

    fun createTrainPlanView(
        context: Context, step: MassTransitRouteLine.TransitStep, parent: ViewGroup
    ): View {
        val binding = LayoutBusLinePlanTrainBinding.inflate(
            LayoutInflater.from(context), parent, true
        )
        val duration = step.duration
        val info = step.trainInfo
        val trainName = info.name
        // Unlike the high-speed row, this row always shows the stop count text, including when it
        // is 0.
        val stopNum = step.wayPoints?.takeIf { it.isNotEmpty() }?.size?.minus(1) ?: 0
        val startStationName = info.departureStation
        val endStationName = info.arriveStation
        val direction1 = endStationName + StringDecoder.decode("", "")
        with(binding) {
            // set stations and line
            this.startStation.text = startStationName
            this.endStation.text = endStationName
            this.lineName.text = trainName
            this.lineDirection.text = direction1
            this.duration.text =
                "${StringDecoder.decode("", "")}${stopNum}${StringDecoder.decode("", "")}${formatDuration(duration)}"
        }
        return binding.root
    }

    /**
     * Callback fired after each countdown pass in tick, once per registered listener.
     */
    interface TickListener {
        fun onTick()
    }

}
