/*
 * Sends the update-user-data request through the shared HTTP request manager and returns its raw
 * response.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.repository.request.updateUserData
import com.peltenia.ptphoto.data.repository.request.getHttpRequestManger
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * 执行更新用户数据操作
 *
 * */
internal suspend fun RequestConfigViewModel.requestUpdateUserData(): BaseResponse<Any?> {
    // Nothing is caught here, so failures propagate to the caller.
    return getHttpRequestManger().updateUserData()
}
