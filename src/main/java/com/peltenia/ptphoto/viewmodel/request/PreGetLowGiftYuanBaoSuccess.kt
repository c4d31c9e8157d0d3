/*
 * Success callback for a pre-fetched low-gift yuanbao request that shares the view model's type
 * set and gift cache with PreGetLowGiftYuanBaoError, which writes null where this writes the bean.
 * Each call ends by logging the type and bean.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.data.model.bean.LowGiftYuanBaoBean

class PreGetLowGiftYuanBaoSuccess(
    private val model: RequestMineViewModel,
    private val requestId: Int,
    private val type: Int,
) : (LowGiftYuanBaoBean) -> Unit {
    override fun invoke(bean: LowGiftYuanBaoBean) {
        // A caller is already waiting for this request: hand the result over; otherwise cache it
        if (model.getTypeSet().contains(requestId)) {
            // Removing the id first means a repeated result for the same id falls to the cache
            // branch.
            model.getTypeSet().remove(requestId)
            model.handleLowGiftYuanBaoConfig(type, bean)
        } else {
            model.getGiftYuanBaoCache().put(requestId, bean)
            // Only a rewardStatus of exactly 0 stores false; any other value, such as 1 or -1,
            // stores true.
            if (bean.rewardStatus == 0) {
                KeyValueStore.putBoolean(StringDecoder.decode("", ""), false)
            } else {
                KeyValueStore.putBoolean(StringDecoder.decode("", ""), true)
            }
        }
        LogUtils.i(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + type + StringDecoder.decode("", "") + bean
        )
    }
}
