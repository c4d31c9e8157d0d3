/*
 * Fetches the activity rule configuration for a given rule type through the API service and
 * publishes it to observers through a LiveData, which is set to null on failure.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.app.network.getApiService
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.ActivityRuleBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

class RequestWifiViewModel : BaseViewModel() {

    /**
     * Null means either that no request has finished yet or that the last request failed, so
     * observers must handle null.
     */
    val activityRuleLiveData = MutableLiveData<ActivityRuleBean?>()

    fun getActivityRule(ruleType: String) {
        request(
            {
                getApiService().fetchActivityRuleConfig(ruleType)
            },
            {
                activityRuleLiveData.value = it
            },
            {
                activityRuleLiveData.value = null
                LogUtils.i(StringDecoder.decode("", ""), "${StringDecoder.decode("", "")}${it.message}")
            }
        )
    }
}
