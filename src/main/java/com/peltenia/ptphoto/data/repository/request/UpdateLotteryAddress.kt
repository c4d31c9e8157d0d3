/*
 * Sends a lottery address, contact person and phone number from a child coroutine of the caller's
 * scope.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.LotteryPhoneAddressBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Arguments keep their order when passed on; await rethrows any failure.
 */
suspend fun CoroutineScope.updateLotteryAddressAsync(
    address: String,
    contactPerson: String,
    phoneNumber: String
): ApiResponse<LotteryPhoneAddressBean> =
    async { updateLotteryAddressRequest(address, contactPerson, phoneNumber) }.await()
