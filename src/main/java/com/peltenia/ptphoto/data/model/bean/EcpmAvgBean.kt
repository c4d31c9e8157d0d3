/*
 * Serializable wrapper around a single read-only integer, userEcpmAvg.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class EcpmAvgBean(
    val userEcpmAvg: Int,
) : Serializable
