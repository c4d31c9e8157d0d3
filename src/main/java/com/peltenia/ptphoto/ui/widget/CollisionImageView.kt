/*
 * Moves an image around inside its parent's padded area and reverses it off the edges. Each onDraw
 * advances the position by the current velocity, compares the view's rectangle with the parent's
 * inner bounds, and on contact reverses the affected axis at a randomly chosen speed tier.
 * invalidate then requests the next frame, so motion continues for as long as the view keeps
 * drawing.
 */
package com.peltenia.ptphoto.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.peltenia.ptphoto.StringDecoder
import kotlin.random.Random

/**
 * 碰撞移动的ImageView
 */
class CollisionImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatImageView(context, attrs, defStyle) {
    companion object{
        @JvmField
        val TAG = StringDecoder.decode("", "")
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var velocityX = 0.0f
    private var velocityY = 0.0f
    private var speedsX = ArrayList<Float>()
    private var speedsY = ArrayList<Float>()
    private var indexX = 0
    private var indexY = 0

    /**
     * This must come after the speed lists and indices, because Kotlin runs initializers in
     * declaration order; the view starts at zero velocity until setBaseSpeed is called again.
     */
    init {
        setBaseSpeed(0.0f, 0.0f)
    }

    /**
     * These hold the last reversal time per axis in milliseconds, so a view that still overlaps an
     * edge on the next frames is not flipped back.
     */
    private var lastBounceTimeX = 0L
    private var lastBounceTimeY = 0L

    /**
     * 贴图边缘了
     */
    private fun bounceAtEdges(){
        if (null == parent)
            throw NullPointerException(StringDecoder.decode("", ""))

        val vg = parent as ViewGroup
        val boundsRect = Rect(
                vg.paddingLeft,
                vg.paddingTop,
                vg.width  - vg.paddingRight,
                vg.height - vg.paddingBottom
        )
        val selfRect = Rect(
                this.x.toInt(),
                this.y.toInt(),
                (this.x + this.width).toInt(),
                (this.y + this.height).toInt()
        )
        // Rect.contains also accepts edges that coincide, so nothing happens until the view
        // crosses past a bound.
        if (boundsRect.contains(selfRect))
            return

        // The upper bound is exclusive, which gives 0 to 2, one index per speed tier.
        indexX = Random.nextInt(0,3)
        indexY = Random.nextInt(0,3)

        val increasedSpeedX = speedsX[indexX]
        val increasedSpeedY = speedsY[indexY]
        Log.i(TAG, StringDecoder.decode("", ""))
        /** left/right */
        if (selfRect.left <= boundsRect.left || selfRect.right >= boundsRect.right) {
            val now = System.currentTimeMillis()
            if (now - lastBounceTimeX < 300)
                return

            lastBounceTimeX = now
            Log.i(TAG, StringDecoder.decode("", "") + velocityX)
            // A positive velocity becomes negative and anything else becomes positive; with base
            // 2.0 and tier 2, moving right at 2.0 into the right edge gives -2.4.
            velocityX = if (velocityX > 0)  -increasedSpeedX else increasedSpeedX
        }
        /** top/bottom */
        if (selfRect.top <= boundsRect.top || selfRect.bottom >= boundsRect.bottom) {
            val now = System.currentTimeMillis()
            if (now - lastBounceTimeY < 300)
                return

            lastBounceTimeY = now
            Log.i(TAG, StringDecoder.decode("", "") + velocityY)
            velocityY = if (velocityY > 0)  -increasedSpeedY else increasedSpeedY
        }
    }

    private fun step(){
        val newX = (this.x + velocityX)
        val newY = (this.y + velocityY)
        this.x = newX
        this.y = newY
    }

    /**
     * This builds three tiers of 1.0, 1.1 and 1.2 times the base, so 10 gives 10, 11 and 12, and
     * restarts motion with the tiers' sign at the current indices.
     */
    fun setBaseSpeed(speedX: Float, speedY: Float){
        speedsX.clear()
        speedsX.add(speedX)
        speedsX.add(speedX * 1.1f)
        speedsX.add(speedX * 1.2f)
        speedsY.clear()
        speedsY.add(speedY)
        speedsY.add(speedY * 1.1f)
        speedsY.add(speedY * 1.2f)
        this.velocityX = speedsX[indexX]
        this.velocityY = speedsY[indexY]
    }

    /**
     * The view moves one step per frame, so speed is in pixels per drawn frame.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        step()
        bounceAtEdges()
        invalidate()
    }

}
