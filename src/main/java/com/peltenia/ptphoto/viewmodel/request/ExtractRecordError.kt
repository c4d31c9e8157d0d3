/*
 * Error handler for the extract-record request: it logs the failure and publishes a failed
 * NetworkResult to the view model's extractRecordLiveData, in the same shape as a success.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.network.model.NetworkResult
import com.peltenia.ptphoto.data.model.bean.ExtractBean
import me.hgj.jetpackmvvm.network.AppException
import java.util.ArrayList

internal class ExtractRecordError(
    private val isRefresh: Boolean,
    private val viewModel: RequestUserInfoModel
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
        // The message comes from errorMsg rather than message, the list is a new empty ArrayList,
        // and hasMore copies the isRefresh flag.
        val result = NetworkResult<ExtractBean.RecordBean>(
            isSuccess = false,
            message = it.errorMsg,
            hasMore = isRefresh,
            list = ArrayList()
        )
        viewModel.extractRecordLiveData.value = result
    }
}
