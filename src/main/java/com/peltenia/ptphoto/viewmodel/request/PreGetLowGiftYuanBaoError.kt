/*
 * Failure callback for a pre-fetched low-gift yuanbao request, keyed by request id, that records
 * the failure and logs the type and exception.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import me.hgj.jetpackmvvm.network.AppException

class PreGetLowGiftYuanBaoError(
    private val model: RequestMineViewModel,
    private val requestId: Int,
    private val type: Int,
) : (AppException) -> Unit {
    override fun invoke(e: AppException) {
        // Puts null under this request id in the view model's gift cache, where the success
        // callback would put the bean.
        model.getGiftYuanBaoCache().put(requestId, null)
        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + type + StringDecoder.decode("", "") + e)
    }
}
