/*
 * Private suspend function that passes the Ali user id to the request manager's addAliAccount call
 * and returns its BaseResponse unchanged.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.repository.request.addAliAccount
import com.peltenia.ptphoto.data.repository.request.getHttpRequestManger
import me.hgj.jetpackmvvm.network.BaseResponse

private suspend fun addAliAccountBlock(aliUserId: String): BaseResponse<Any> {
    return getHttpRequestManger().addAliAccount(aliUserId)
}
