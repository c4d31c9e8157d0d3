/*
 * Mutable data holder for one task's id, requirement, required days, progress and status.
 */
package com.peltenia.ptphoto.data.model.bean

data class taskInfoWithdrawlListBean(
    var taskId: Int,
    var taskRequirement: Int,
    var taskRequirementDays: Int,
    var taskProgress: Int,
    var taskStatus: Int
)
