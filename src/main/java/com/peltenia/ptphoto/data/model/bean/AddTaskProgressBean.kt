/*
 * Mutable snapshot of a task's turn counts, progress, requirement and integer status.
 */
package com.peltenia.ptphoto.data.model.bean

data class AddTaskProgressBean(
    var totalTurn: Int,
    var currentTurn: Int,
    var taskProgress: Int,
    var taskRequirement: Int,
    var taskStatus: Int
)
