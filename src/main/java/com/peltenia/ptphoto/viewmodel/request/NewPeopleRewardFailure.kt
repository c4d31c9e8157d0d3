/*
 * Failure callback for the new-user reward status request. It is a singleton that only logs the
 * exception message, notifying no listener and storing nothing.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import me.hgj.jetpackmvvm.network.AppException

//是否领取过新人红包
internal object NewPeopleRewardFailure : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + error.message)
    }
}
