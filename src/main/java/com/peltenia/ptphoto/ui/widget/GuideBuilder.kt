/*
 * Holds the settings for one guide highlight around an anchor view: an optional rectangle, a shape
 * code, a layout resource, a mask colour, padding, a background drawable and several callbacks.
 * Instances come only from create, because the constructor is private, and every setter returns
 * the same builder so calls can be chained. The public getters let other code read the values
 * back, while the private setters keep changes going through this class.
 */
package com.peltenia.ptphoto.ui.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.LayoutRes

/**
 * create passes null for highlightRect, so builders made through it hold only the anchor view and
 * shape.
 */
class GuideBuilder private constructor(
    val highlightRect: RectF? = null,
    val anchorView: View? = null,
    val highlightShape: Int = 0,
) {
    var layoutRes: Int = 0
        private set
    var maskColor: Int = 0
        private set
    /**
     * -1 stays the value until setPadding is called; no other setter here changes it.
     */
    var padding: Int = -1
        private set
    var drawCallback: ((Canvas, RectF, Paint) -> Unit)? = null
        private set
    var dismissCallback: ((EasyGuideLayer.GuideHighlight) -> Unit)? = null
        private set
    var showCallback: ((EasyGuideLayer.GuideHighlight) -> Unit)? = null
        private set
    var positionCallback: ((anchorView: Point, rect: RectF, viewSize: View) -> Unit)? = null
        private set
    var viewCallback: ((View, EasyGuideLayer.GuideHighlight) -> Unit)? = null
        private set
    var backgroundDrawable: Drawable? = null
        private set

    fun setMaskColor(maskColor: Int): GuideBuilder {
        this.maskColor = maskColor
        return this
    }

    fun setPadding(padding: Int): GuideBuilder {
        this.padding = padding
        return this
    }

    /**
     * Choosing a layout also clears backgroundDrawable, so the two are not both kept set by this
     * setter.
     */
    fun setLayoutRes(@LayoutRes layoutRes: Int): GuideBuilder {
        this.layoutRes = layoutRes
        this.backgroundDrawable = null
        return this
    }


    fun setDrawCallback(drawCallback: ((Canvas, RectF, Paint) -> Unit)?): GuideBuilder {
        this.drawCallback = drawCallback
        return this
    }

    fun setShowCallback(showCallback: ((EasyGuideLayer.GuideHighlight) -> Unit)?): GuideBuilder {
        this.showCallback = showCallback
        return this
    }

    fun setDismissCallback(dismissCallback: ((EasyGuideLayer.GuideHighlight) -> Unit)?): GuideBuilder {
        this.dismissCallback = dismissCallback
        return this
    }

    fun setViewCallback(viewCallback: ((View, EasyGuideLayer.GuideHighlight) -> Unit)?): GuideBuilder {
        this.viewCallback = viewCallback
        return this
    }

    companion object {
        fun create(view: View, highlightShape: Int = 0): GuideBuilder {
            return GuideBuilder(null, view, highlightShape)
        }
    }

}
