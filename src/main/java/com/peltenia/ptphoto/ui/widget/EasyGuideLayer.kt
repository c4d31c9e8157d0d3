/*
 * Builds a full-screen guide over an activity: call with, then the chained setters and addItem,
 * then show. show adds one overlay to the window's decor view. Each time the overlay draws, it
 * paints the mask colour and cuts one hole per item, so the holes follow their anchors. Each item
 * that has a layout gets it inflated under its hole, and its callbacks run on show and dismiss.
 * dismiss removes the overlay and ends the whole guide, not a single item.
 */
package com.peltenia.ptphoto.ui.widget

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A new-user guide over the whole activity: a mask in the background colour with a hole over each item's anchor
 * view, and each item's guide layout under its anchor.
 */
class EasyGuideLayer private constructor(private val activity: Activity) {

    /** One shown item; dismissing it closes the guide. */
    inner class GuideHighlight(val item: GuideBuilder) {
        fun dismiss() = this@EasyGuideLayer.dismiss()
    }

    private val highlights = ArrayList<GuideHighlight>()
    private var maskColor = Color.TRANSPARENT
    private val holePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val overlay = object : FrameLayout(activity) {
        init {
            setWillNotDraw(false)
            // A software layer lets the CLEAR paint erase the overlay's own pixels, so the screen
            // beneath shows through the holes.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            // Being clickable makes the overlay take the touches that reach it, so views under the
            // mask can't be tapped.
            isClickable = true
        }

        override fun onDraw(canvas: Canvas) {
            canvas.drawColor(maskColor)
            for (highlight in highlights) {
                val rect = anchorRect(highlight.item)
                // When an item has a drawCallback, it draws that item's hole with holePaint in
                // place of the plain rectangle.
                highlight.item.drawCallback?.invoke(canvas, rect, holePaint) ?: canvas.drawRect(rect, holePaint)
            }
        }
    }

    fun dismissOnClickOutside(): EasyGuideLayer {
        overlay.setOnClickListener { dismiss() }
        return this
    }

    fun setBackgroundColor(color: Int): EasyGuideLayer {
        maskColor = color
        return this
    }

    fun addItem(item: GuideBuilder): EasyGuideLayer {
        highlights.add(GuideHighlight(item))
        return this
    }

    fun show() {
        val decor = activity.window.decorView as ViewGroup
        // The overlay must have no parent here, so show is called once while the guide is up.
        decor.addView(overlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        for (highlight in highlights) {
            val item = highlight.item
            if (item.layoutRes != 0) {
                val guide = LayoutInflater.from(activity).inflate(item.layoutRes, overlay, false)
                val rect = anchorRect(item)
                overlay.addView(guide, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
                    leftMargin = rect.left.toInt()
                    topMargin = rect.bottom.toInt()
                })
                item.viewCallback?.invoke(guide, highlight)
            }
            item.showCallback?.invoke(highlight)
        }
    }

    fun dismiss() {
        // Returns early when the overlay is already detached, so a second dismiss runs no
        // callbacks.
        val parent = overlay.parent as? ViewGroup ?: return
        parent.removeView(overlay)
        highlights.forEach { it.item.dismissCallback?.invoke(it) }
    }

    /** The anchor's place on the overlay, widened by the item's padding. */
    private fun anchorRect(item: GuideBuilder): RectF {
        // A fixed highlightRect wins over the anchor, and with neither set the hole is an empty
        // rect.
        item.highlightRect?.let { return RectF(it) }
        val anchor = item.anchorView ?: return RectF()
        val at = IntArray(2).also { anchor.getLocationInWindow(it) }
        val self = IntArray(2).also { overlay.getLocationInWindow(it) }
        val pad = item.padding.coerceAtLeast(0).toFloat()
        val left = (at[0] - self[0]).toFloat()
        val top = (at[1] - self[1]).toFloat()
        // For an anchor at window (100, 300) sized 200 by 50, an overlay at (0, 0) and padding 8,
        // the rect is (92, 292, 308, 358). A negative padding counts as 0.
        return RectF(left - pad, top - pad, left + anchor.width + pad, top + anchor.height + pad)
    }

    companion object {
        fun with(activity: Activity) = EasyGuideLayer(activity)
    }
}
