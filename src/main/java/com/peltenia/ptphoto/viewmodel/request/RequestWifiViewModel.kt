package com.peltenia.ptphoto.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.p
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.ActivityRuleBean
import com.peltenia.ptphoto.data.repository.request.getHttpRequestManger
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

class RequestWifiViewModel : BaseViewModel() {

    val activityRuleLiveData = MutableLiveData<ActivityRuleBean?>()

    fun getActivityRule(ruleType: String) {
        request(
            {
                getHttpRequestManger().getActivityRule(ruleType)
            },
            {
                activityRuleLiveData.value = it
            },
            {
                activityRuleLiveData.value = null
                p.i(StringDecoder.decode("", ""), "${StringDecoder.decode("", "")}${it.message}")
            }
        )
    }
}
