/*
 * Holds a user's account, device, channel and session details as one mutable, serializable value,
 * and flattens every field into a single string through a custom toString.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder
import java.io.Serializable

/**
 * Each String property is nullable but defaults to empty, id to 0 and isNewUser to false, so a
 * no-argument instance can be built; equals, hashCode and copy still come from these constructor
 * properties.
 */
data class UserInfoVo22(
    var account: String? = "",
    var createTime: String? = "",
    var currentAppVersion: String? = "",
    var currentChannel: String? = "",
    var currentImei: String? = "",
    var currentIp: String? = "",
    var email: String? = "",
    var headImageUrl: String? = "",
    var id: Int = 0,
    var nickName: String? = "",
    var password: String? = "",
    var phone: String? = "",
    var phoneCode: String? = "",
    var registerAppVersion: String? = "",
    var registerChannel: String? = "",
    var registerImei: String? = "",
    var registerIp: String? = "",
    var salt: String? = "",
    var state: String? = "",
    var token: String? = "",
    var updateTime: String? = "",
    var isNewUser: Boolean = false
        ):Serializable{
    /**
     * Replaces the data class's default toString, so the output layout is set only here.
     */
    override fun toString(): String {
        // All 22 properties are appended in declaration order, each preceded by a
        // StringDecoder.decode result; a null property renders as "null" through the string
        // template.
        return "${StringDecoder.decode("","")}${account}${StringDecoder.decode("","")}$createTime${StringDecoder.decode("","")}$currentAppVersion${StringDecoder.decode("","")}$currentChannel${StringDecoder.decode("","")}$currentImei${StringDecoder.decode("","")}$currentIp${StringDecoder.decode("","")}$email${StringDecoder.decode("","")}$headImageUrl${StringDecoder.decode("","")}$id${StringDecoder.decode("","")}$nickName${StringDecoder.decode("","")}$password${StringDecoder.decode("","")}$phone${StringDecoder.decode("","")}$phoneCode${StringDecoder.decode("","")}$registerAppVersion${StringDecoder.decode("","")}$registerChannel${StringDecoder.decode("","")}$registerImei${StringDecoder.decode("","")}$registerIp${StringDecoder.decode("","")}$salt${StringDecoder.decode("","")}$state${StringDecoder.decode("","")}$token${StringDecoder.decode("","")}$updateTime${StringDecoder.decode("","")}$isNewUser"
    }
}
