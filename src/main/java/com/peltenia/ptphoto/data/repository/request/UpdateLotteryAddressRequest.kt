/*
 * Forwards three lottery contact strings to the API service and returns its response, which
 * carries a LotteryPhoneAddressBean.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.LotteryPhoneAddressBean

/**
 * All three are Strings passed by position, so swapping two still compiles but sends the wrong
 * fields.
 */
suspend fun updateLotteryAddressRequest(
    address: String,
    contactPerson: String,
    phoneNumber: String
): ApiResponse<LotteryPhoneAddressBean> =
    getApiService().submitLotteryPhoneAddress(
        address,
        contactPerson,
        phoneNumber
    )
