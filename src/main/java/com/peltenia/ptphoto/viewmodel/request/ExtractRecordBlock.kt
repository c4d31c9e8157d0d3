package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.model.bean.ExtractBean
import com.peltenia.ptphoto.data.repository.request.getHttpRequestManger
import me.hgj.jetpackmvvm.network.BaseResponse

private suspend fun extractRecordBlock(
    pageNum: Int
): BaseResponse<ExtractBean> {
    return getHttpRequestManger().extractRecord(pageNum, 10)
}
