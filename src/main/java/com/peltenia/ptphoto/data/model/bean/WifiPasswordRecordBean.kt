/*
 * A Serializable record pairing a wifi name with an optional, hideable password.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

class WifiPasswordRecordBean(
    var id: Long, // 主键
    var wifiName: String, // wifi名称
    var password: String?, // wifi密码
    var hidePassword: Boolean // 是否隐藏密码
) : Serializable
