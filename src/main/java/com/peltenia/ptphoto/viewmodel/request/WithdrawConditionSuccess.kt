/*
 * Success callback that publishes the withdraw condition bean by setting the view model's withdraw
 * condition value.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.model.bean.WithdrawlConditionBean

class WithdrawConditionSuccess(private val model: RequestMineViewModel) : (WithdrawlConditionBean) -> Unit {
    override fun invoke(bean: WithdrawlConditionBean) {
        model.getWithdrawCondition().value = bean
    }
}
