/*
 * Runs a five-light reaction test and shows a summary when it ends. Tapping start hides the start
 * button and calls nextTimer, which arms a 7000 ms timeout and waits on RxTimers.timer(2000)
 * before toLight. toLight lights the image in a colour from RandomIndexDeck, stores startTime and
 * starts a ticker that writes the elapsed time into tv_bottom_time. A tap on the light, or the
 * timeout through chuCha, parses that text as the reading, updates the best time and the running
 * total, and calls nextTimer again. Once five lights have been shown, nextTimer fills the result
 * page.
 */
package com.peltenia.ptphoto.ui.fragment.approval

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.LogUtils
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeButton
import com.hjq.shape.view.ShapeImageView
import com.hjq.shape.view.ShapeTextView
import com.peltenia.ptphoto.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.databinding.FragmentReactionTestBinding
import com.peltenia.ptphoto.utils.RxTimers
import com.peltenia.ptphoto.viewmodel.state.RankingViewModel
import kotlin.random.Random
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible

class ReactionTestFragment : BaseFragment1<RankingViewModel, FragmentReactionTestBinding>() {

    /**
     * Nine colours, indexed by RandomIndexDeck, whose values stay within 0..8.
     */
    private val slots: IntArray = intArrayOf(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.BLACK, Color.DKGRAY, Color.GRAY)
    /**
     * Set when a light comes on; the ticker measures from this moment.
     */
    private var startTime: Long = 0
    /**
     * Counts lights shown, because toLight increments it; a value of 5 ends the round in
     * nextTimer.
     */
    var clickCount = 0

    /**
     * initTime reassigns this with Handler(), which binds to the looper of the calling thread.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())
    private var ticker: Runnable? = null
    // Records the current reading on its own when the light is not tapped in time
    private var timeOutRunnable: Runnable? = null

    private val indexDeck = RandomIndexDeck()
    private var rememberIndex: Int = 0
    private var reactionTime: Double = 0.0
    /**
     * Running sum of the readings in the current round.
     */
    private var explosionCount: Double = 0.0
    /**
     * Lowest reading so far; compareDoubles only lowers it.
     */
    private var bestTime: Double = 5.0
    private var averageTime: Double = 5.0

    override fun initView(savedInstanceState: Bundle?) {
        initFragmentArg()
        initClick()
        initTime()
        requireView().findViewById<ConstraintLayout>(R.id.cl_test_speed).gone()
        requireView().findViewById<TextView>(R.id.tv_bottom_time).text = StringDecoder.decode("", "")
        stopTime()
        // Built last in initView; nextTimer posts it only when it is non-null, so rounds started
        // earlier would have no timeout.
        timeOutRunnable = Runnable {
            chuCha()
        }
    }

    private fun initFragmentArg() {
        // Null arguments give null, so the back button is hidden unless the flag is explicitly
        // true.
        val boo = arguments?.getBoolean(args)
        view?.findViewById<ImageView>(R.id.img_back)?.visibility = if (boo == true) View.VISIBLE else View.GONE
    }

    private fun initClick() {
        setOnclickNoRepeat(
            requireView().findViewById(R.id.tv_start),
            requireView().findViewById(R.id.img_main_color),
            requireView().findViewById(R.id.btn_try_again_test),
            requireView().findViewById(R.id.img_back)
        ) {
            if (it == requireView().findViewById<TextView>(R.id.tv_start)) {
                // The light stays unclickable until toLight turns it on, so early taps do nothing.
                requireView().findViewById<ShapeImageView>(R.id.img_main_color).isClickable = false
                requireView().findViewById<TextView>(R.id.tv_start).invisible()
                requireView().findViewById<ConstraintLayout>(R.id.cl_test_speed).visible()
                nextTimer()
            } else if (it == requireView().findViewById<ShapeImageView>(R.id.img_main_color)) {
                requireView().findViewById<ShapeImageView>(R.id.img_main_color).isClickable = false
                timeOutStopTime()
                reactionTime = requireView().findViewById<TextView>(R.id.tv_bottom_time).text.toString().toDouble()
                bestTime = compareDoubles(reactionTime)
                explosionCount += reactionTime
                LogUtils.e(StringDecoder.decode("", ""), StringDecoder.decode("", "")+reactionTime)
                // Stops the ticker so the display holds the reading while the next light is
                // pending.
                stopTime()
                nextTimer()
            } else if (it == requireView().findViewById<ImageView>(R.id.img_back)) {
                activity?.finish()
            } else if (it == requireView().findViewById<ShapeButton>(R.id.btn_try_again_test)) {
                requireView().findViewById<ConstraintLayout>(R.id.cl_test_speed).gone()
                requireView().findViewById<TextView>(R.id.tv_start).visible()
                requireView().findViewById<ShapeTextView>(R.id.shapeTextView9).visible()
                requireView().findViewById<ShapeConstraintLayout>(R.id.lc_result_page).gone()
                stopTime()
                clickCount = 0
                requireView().findViewById<TextView>(R.id.tv_collect_select).text = clickCount.toString()
                // Resets the tallies for a new round; with best starting at 7.0, the first reading
                // of 7.0 or less becomes the best.
                bestTime = 7.0
                explosionCount = 0.0
                averageTime = 0.0
                requireView().findViewById<TextView>(R.id.tv_total_time).text = StringDecoder.decode("", "")
                requireView().findViewById<TextView>(R.id.tv_bottom_time).text = StringDecoder.decode("", "")
            }
        }
    }

