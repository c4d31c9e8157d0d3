/*
 * Success handler for the sign-status query. It stores true under a decoded boolean key and then
 * publishes the bean's signStatus through the model's signStatusLiveData.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.data.model.bean.AlipaySignStatusBean

internal class RequestPayModelGetAlipaySignStatus2(
    private val model: RequestPayModel
) : (AlipaySignStatusBean) -> Unit {
    override fun invoke(bean: AlipaySignStatusBean) {
        KeyValueStore.putBoolean(StringDecoder.decode("", ""), true)
        model.signStatusLiveData.value = bean.signStatus
    }
}
