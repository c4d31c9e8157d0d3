/*
 * Serializable wrapper around one task list, with data-class equality and copy.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class EverydayWithdrawStatus(
    val taskInfo: List<TaskInfo>
) : Serializable
