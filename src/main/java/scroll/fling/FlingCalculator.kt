/*
 * Converts between fling velocity and total fling distance with a deceleration model based on the
 * platform scroll friction and screen density. splineFlingDistance and splineFlingVelocity are
 * inverses of each other, apart from truncation to Int.
 */
package scroll.fling

import android.content.Context
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln

class FlingCalculator(context: Context) {

    companion object {
        private val decelerationRate = (ln(0.78) / ln(0.9)).toFloat()
        private val scrollFriction = ViewConfiguration.getScrollFriction()

        /**
         * Lives in the companion, so all instances share it, and each construction overwrites it
         * with the latest context's density.
         */
        private var flingScale = 0.0f
    }

    init {
        val inch = 160.0f
        // density times 160 gives pixels per inch; the other factors are used as they stand.
        flingScale = context.resources.displayMetrics.density * inch * 386.0878f * 0.84f
    }

    private fun logVelocity(velocity: Int): Double {
        // A zero velocity gives ln(0), which is negative infinity, so splineFlingDistance returns
        // 0.
        return ln((0.35f * abs(velocity) / (scrollFriction * flingScale)).toDouble())
    }

    private fun logDistance(distance: Double): Double {
        return (decelerationRate - 1) * ln(distance / (scrollFriction * flingScale)) / decelerationRate
    }

    fun splineFlingDistance(velocity: Int): Double {
        return exp(logVelocity(velocity) * (decelerationRate / (decelerationRate - 1.0))) * (scrollFriction * flingScale)
    }

    /**
     * Transform distance into velocity to fling.
     * @param distance distance to scroll
     * @return velocity of the fling
     */
    fun splineFlingVelocity(distance: Double): Int {
        // Truncation to Int means splineFlingDistance of the result can fall slightly below
        // distance; abs keeps the result non-negative.
        return abs((exp(logDistance(distance)) * scrollFriction * flingScale / 0.35f).toInt())
    }
}
