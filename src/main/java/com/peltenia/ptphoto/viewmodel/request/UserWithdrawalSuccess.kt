/*
 * Success handler for the withdrawal request: it publishes a WithdrawalResult with the current
 * time, a decoded code and the server's type. It also reports an attribution event when the
 * constructor's type is 1, and passes the response's risk punish records to RiskControlManager.
 */
package com.peltenia.ptphoto.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.commonfunction.antifraud.RiskControlManager
import com.peltenia.ptphoto.commonfunction.attribution.AdAttributionReporter
import com.peltenia.ptphoto.data.model.bean.UserWithdrawalResponse
import com.peltenia.ptphoto.data.model.bean.WithdrawalResult

internal class UserWithdrawalSuccess(
    private val userWithdrawalResponse: MutableLiveData<WithdrawalResult>,
    private val type: Int,
) : (UserWithdrawalResponse) -> Unit {
    override fun invoke(it: UserWithdrawalResponse) {
        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it)
        userWithdrawalResponse.value =
            WithdrawalResult(System.currentTimeMillis(), StringDecoder.decode("", ""), "", "", it.type)
        // This is the type given at construction, not it.type from the response.
        if (type == 1) {
            AdAttributionReporter.report(YoYoApplication.instance, 100119, true)
        }
        RiskControlManager.getInstance().handlePunishRecords(it.riskPunishRecord,true)
    }
}
