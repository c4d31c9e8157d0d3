/*
 * Private suspend function that fetches the Ali account status as a BaseResponse<AliAccountBean>
 * by delegating straight to getAliAccountStatusFetch.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.repository.request.getAliAccountStatusFetch
import com.peltenia.ptphoto.data.model.bean.AliAccountBean
import com.peltenia.ptphoto.data.repository.request.getHttpRequestManger
import me.hgj.jetpackmvvm.network.BaseResponse

private suspend fun aliAccountStatusBlock(): BaseResponse<AliAccountBean> {
    return getAliAccountStatusFetch()
}
