/*
 * Private suspend function that fetches one page of extract records, passing the page number and a
 * fixed second argument of 10.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.repository.request.getExtractRecord
import kotlinx.coroutines.coroutineScope
import com.peltenia.ptphoto.data.model.bean.ExtractBean
import me.hgj.jetpackmvvm.network.BaseResponse

private suspend fun extractRecordBlock(
    pageNum: Int
): BaseResponse<ExtractBean> {
    return coroutineScope { getExtractRecord(pageNum, 10) }
}
