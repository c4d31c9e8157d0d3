/*
 * Success handler that logs the fetched AliAccountBean and stores it in the LiveData given at
 * construction, so its observers receive it.
 */
package com.peltenia.ptphoto.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.AliAccountBean

internal class AliAccountStatusSuccess(val userWithdrawalResponse: MutableLiveData<AliAccountBean>) : (AliAccountBean) -> Unit {
    override fun invoke(it: AliAccountBean) {
        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it)
        // Assigning value requires a call on the main thread.
        userWithdrawalResponse.value = it
    }
}
