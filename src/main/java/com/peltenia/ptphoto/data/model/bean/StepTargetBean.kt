/*
 * Pairs a dateTime string with a mutable isSelect flag, and is Java-serializable.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class StepTargetBean(
    var dateTime: String,
    var isSelect: Boolean
): Serializable
