/*
 * Runs views made by a factory across the view from right to left, posting one new item at a time
 * from a self-rescheduling Runnable. Items take data in order, wrapping round the list, and fill
 * the display lines in turn; each item is removed when its animation ends. Settings can change at
 * any time and apply from the next item, and nothing runs until start is called.
 */
package com.peltenia.ptphoto.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.animation.doOnEnd
import android.animation.ObjectAnimator
import kotlin.random.Random

/** Danmaku view: items from the factory run right to left over a number of lines, one at a time. */
class BarrageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface BarrageItemFactory {
        fun createItem(context: Context?, `object`: Any?, position: Int): View
    }

    private var data: List<Any?> = emptyList()
    private var factory: BarrageItemFactory? = null
    private var lines = 1
    private var minInterval = 1000L
    private var maxInterval = 1000L
    private var animationTime = 5000L
    private var position = 0

    fun setData(list: List<Any?>, factory: BarrageItemFactory) {
        data = list
        this.factory = factory
    }

    fun setDisplayLines(lines: Int) { this.lines = maxOf(1, lines) }
    fun setMinIntervalTime(time: Long) { minInterval = time }
    fun setMaxIntervalTime(time: Long) { maxInterval = time }
    fun setAnimationTime(time: Long) { animationTime = time }

    fun start() {
        // Dropping a pending run first keeps repeated start calls from running two chains at once.
        removeCallbacks(next)
        post(next)
    }

    private val next: Runnable = object : Runnable {
        override fun run() {
            // An empty list or a detached view ends the chain without a new post, as does a
            // missing factory below; start must then be called again.
            if (data.isEmpty() || !isAttachedToWindow) return
            val item = factory?.createItem(context, data[position % data.size], position) ?: return
            val line = position % lines
            position++
            addView(item)
            val itemHeight = item.layoutParams?.height?.takeIf { it > 0 } ?: run {
                val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                item.measure(spec, spec)
                item.measuredHeight
            }
            item.translationY = (line * itemHeight).toFloat()
            ObjectAnimator.ofFloat(item, View.TRANSLATION_X, width.toFloat(), -width.toFloat()).apply {
                duration = animationTime
                doOnEnd { removeView(item) }
                start()
            }
            // The next item comes after a random delay in [min, max) ms, or after exactly min when
            // max is not larger.
            postDelayed(this, if (maxInterval > minInterval) Random.nextLong(minInterval, maxInterval) else minInterval)
        }
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(next)
        super.onDetachedFromWindow()
    }
}
