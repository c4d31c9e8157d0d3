/*
 * Serializable, mutable pairing of a task list with one task template.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class TaskConfigNewConfig(
    var taskConfigNewList: ArrayList<TaskConfigNewListBean>,
    var taskTemplateNew: TaskTemplateNewBean
) : Serializable
