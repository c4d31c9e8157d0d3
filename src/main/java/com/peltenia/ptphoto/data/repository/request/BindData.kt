/*
 * Binds an Alipay account to a user by sending a code, an Alipay open ID and a user ID, and
 * returns the user's login info.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.UserLoginInfo

/**
 * 绑定支付宝
 */
internal suspend fun bindData(
    code: String,
    alipayOpenId: String,
    userId: String
): ApiResponse<UserLoginInfo> {
    // No dispatcher switch is made here, so the call runs in the caller's coroutine context.
    return getApiService().bindAliPay(code, alipayOpenId, userId)
}
