package com.peltenia.ptphoto.viewmodel.state

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.data.model.bean.ServiceConfigBean
import com.peltenia.ptphoto.data.repository.request.httpRequestManger
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

class ComplaintViewModel : BaseViewModel() {

    companion object{
        val tag :String = ComplaintViewModel::class.java.simpleName
    }

    val objectLiveData = MutableLiveData<Any?>()
    val serviceConfigLiveData = MutableLiveData<ServiceConfigBean>()


    fun fetchServiceConfig() {
        request({
                httpRequestManger.getServiceConfig(
                )
        }, success = {
            serviceConfigLiveData.value = it
        }, error = {
            LogUtils.e(tag, it.message )
        })
    }
    fun clearObjectLiveData() {
        objectLiveData.value = null
    }
}
