/*
 * Success handler for the extract-record request: it wraps the page's extractRecord list in a
 * successful NetworkResult, saves the list size in KeyValueStore, then publishes the result to the
 * view model's extractRecordLiveData.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.network.model.NetworkResult
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.data.model.bean.ExtractBean

internal class ExtractRecordSuccess(
    private val isRefresh: Boolean,
    private val viewModel: RequestUserInfoModel
) : (ExtractBean) -> Unit {
    override fun invoke(it: ExtractBean) {
        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it)
        val result = NetworkResult<ExtractBean.RecordBean>(
            isSuccess = true,
            hasMore = isRefresh,
            isEmpty = false,
            list = it.extractRecord
        )
        // The size is stored before the LiveData is set, so an observer that reacts synchronously
        // to the new value can already read the stored count.
        KeyValueStore.putInt(StringDecoder.decode("", ""), it.extractRecord.size)
        viewModel.extractRecordLiveData.value = result
    }
}
