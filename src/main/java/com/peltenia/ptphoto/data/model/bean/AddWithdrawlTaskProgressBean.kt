/*
 * Same fields as AddTaskProgressBean plus an integer isSign value, all mutable.
 */
package com.peltenia.ptphoto.data.model.bean

data class AddWithdrawlTaskProgressBean(
    var totalTurn: Int,
    var currentTurn: Int,
    var taskProgress: Int,
    var taskRequirement: Int,
    var taskStatus: Int,
    var isSign: Int
)
