/*
 * A vertical, centred LinearLayout holding one centred TextView; setDescription sets its text, and
 * null clears it.
 */
package com.peltenia.ptphoto.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** Shown in place of an empty list, with a line of description. */
class BusLineEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val descriptionView = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(descriptionView)
    }

    /**
     * Only the text changes; the view's visibility is left to the caller.
     */
    fun setDescription(text: String?) {
        descriptionView.text = text
    }
}
