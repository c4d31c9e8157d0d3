/*
 * Draws starCount circles, filling those below rating, and turns a finger lift into a whole-star
 * rating. setRating clamps the value, redraws and reports (stars, stars * 100 / starCount) to the
 * listener, for taps and code calls alike.
 */
package com.peltenia.ptphoto.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.ceil

/**
 * 评分星条（投诉页）：点按选 1..starCount 颗星，回调 (星数, 百分制得分)
 */
class StarRatingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var starCount = 5
    var rating = 0f
        private set
    private var listener: ((Float, Float) -> Unit)? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setOnStarChangeListener(l: (Float, Float) -> Unit) {
        listener = l
    }

    fun setRating(stars: Float) {
        rating = stars.coerceIn(0f, starCount.toFloat())
        invalidate()
        listener?.invoke(rating, rating * 100f / starCount)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && width > 0) {
            // With 5 stars on a 500 px view, a lift at x = 230 gives ceil(2.3) = 3 stars and a
            // score of 60. A lift at x = 0 still gives 1 star, and one beyond the width clamps to
            // 5.
            setRating(ceil(event.x * starCount / width).coerceAtLeast(1f))
            performClick()
        }
        // Returning true for every event keeps the ACTION_DOWN, so the later ACTION_UP arrives.
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The view asks for 32 dp of width per star and one star of height, unless the parent's
        // spec limits it.
        val size = (32 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(size * starCount, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val cell = width.toFloat() / starCount
        val radius = minOf(cell, height.toFloat()) / 2 * 0.8f
        for (i in 0 until starCount) {
            paint.color = if (i < rating) Color.rgb(0xFF, 0xAD, 0x0D) else Color.LTGRAY
            canvas.drawCircle(cell * i + cell / 2, height / 2f, radius, paint)
        }
    }
}