    private fun initTime() {
        handler = Handler()
        val r: Runnable = object : Runnable {
            @SuppressLint("")
            override fun run() {
                val now = System.currentTimeMillis()
                // For 1234 ms elapsed, ms = 234 and s = 1.
                val ms: Int = ((now - startTime) % 1000).toInt()
                val s: Int = ((now - startTime) / 1000).toInt()
                view?.findViewById<TextView>(R.id.tv_bottom_time)?.text =
                    String.format(StringDecoder.decode("", ""), s, ms)
                // Reposts itself about every millisecond until stopTime removes it.
                handler.postDelayed(this, 1)
            }
        }
        ticker = r
    }

    private fun timeOutStopTime() {
        // Cancels only the pending timeout; the ticker keeps running.
        timeOutRunnable?.let { handler.removeCallbacks(it) }
    }


    /**
     * The timeout path does the same bookkeeping as a tap, but takes whatever the display shows
     * after the wait.
     */
    private fun chuCha(){
        reactionTime = requireView().findViewById<TextView>(R.id.tv_bottom_time).text.toString().toDouble()
        bestTime = compareDoubles(reactionTime)
        explosionCount += reactionTime
        LogUtils.e(StringDecoder.decode("", ""), StringDecoder.decode("", "")+reactionTime)
        nextTimer()
    }

    /**
     * A reading of 0.0 returns 10.0, which the callers store as bestTime. Otherwise, with best 5.0
     * and a reading of 0.42, the best becomes 0.42; a later 0.6 leaves it at 0.42.
     */
    private fun compareDoubles(points: Double): Double{
        return if (points == 0.0){
            10.0
        }else{
            if (bestTime >= points){
                bestTime = points
            }
            bestTime
        }
    }

    @SuppressLint("SuspiciousIndentation", "")
    private fun nextTimer() {
        // The fifth light's reading triggers this branch, because clickCount already reached 5
        // when that light came on.
        if (clickCount == 5) {
            requireView().findViewById<ConstraintLayout>(R.id.cl_test_speed).gone()
            requireView().findViewById<TextView>(R.id.tv_start).gone()
            requireView().findViewById<ShapeTextView>(R.id.shapeTextView9).gone()
            requireView().findViewById<ShapeConstraintLayout>(R.id.lc_result_page).visible()
            averageTime = scaleByFive(explosionCount)
            // This cuts to five characters rather than rounding, so a total of 2.1345 shows
            // "2.134".
            if (averageTime.toString().length >= 5 && explosionCount.toString().length >= 5) {
                requireView().findViewById<TextView>(R.id.tv_total_time).text = explosionCount.toString().substring(0, 5)
                requireView().findViewById<TextView>(R.id.tv_total_time).text = explosionCount.toString().substring(0, 5)
            } else {
                requireView().findViewById<TextView>(R.id.tv_total_time).text = explosionCount.toString()
                requireView().findViewById<TextView>(R.id.tv_average_time).text = StringDecoder.decode("", "")+averageTime+""
            }
            requireView().findViewById<TextView>(R.id.tv_fest_time).text = StringDecoder.decode("", "")+ bestTime +""
            // The average is cut the same way, so 0.4269 shows "0.426".
            requireView().findViewById<TextView>(R.id.tv_average_time).text =
                StringDecoder.decode(
                    "",
                    ""
                ) + averageTime.toString().take(5) + ""
            // The rating is taken from the sum of the five readings, not from the average.
            requireView().findViewById<TextView>(R.id.tv_surmount_people).text =
                StringDecoder.decode("", "") + rateSpeed(explosionCount) + StringDecoder.decode(
                    "",
                    ""
                )
            LogUtils.e(StringDecoder.decode("", ""), StringDecoder.decode("", "")+explosionCount.toString().length)
            stopTime()
        } else {
            stopTime()
            // The timeout is counted from this call, so it also covers the wait before the light
            // comes on.
            if (timeOutRunnable != null) {
                handler.postDelayed(timeOutRunnable!!, 7000)
            }
            rxTimes()
        }
    }


