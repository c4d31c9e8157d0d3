package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

/**
 * 元宝模板
 */
data class YuanBaoTemplate(
    val extractMaxAmount: Double,
    val extractMinAmount: Double,
    val id: Int,
    val yuanBaoExchangeRate: Int
) : Serializable
