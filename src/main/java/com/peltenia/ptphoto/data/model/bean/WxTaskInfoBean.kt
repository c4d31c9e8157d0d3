package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class WxTaskInfoBean(
    val reward: Double, //点击可获取金额
    val videoCondition: Int, //观看视频个数
    val answerCondition: Int, //答题个数
    val progress: Int, // 进度 视频观看进度  答题进度
    val id: Int,
    val status: Int
) : Serializable
