/*
 * Immutable, Serializable withdrawal snapshot; cash and extractable amounts are Double, while the
 * held yuanBao count is Int.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class IngotsWithdrawBean(
    val userHaveCashNum: Double,
    val userHaveYuanBaoNum: Int, // 等值元宝
    val canExtractYuanBaoNum: Double,
    val yuanBaoTemplate: YuanBaoTemplate
) : Serializable {

}
