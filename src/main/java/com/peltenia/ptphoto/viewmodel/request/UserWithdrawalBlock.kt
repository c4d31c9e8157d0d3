/*
 * Private suspend function that sends a withdrawal request through the request manager, passing
 * amount, type, payType, attachAmount and configId in that order, and returns the
 * BaseResponse<UserWithdrawalResponse> unchanged.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.repository.request.userWithdrawal
import com.peltenia.ptphoto.data.model.bean.UserWithdrawalResponse
import com.peltenia.ptphoto.data.repository.request.getHttpRequestManger
import me.hgj.jetpackmvvm.network.BaseResponse

private suspend fun userWithdrawalBlock(
    amount: Double,
    type: Int,
    payType: Int,
    attachAmount: Int,
    configId: Int,
): BaseResponse<UserWithdrawalResponse> {
    return getHttpRequestManger().userWithdrawal(amount, type, payType, attachAmount, configId)
}
