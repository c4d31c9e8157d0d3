/*
 * Holds one task entry: id, name, keyword, reward and shown amounts, status and progress. Most
 * fields have defaults; hasReceived and showHandAnimator stay mutable after construction, unlike
 * the rest.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class TaskConfigNewListBean(
    val adRequest: Int = 0,
    val id: Int,
    val keyword: String,
    val keywordColor: String = "",
    val name: String,
    val progress: Int = 0,
    val rewardAmount: Double = 0.0,
    val showAmount: Double = 0.0,
    val status: Int = 1,
    val subscript: Int = 0,
    val subscriptText: String,
    val taskRequestNum: Int = 0,
    val taskTitle: String = "",
    val taskType: Int = 0,
    var hasReceived: Boolean,
    var showHandAnimator:Boolean // 是否需要显示手指动画

) : Serializable
