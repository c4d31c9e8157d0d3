/*
 * Logs a fetched low-gift config with its type, then passes both to handleLowGiftYuanBaoConfig,
 * which numbers the rewards and publishes the bean.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.LowGiftYuanBaoBean

fun getLowGiftYuanBaoConfigSuccess(
    type: Int,
    model: RequestMineViewModel,
    bean: LowGiftYuanBaoBean
) {
    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + type + StringDecoder.decode("", "") + bean)
    model.handleLowGiftYuanBaoConfig(type, bean)
}
