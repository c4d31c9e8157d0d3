package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

/** Login reply (visitorLogin, wxLogin, bindWx, bindAliPay). */
data class UserLoginInfo(
    var userInfoVo: UserInfoVo22? = null,
    var userLevel: Int = 0,
    var userRightAnswer: Int = 0,
    var userTotalAnswer: Int = 0,
    var cutOffTime: Long = 0L
) : Serializable
