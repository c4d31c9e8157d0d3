/*
 * Serializable draw countdown and award number; luckNumId is declared in the body, so equals and
 * copy leave it out.
 */
package com.peltenia.ptphoto.data.model.bean

data class LowGiftYuanBaoConfig(
    val drawCountdown: Int,

    val awardNum: Int
) : java.io.Serializable {
    var luckNumId = 0

}
