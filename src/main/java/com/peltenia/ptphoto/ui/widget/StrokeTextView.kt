/*
 * Draws the text twice in onDraw: first as an outline in strokeColor at strokeWidthPx, then filled
 * in the text colour.
 */
package com.peltenia.ptphoto.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 描边文字：先用描边色画一遍文字轮廓，再画正常文字
 */
class StrokeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    var strokeColor = Color.WHITE
    var strokeWidthPx = 2 * resources.displayMetrics.density

    fun setBackGroundColor(color: String) {
        // Color.parseColor throws on strings it can't read; a new colour shows at the next draw.
        strokeColor = Color.parseColor(color)
    }

    override fun onDraw(canvas: Canvas) {
        // The fill colour is saved first, since setTextColor swaps it out for the outline pass.
        val fill = currentTextColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidthPx
        setTextColor(strokeColor)
        super.onDraw(canvas)
        paint.style = Paint.Style.FILL
        setTextColor(fill)
        super.onDraw(canvas)
    }
}
