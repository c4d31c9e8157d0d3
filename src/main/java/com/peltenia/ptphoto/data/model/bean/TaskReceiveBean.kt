/*
 * Groups the completed task ids, a TaskConfig list and userRightAnswerDay.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class TaskReceiveBean(
    val completedTaskIdSet: List<Int>,
    val taskConfig: List<TaskConfig>,
    val userRightAnswerDay: Int
) : Serializable
