/*
 * Success callback that sets the whole withdraw helper list as the view model's helper config
 * value.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.model.bean.WithdrawHelpConfig

class WithdrawHelpConfigSuccess(private val model: RequestMineViewModel) : (List<WithdrawHelpConfig>) -> Unit {
    override fun invoke(list: List<WithdrawHelpConfig>) {
        model.getWithdrawHelpConfigs().value = list
    }
}
