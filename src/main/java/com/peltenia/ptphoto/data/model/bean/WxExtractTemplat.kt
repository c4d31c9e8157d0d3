package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

/**
 * 微信提现模板
 */
data class WxExtractTemplat(
    val name: String, //名称
    val priorLevel: String, //优先级
    val extractExplainText: String, //提现说明文案
    val extractExplainAmount: Double, //提现说明具体金额
    val extractTitleText: String, // 提现标题文案
    val extractTitleAmount: Double //提现标题具体金额
) : Serializable
