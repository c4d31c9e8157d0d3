/*
 * Clears the view model's gift LiveData to null so observers see the failed config load, then logs
 * the type and error message.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder

import me.hgj.jetpackmvvm.network.AppException

fun getLowGiftYuanBaoConfigError(
    model: RequestMineViewModel,
    type: Int,
    e: AppException
) {
    model.getGiftYuanBao().value = null
    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + type + StringDecoder.decode("", "") + e.message)
}
