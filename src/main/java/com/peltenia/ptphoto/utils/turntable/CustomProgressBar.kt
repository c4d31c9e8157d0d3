/*
 * A custom View that draws a rounded horizontal track, a filled part proportional to progress over
 * maxProgress, and evenly spaced circular markers coloured by whether they lie inside the filled
 * part. Each setter stores its value and calls invalidate, so onDraw reads the current state on
 * the next frame.
 */
package com.peltenia.ptphoto.utils.turntable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.peltenia.ptphoto.StringDecoder

class CustomProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { // 进度/指示点颜色
        color = Color.parseColor(StringDecoder.decode("", ""))
    }
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { // 轨道颜色
        color = Color.parseColor(StringDecoder.decode("", ""))
    }
    /**
     * The initial colour is overwritten for every marker in onDraw.
     */
    private val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { // 指示点画笔
        color = Color.parseColor(StringDecoder.decode("", ""))
    }
    private var progress = 0
    private var maxProgress = 100

    private var markerCount = 3 // 指示点数量（默认3）

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val totalWidth = width
        val totalHeight = height
        // The multiply is done in Int before the float divide; for example, progress 30, max 100
        // and width 200 give 60 px.
        val progressWidth = progress * totalWidth / maxProgress.toFloat() // 计算当前进度对应的宽度

        // 绘制背景（未填充部分）
        val backgroundRect = RectF(0f,
            totalHeight / 4f,
            totalWidth.toFloat(),
            (totalHeight * 3 / 4f))
        // The track covers the middle half of the height, from one quarter to three quarters, with
        // a corner radius of half the height.
        canvas.drawRoundRect(
            backgroundRect,
            totalHeight / 2f,
            totalHeight / 2f,
            backgroundPaint
        )

        // 绘制进度（已填充部分）
        val progressRect = RectF(0f,
            totalHeight / 4f,
            progressWidth,
            (totalHeight * 3 / 4f))
        canvas.drawRoundRect(
            progressRect,
            totalHeight / 2f,
            totalHeight / 2f,
            progressPaint
        )

        // 绘制指示点（均匀分布在进度条上）
        val markerRadius = totalHeight / 2f
        // For example, width 300, height 20 and three markers give radius 10 and interval
        // (300−10)/3 ≈ 96.7, with centres at 96.7, 193.3 and 290, so the last circle ends at the
        // right edge.
        val markerInterval = (totalWidth - markerRadius) / markerCount // 均匀分布间隔（避免顶到边缘）
        for (i in 1..markerCount) {
            val markerX = i * markerInterval
            // 指示点颜色：已填充区域内用进度色，未填充区域用背景色
            markerPaint.color = progressPaint.color
            // A marker exactly at the fill edge keeps the progress colour.
            if (markerX > progressWidth) {
                markerPaint.color = backgroundPaint.color
            }

            // The centre y equals the radius, so each circle spans the full view height, taller
            // than the track.
            canvas.drawCircle(markerX, markerRadius, markerRadius, markerPaint)
        }
    }

    /**
     * A count of zero or less draws no markers because the loop range is empty.
     */
    fun setMarkerCount(count: Int) {
        markerCount = count
        invalidate()
    }

    fun setMaxProgress(max: Int) {
        maxProgress = max
        invalidate()
    }

    fun setProgress(value: Int) {
        progress = value
        invalidate()
    }
}
