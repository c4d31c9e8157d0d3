package com.peltenia.ptphoto.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The splash screen's loading bar: a horizontal progress bar (SplashActivity sets its max and progress). */
class SplashHorizontalProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal)
