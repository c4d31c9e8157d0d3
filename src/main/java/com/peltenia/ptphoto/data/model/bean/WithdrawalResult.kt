/*
 * Immutable, Serializable result of a withdrawal, with status code and optional extra info.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class WithdrawalResult(
    val timeStamps: Long,  //时间戳
    val code: String,      //状态码
    val msg: String,
    val appendInfo: String?,
    val type: Int
) : Serializable
