/*
 * Serializable card data; received and selected are the only mutable fields, and subscript may be
 * null.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class ExtractCards(
    val money: Double,
    val type: Int,
    val sort:Int,
    val subscript:String?,
    val id: Int,
    val haveReceiveNumber:Int,
    var received:Boolean,
    var selected:Boolean
):Serializable
