/*
 * After a successful task report, logs the user's cash total and writes it to the application's
 * currentCash value as a CurrentCashBean with the flag set to true, so anything reading that value
 * sees the new balance.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.getYoYoApplication
import com.peltenia.ptphoto.data.model.bean.CurrentCashBean
import com.peltenia.ptphoto.home.play.entity.UserCashInfo

object ReportTaskSuccessHandler : (UserCashInfo) -> Unit {
    override fun invoke(info: UserCashInfo) {
        LogUtils.i(StringDecoder.decode("", ""),StringDecoder.decode("", "")+info.userHaveCashNum)
        getYoYoApplication().currentCash.value = CurrentCashBean(info.userHaveCashNum,true)
    }
}
