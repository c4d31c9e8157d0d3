/*
 * Pairs an ImageView (ponit) with a TextView (titleView), so it holds live views rather than plain
 * data.
 */
package com.peltenia.ptphoto.data.model.bean

import android.widget.ImageView
import android.widget.TextView

data class FontSettingBean(
        var ponit: ImageView,
        var titleView: TextView
)
