/*
 * Carries the WeChat balance as a Double, unlike CommonUserInfo's String.
 */
package com.peltenia.ptphoto.data.model.bean

class CompleteWxTaskBean(
    val wxMoneyHave: Double  // 微信零钱余额  两位小数
)
