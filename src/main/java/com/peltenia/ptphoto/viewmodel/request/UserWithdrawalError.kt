/*
 * Error handler for the withdrawal request that turns the AppException into a WithdrawalResult for
 * the LiveData given at construction. It works out a result type from the error's JSON payload or
 * a default, lets appendInfo override it, publishes the result, and shows a toast unless the error
 * code is in a fixed set.
 */
package com.peltenia.ptphoto.viewmodel.request

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.UserWithdrawalResponse
import com.peltenia.ptphoto.data.model.bean.WithdrawalResult
import me.hgj.jetpackmvvm.network.AppException

internal class UserWithdrawalError(
    private val userWithdrawalResponse: MutableLiveData<WithdrawalResult>,
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it)

        // The type is parsed from responseData only when errCode matches one decoded code and a
        // payload exists; otherwise it is 9.
        var type = if (it.errCode == StringDecoder.decode("", "") && it.responseData != null) {
            val userWithdrawalResponses = Gson().fromJson(it.responseData, UserWithdrawalResponse::class.java)
            userWithdrawalResponses.type
        } else {
            9
        }
        // appendInfo 为数字时覆盖结果类型
        if (!TextUtils.isEmpty(it.appendInfo)) {
            try {
                // A non-numeric value throws and the exception is swallowed, so "3" gives type 3
                // while "abc" keeps the earlier type.
                type = it.appendInfo!!.toInt()
            } catch (e: Exception) {
            }
        }
        userWithdrawalResponse.value = WithdrawalResult(it.time, it.errCode, it.errorMsg, it.appendInfo, type)
        // An errCode equal to any of the four decoded codes skips the toast; the result above is
        // published either way.
        if (it.errCode != StringDecoder.decode("", "") &&
            it.errCode != StringDecoder.decode("", "") &&
            it.errCode != StringDecoder.decode("", "") &&
            it.errCode != StringDecoder.decode("", "")) {
            ToastUtils.showShort(it.message)
        }
        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
    }
}
