package com.peltenia.ptphoto.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.baidu.mapapi.map.TextureMapView

/** The map view the screens' layouts hold. */
class MyMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    TextureMapView(context, attrs, defStyleAttr)
