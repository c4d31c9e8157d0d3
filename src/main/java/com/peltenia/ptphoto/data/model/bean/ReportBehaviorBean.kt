/*
 * Serializable behaviour record holding an Int type and three mutable string parameters.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class ReportBehaviorBean(
    var type: Int,               //类型
    var values: String,          //参数1
    var valuesTwo: String,       //参数2
    var valuesThree: String      // 参数3
):Serializable
