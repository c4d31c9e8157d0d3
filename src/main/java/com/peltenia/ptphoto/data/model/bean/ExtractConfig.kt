package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

/**
 * 提现类型配置bean
 * @param title 标题
 * @param extractCondition 可提现条件配置
 * @param money 可提现金额
 * @param showProgress 是否显示进度条
 * @param sort 排序
 * @param randomMax 随机数最大值
 * @param randomMin 随机数最小值
 * @param answerCondition 答题条件
 * @param userLevelCondition 等级条件
 * @param continuityLoginDayCondition 连续登录天数条件
 * @param received 是否领取
 * @param selected 用于标记是否被选中
 */
data class ExtractConfig(
    val answerCondition: Int = 0,
    val continuityLoginDayCondition: Int = 0,
    val extractCondition: Int = 0,
    var money: Double = 0.0,
    var type: Int = 0,
    val randomMax: Double = 0.0,
    val randomMin: Double = 0.0,
    val showProgress: Int = 0,
    val sort: Int = 0,
    val subscript: String? = "",
    val title: String = "",
    val userLevelCondition: Int = 0,
    var id: Int = 0,
    var received: Boolean = false,
    var selected: Boolean = false
) : Serializable {

}
