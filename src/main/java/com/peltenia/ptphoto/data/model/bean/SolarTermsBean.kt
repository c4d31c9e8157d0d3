package com.peltenia.ptphoto.data.model.bean

/**
 * @Description 节气的实体类
 */
data class SolarTermsBean(
    var resId: Int,
    var title: String,
    var date: String
)