    private fun rxTimes() {
        // Successful emissions light the next colour; errors go to things.
        RxTimers.timer(2000)
            .subscribe({
                toLight(it)
            },{
                things(it)
            })
    }

    private fun toLight(it: Long) {
        // No view is left after the fragment has gone, so no light is shown and no timing starts.
        view ?: return // 界面已离开，不再亮灯和计时
        // Chosen without repeats until the deck empties.
        rememberIndex = indexDeck.nextIndex()
        LogUtils.e(StringDecoder.decode("", ""), StringDecoder.decode("", "")+rememberIndex)
        val intRes: Int = slots[rememberIndex]
        clickCount++
        view?.findViewById<TextView>(R.id.tv_collect_select)?.text = clickCount.toString()
        view?.findViewById<ShapeImageView>(R.id.img_main_color)?.shapeDrawableBuilder?.setSolidColor(
            intRes)?.intoBackground()
        view?.findViewById<ShapeImageView>(R.id.img_main_color)?.isClickable = true
        startTime = System.currentTimeMillis()
        // The ticker is null only until initTime has run.
        if (ticker != null) {
            handler.postDelayed(ticker!!, 1)
        }
    }

    private fun things(it: Throwable) {

    }

    // Hands out indices without repeats; once used up it refills with 0..7
    class RandomIndexDeck {
        /**
         * The first pool holds all nine slot indices, so the first nine draws are a permutation of
         * 0..8.
         */
        private var pool = (0..8).toMutableList()
        private val random = Random.Default

        fun nextIndex(): Int {
            if (pool.isEmpty()) pool = (0..7).toMutableList()
            // A random position in the remaining pool; removing it means no index repeats within a
            // pool.
            val pos = random.nextInt(pool.size)
            val idx = pool.removeAt(pos)
            return idx
        }
    }

    private fun rateSpeed(points: Double): String {
        // The input is compared against rising thresholds; the first one it is below picks the
        // label, and 25 or more gives the last label.
        return if (points < 0.3) {
            StringDecoder.decode("", "")
        } else if (points < 0.4) {
            StringDecoder.decode("", "")
        } else if (points < 0.5) {
            StringDecoder.decode("", "")
        } else if (points < 1.5) {
            StringDecoder.decode("", "")
        } else if (points < 3.0) {
            StringDecoder.decode("", "")
        } else if (points < 5) {
            StringDecoder.decode("", "")
        } else if (points < 10) {
            StringDecoder.decode("", "")
        } else if (points < 25) {
            StringDecoder.decode("", "")
        } else {
            StringDecoder.decode("", "")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        // Removes the timeout so chuCha cannot run after the fragment is destroyed.
        timeOutStopTime()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the ticker once the views it writes to are gone.
        stopTime()
    }

    override fun onStop() {
        super.onStop()
        LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        // Cancels the pending timeout when the screen is no longer visible.
        timeOutStopTime()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

    }

    private fun scaleByFive(points: Double): Double {
        // Five is the number of lights in a round, so a sum of 2.1 gives an average of 0.42.
        return points / 5
    }

    private fun stopTime() {
        if (ticker != null)
            // Removes queued ticks, which stops the repeating ticker.
            handler.removeCallbacks(ticker!!)
    }

    companion object {
        /**
         * The argument key that initFragmentArg reads for the back-button flag.
         */
        private val args: String = StringDecoder.decode("", "")
    }
}
