/*
 * Starts endless scale animations on views and stores each AnimatorSet by view id, so that
 * stopAnimation can cancel it later.
 */
package com.peltenia.ptphoto.app.util

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

object AnimationUtil {


    /**
     * Keyed by View.id, so views that share an id, or have none, overwrite each other's entry; a
     * second start on one view keeps only the newest set.
     */
    private var animators = HashMap<Int, Any>()


    /**
     * 循环缩放动画（1.0 → 1.15 → 1.0）
     */
    fun startPulse(rv: View) {
        rv.visibility = View.VISIBLE

        val animatorSet = AnimatorSet()
        val scaleX = ObjectAnimator.ofFloat(rv, View.SCALE_X, 1f, 1.15f, 1f)
        val scaleY = ObjectAnimator.ofFloat(rv, View.SCALE_Y, 1f, 1.15f, 1f)
        scaleX.repeatCount = ObjectAnimator.INFINITE
        scaleY.repeatCount = ObjectAnimator.INFINITE
        // The set's one-second duration applies to each child, so one 1.0→1.15→1.0 cycle lasts a
        // second and then repeats.
        animatorSet.duration = 1000
        animatorSet.interpolator = DecelerateInterpolator()
        animatorSet.play(scaleX).with(scaleY)
        animatorSet.start()
        animators[rv.id] = animatorSet
    }


    /**
     * 循环呼吸缩放动画（0.9 → 1.0 → 0.9）
     */
    fun startBreathing(rv: View) {
        rv.visibility = View.VISIBLE

        val animatorSet = AnimatorSet()
        val scaleX = ObjectAnimator.ofFloat(rv, View.SCALE_X, 0.9f, 1f, 0.9f)
        val scaleY = ObjectAnimator.ofFloat(rv, View.SCALE_Y, 0.9f, 1f, 0.9f)
        scaleX.repeatCount = ObjectAnimator.INFINITE
        scaleY.repeatCount = ObjectAnimator.INFINITE
        animatorSet.duration = 1000
        // Linear timing gives an even rhythm, unlike the decelerating pulse.
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.play(scaleX).with(scaleY)
        animatorSet.start()
        animators[rv.id] = animatorSet
    }


    /**
     * 停止 View 上的缩放动画
     */
    fun stopAnimation(rv: View) {
        if (rv.visibility == View.VISIBLE) {
            // clearAnimation stops only a view Animation; the Animator started here is stopped
            // through the map below.
            rv.clearAnimation()

            if (animators.isNotEmpty()) {
                val temp = animators[rv.id]
                temp?.let {
                    if (it is AnimatorSet) {
                        it.cancel()
                        it.end()
                    } else if (it is ObjectAnimator) {
                        it.cancel()
                        it.end()
                    }
                }
            }
        }
    }
}
