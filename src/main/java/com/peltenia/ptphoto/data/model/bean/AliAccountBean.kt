/*
 * Serializable wrapper holding only the signing status code described beside it.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class AliAccountBean(
    val status: Int,       //签约状态：-1未签约，0已进入并未操作，1完成提现绑定签约
) : Serializable
