/*
 * Loads the service configuration into serviceConfigLiveData through the request helper and only
 * logs failures. objectLiveData is a separate holder that clearObjectLiveData resets to null.
 */
package com.peltenia.ptphoto.viewmodel.state

import com.peltenia.ptphoto.data.repository.request.getServiceConfig
import kotlinx.coroutines.coroutineScope
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.data.model.bean.ServiceConfigBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

class ComplaintViewModel : BaseViewModel() {

    companion object{
        val tag :String = ComplaintViewModel::class.java.simpleName
    }

    val objectLiveData = MutableLiveData<Any?>()
    val serviceConfigLiveData = MutableLiveData<ServiceConfigBean>()


    fun fetchServiceConfig() {
        // On error serviceConfigLiveData keeps whatever value it held before.
        request({
                coroutineScope { getServiceConfig(
                ) }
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
