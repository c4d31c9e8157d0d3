/*
 * Serializable wrapper holding only a single url string.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class AliSignBean(
    val url : String,
) : Serializable
