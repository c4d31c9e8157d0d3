/*
 * Extends HttpRequestManger with a suspend withdrawal request that returns the API's ApiResponse
 * of UserWithdrawalResponse.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.UserWithdrawalResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun HttpRequestManger.userWithdrawal(
    amount: Double, type: Int, payType: Int, attachAmount: Int, configId: Int
): ApiResponse<UserWithdrawalResponse> {
    return coroutineScope {
        val version = async {
            // The five arguments go to requestExtract unchanged and in this order, and the four
            // Int arguments can be swapped without a compile error.
            getApiService().requestExtract(amount, type, payType, attachAmount, configId)
        }
        version.await()
    }
}
