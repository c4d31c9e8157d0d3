/*
 * Serializable task item; only the constructor fields affect equals, hashCode and copy, so the two
 * display flags below do not.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class ItemBean(
    val id: Int,
    val taskType: Int,
    val rewardMoney: Double,
    val totalTaskNum: Int,
    val taskProgress: Int,
    val received: Boolean
):Serializable {
    //是否需要高亮 默认false
    var isHighLight: Boolean = false
    //是否显示手
    var isShowHand: Boolean = false
}
