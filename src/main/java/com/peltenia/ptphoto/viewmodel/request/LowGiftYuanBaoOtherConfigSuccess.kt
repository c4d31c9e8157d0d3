/*
 * Success callback that passes the other low-gift yuanbao bean straight to the view model's
 * showOtherReward.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.model.bean.LowGiftYuanBaoBean

class LowGiftYuanBaoOtherConfigSuccess(private val model: RequestMineViewModel) : (LowGiftYuanBaoBean) -> Unit {
    override fun invoke(bean: LowGiftYuanBaoBean) {
        model.showOtherReward(bean)
    }
}
