/*
 * A success handler for the tab configuration request that stores the result in the supplied
 * MutableLiveData, so observers update, and then logs it.
 */
package com.peltenia.ptphoto.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.TabConfig

class TabConfigCallback(private val tabConfig: MutableLiveData<TabConfig?>) : (TabConfig) -> Unit {
    override fun invoke(tabConfigResult: TabConfig) {
        // Assigning value uses setValue, which LiveData permits only on the main thread, so this
        // callback must be invoked there.
        tabConfig.value = tabConfigResult
        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + tabConfigResult)
    }
}
