/*
 * Serializable reward entry with a mutable selection flag; id is declared outside the constructor,
 * so equals and copy ignore it.
 */
package com.peltenia.ptphoto.data.model.bean

data class LowGiftYuanBaoRewardBean(
    val awardAmount: Int,

    val awardMaterial: String,

    val awardContent: Int,

    var isSelect: Boolean
) : java.io.Serializable {
    var id = 0

}
