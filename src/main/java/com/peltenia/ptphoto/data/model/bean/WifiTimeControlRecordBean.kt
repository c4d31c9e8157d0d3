package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

/**
 * 应用历史时间控制记录
 */
class WifiTimeControlRecordBean(
    var id: Long, // 主键
    var name: String, // 应用名称
    var time: String?, // 时间，字符串形式
    var hour: Int,
    var min: Int
) : Serializable
