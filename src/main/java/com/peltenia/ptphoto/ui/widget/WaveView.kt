/*
 * Draws one circle that grows from the centre and fades out once per periodMs, redrawing every
 * frame while the view is shown.
 */
package com.peltenia.ptphoto.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View

/**
 * 水波纹：从中心向外扩散、逐渐变淡的圆，显示时持续重绘
 */
class WaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var waveColor = Color.WHITE
    var periodMs = 1500L
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        val progress = (SystemClock.uptimeMillis() % periodMs).toFloat() / periodMs
        paint.color = waveColor
        paint.alpha = ((1 - progress) * 255).toInt()
        // With periodMs 1500 and an uptime of 10750 ms, progress is 250/1500 ≈ 0.17, so the radius
        // is 17% of half the smaller side and the alpha is 212.
        canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 2f * progress, paint)
        if (isShown) postInvalidateOnAnimation()
    }
}
