/*
 * Wraps a single guide state that defaults to STATE_UNSELECT (0) and is meant to hold one of the
 * four constants.
 */
package com.peltenia.ptphoto.data.model.bean

data class NavNewGuideBean(var state: Int = 0) {
    companion object {
        const val STATE_UNSELECT = 0
        const val STATE_SELECT = 1
        const val STATE_OPEN = 2
        const val STATE_NO = 3 // 不显示
    }
}
