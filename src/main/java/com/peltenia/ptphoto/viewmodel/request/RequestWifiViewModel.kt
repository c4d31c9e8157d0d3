package com.peltenia.ptphoto.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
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
                LogUtils.i(StringDecoder.decode("", ""), "${StringDecoder.decode("", "")}${it.message}")
            }
        )
    }
}
