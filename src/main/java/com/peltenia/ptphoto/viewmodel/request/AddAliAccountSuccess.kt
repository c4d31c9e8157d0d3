/*
 * Success handler that logs the add-account response and publishes it to the LiveData given at
 * construction.
 */
package com.peltenia.ptphoto.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder

internal class AddAliAccountSuccess(val userWithdrawalResponse: MutableLiveData<Any>) : (Any) -> Unit {
    override fun invoke(it: Any) {
        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it)
        // Assigning value rather than calling postValue means this must run on the main thread.
        userWithdrawalResponse.value = it
    }
}
